/*
 * Stand-in for the Hyphenate (Easemob) chat SDK's com.hyphenate.util.EMLog: logs to logcat while
 * the client's debug mode is on (EMClient.setDebugMode).
 */
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static volatile boolean debugMode = true;

    public static void d(String tag, String msg) {
        if (debugMode) {
            Log.d(tag, msg);
        }
    }
}
