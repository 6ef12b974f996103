/*
 * Stand-in for Tencent Bugly (com.tencent.bugly.crashreport.CrashReport; a crash-report service
 * that cannot be had here). Plain: no crash is reported from any process, so the strategy's
 * setting has nothing to choose.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
        }
    }
}
