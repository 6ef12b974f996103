/*
 * Application subclass whose initBugly sets up Bugly crash reporting and upgrade prompts, while
 * the third-party channel hook is left empty.
 */
package com.dordaza.torvozo.ui

import android.content.Context

import com.torvozo.R
import com.dordaza.dilmil.ui.BaseDMApplication
import com.dordaza.torvozo.ui.home.MainActivity
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport

class DMApplication : BaseDMApplication() {

    override fun initThirdChannel() {
    }

    private fun initBugly() {
        // 获取当前包名
        var context: Context = applicationContext
        var packageName = context.packageName
//获取当前进程名
        var processName = getProcessName(android.os.Process.myPid())
//设置是否为上报进程
        var strategy = CrashReport.UserStrategy(context)
        // Only the process whose name equals the package name, which is the app's main process,
        // uploads crash reports; other processes of the app do not.
        strategy.setUploadProcess(processName == packageName)

// 是否自动下载WiFi
        Beta.autoDownloadOnWifi = true
// 是否显示apk信息
        Beta.canShowApkInfo = false
        Beta.upgradeDialogLayoutId = R.layout.dialog_update

        // The upgrade dialog, using the dialog_update layout, may appear only while MainActivity
        // is showing.
        Beta.canShowUpgradeActs.add(MainActivity::class.java)

        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }


}
