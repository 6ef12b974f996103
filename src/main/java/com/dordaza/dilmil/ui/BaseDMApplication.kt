/*
 * Application base that sets up process-wide libraries in two stages. Construction,
 * attachBaseContext and onCreate configure refresh-layout defaults, language, key-value storage
 * and routing. initSomeOne is called separately, takes effect only once, and wires attribution,
 * install tracking, the AppViewModel, dialog styling, subclass SDKs through initThirdChannel, and
 * chat. The companion keeps the running instance and an upload manager built on first read. Two
 * process helpers read a process name from /proc or match the running process list against the
 * package name.
 */
package com.dordaza.dilmil.ui

import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.os.Process
import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.OpenInstallHelper
import com.torvozo.R
import com.kongzue.dialog.util.DialogSettings
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.ui.common.vm.AppViewModel
import com.dordaza.lib.Utils
import com.dordaza.lib.lang.MultiLanguageUtil
import com.dordaza.library.Init
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.mvvm.BaseApplication
import com.qiniu.android.storage.UploadManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * App Application基类
 *
 */
abstract class BaseDMApplication : BaseApplication() {

    /**
     * Guard for initSomeOne; once it is true, later calls return at once.
     */
    private var inited = false

    /**
     * Assigned only inside initSomeOne, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vModel: AppViewModel

    init {
        // These creators are static, so they apply to every SmartRefreshLayout created afterwards
        // in the process. Registering them when the Application is constructed puts them in place
        // before any activity inflates a layout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            layout.setPrimaryColorsId(R.color.ghostwhite, R.color.gray) //全局设置主题颜色
            ClassicsHeader(context) //指定为经典Header
        })
        SmartRefreshLayout.setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator { context: Context, layout: RefreshLayout ->
            //指定为经典Footer
            ClassicsFooter(context)
        })
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs after super, so the base context is already attached when the language utility
        // initialises.
        MultiLanguageUtil.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        // initSomeOne is not called here; the rest of the setup waits until a caller invokes it.
        INSTANCE = this
        MMKVUtil.initialize(this)
        ARouter.init(this)
    }

    private fun initDialogV3() {
        DialogSettings.init() //初始化
        DialogSettings.DEBUGMODE = false //关闭调试模式
        DialogSettings.autoShowInputKeyboard = true //设置对话框自动弹出输入法
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS //设置全局样式
        DialogSettings.theme = DialogSettings.THEME.LIGHT //设置全局主题
    }

    fun initSomeOne() {
        if (inited) return
        inited = true
        Init.initAppsflyer(this) { uid, map ->
            vModel.netAppsflyerData(uid, map)
        }
        // OpenInstall is initialised only in the main process; other processes of the app skip it.
        if (OpenInstallHelper.isMainProcess(applicationContext)) {
            OpenInstall.init(applicationContext)
        }
        // The attribution callback registered above reads vModel when it fires, not when it is
        // registered.
        vModel = AppViewModel(this)
        //辅助工具类
        Utils.init(this)
        initDialogV3()
        // Subclasses supply their third-party SDK setup here, after Utils and the dialog settings
        // are ready.
        initThirdChannel()
        Account.chatService.initChat(this) // 初始化在线客服
    }

    /**
     * 初始化第三方SDK
     */
    abstract fun initThirdChannel()

    /**
     * 判断当前进程是否为主进程
     */
    private fun shouldInit(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns true only if some running entry has this process's pid and a name equal to the
        // package name, which is the main process's default name.
        val processInfos: List<ActivityManager.RunningAppProcessInfo> = am.getRunningAppProcesses()
        val mainProcessName: String = packageName
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * 从 /proc/<pid>/cmdline 读取进程名，失败时返回空串
     */
    fun getProcessName(pid: Int): String {
        var reader: BufferedReader? = null
        return try {
            reader = BufferedReader(FileReader("/proc/" + pid + "/" + "cmdline"))
            var processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // cmdline separates arguments with NUL bytes; trimming every character at or below
                // space strips that padding along with any whitespace.
                processName = processName.trim { it <= ' ' }
            }
            processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            ""
        } finally {
            // The reader is closed whether or not reading succeeded; a failure to close is only
            // logged.
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
    }

    companion object {
        var INSTANCE: BaseDMApplication? = null

        /**
         * Built on first read from the torvozo.api system property. The URI's authority (host and
         * optional port) becomes a fixed upload zone used over plain HTTP, and Config.isUpload is
         * cleared before the manager is built. If the property is absent, the getter returns null
         * without caching anything, so a later read tries again.
         */
        var uploadManager: UploadManager? = null
            get() = field ?: System.getProperty("torvozo.api")?.let { api ->
                com.qiniu.android.collect.Config.isUpload = false
                UploadManager(com.qiniu.android.storage.Configuration.Builder().zone(com.qiniu.android.common.FixedZone(arrayOf(java.net.URI(api).authority))).useHttps(false).build())
            }.also { field = it }

        var isWatch = false
    }
}
