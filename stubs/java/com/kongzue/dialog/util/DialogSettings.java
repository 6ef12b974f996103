/*
 * Stand-in for Kongzue DialogV3 (com.kongzue.dialog.util.DialogSettings; not served). Holds the
 * global settings the app sets at start; the stand-in dialogs have one look, so they only keep them.
 */
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE { STYLE_IOS }

    public enum THEME { LIGHT }

    public static boolean DEBUGMODE = false;
    public static boolean autoShowInputKeyboard = false;
    public static STYLE style = STYLE.STYLE_IOS;
    public static THEME theme = THEME.LIGHT;

    public static void init() {
    }
}
