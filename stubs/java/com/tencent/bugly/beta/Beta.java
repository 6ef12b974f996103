/*
 * Stand-in for Tencent Bugly (com.tencent.bugly.beta.Beta; an upgrade service that cannot be had
 * here). Plain: the settings are kept, and a check finds no upgrade, since there is no server.
 */
package com.tencent.bugly.beta;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Beta {

    public static boolean autoDownloadOnWifi = false;
    public static boolean canShowApkInfo = true;
    public static int upgradeDialogLayoutId = 0;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    public static void checkUpgrade() {
    }
}
