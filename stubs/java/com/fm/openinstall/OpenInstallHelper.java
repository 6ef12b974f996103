/*
 * Stand-in for the OpenInstall SDK (com.fm.openinstall.OpenInstallHelper; not served): whether this
 * is the app's main process, whose name is the package name.
 */
package com.fm.openinstall;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class OpenInstallHelper {

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) return context.getPackageName().equals(info.processName);
            }
        }
        // The process is not listed: the app runs in one process, which is the main one.
        return true;
    }
}
