/*
 * Stand-in for the OpenInstall SDK (com.fm.openinstall.OpenInstall; vendor jar, not served), an
 * install-attribution service that cannot be had here. It contacts nothing: there is no attribution
 * server, so no wake-up data ever comes and the listener is not called; reports go nowhere.
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppWakeUpListener;

public class OpenInstall {

    public static void init(Context context) {
    }

    public static void getWakeUp(Intent intent, AppWakeUpListener listener) {
    }

    public static void reportRegister() {
    }
}
