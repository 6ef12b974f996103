/*
 * Stand-in for Tencent Bugly (com.tencent.bugly.Bugly; a crash-report and upgrade service that
 * cannot be had here). Plain: nothing is set up and nothing is reported.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug) {
    }
}
