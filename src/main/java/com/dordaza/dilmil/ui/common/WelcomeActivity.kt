/*
 * Shows the splash screen: a heartbeat animation runs on the logo, and on first launch a privacy
 * consent dialog appears before anything else happens. Accepting the dialog, or having accepted it
 * on an earlier launch, runs agreeProtocol. That method sets up application services, OpenInstall
 * wake-ups, Bugly and networking, and then asks WelcomeViewModel to log in. Two LiveData values
 * from the view model drive the rest: loginSuccess picks the next screen and closes this activity,
 * and loginVerseStr supplies the line of text shown under the logo.
 */
package com.dordaza.dilmil.ui.common

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpListener
import com.fm.openinstall.model.AppData
import com.torvozo.R
import com.dordaza.account.ui.AccountLoginFragment
import com.dordaza.dilmil.android.databinding.ActivityWelcomeBinding
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.BaseDMApplication
import com.dordaza.dilmil.ui.common.vm.WelcomeViewModel
import com.dordaza.dilmil.utils.dialog.AlertDialog
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.torvozo.ui.match.MatchFragment
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.SpanUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.Init
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.entity.WebInfo
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.net.NetHeaderInterceptor
import com.dordaza.library.utils.ChannelUtil
import com.dordaza.library.utils.LangUtil
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.library.utils.UriUtil
import com.dordaza.library.view.WebFragment
import com.dordaza.mvvm.act.AbBindActivity
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.popup.PopupLayout
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

import kotlin.random.Random

class WelcomeActivity : AbBindActivity<WelcomeViewModel, ActivityWelcomeBinding>(),
    OnLazyClickListener, AppWakeUpListener {

    /**
     * Set in initView and cancelled in onDestroy, so initView must have run before the activity is
     * destroyed.
     */
    lateinit var animator: Animator
    private var filterTipPopup: PopupLayout? = null
    private var isUserInitSuccess = false
    private var isStsInitSuccess = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_welcome
    }

    /**
     * Handles wake-ups that reach an existing instance by passing the new intent to OpenInstall,
     * which reports back through onWakeUpFinish.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        OpenInstall.getWakeUp(intent, this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        StatusBarUtil.setTransparentForWindow(this)
        // vModel must exist before agreeProtocol, which may run just below and calls
        // vModel.netUserLogin(). LiveData gives its latest value to observers added later, so
        // registering them after that call still delivers a verse posted earlier.
        vModel = LViewModel.create(this, WelcomeViewModel::class.java)
        binding.fm = this
        animator = AnimatorInflater.loadAnimator(this, R.anim.anim_heartbeat)
        animator.setTarget(binding.waitLogo)
        animator.start()

        // "isFirstCome" defaults to true, so a fresh install gets the dialog, which cannot be
        // cancelled. Declining closes the activity without any initialisation. Accepting stores
        // false, so later launches take the else branch straight to agreeProtocol.
        if (MMKVUtil.getBoolean("isFirstCome", true)) {
            mDialog = AlertDialog.Builder(this)
                .setContentView(R.layout.privacy_dialog_layout)
                .setCancelable(false)
                .setOnClickLisenter(R.id.privacy_no, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        mDialog?.dismiss()
                        finish()
                    }
                })
                .setOnClickLisenter(R.id.privacy_ok, object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        mDialog?.dismiss()
                        MMKVUtil.put("isFirstCome", false)
                        agreeProtocol()
                    }

                })
                .show()
            // mDialog has already been assigned the shown dialog here, so initAgreementSpan can
            // find privacy_content inside it.
            initAgreementSpan()
        } else {
            agreeProtocol()
        }

        // A logged-in user whose stored user_match_progress is 0 or below, which is also the
        // default when none is stored, goes to MatchFragment. A positive value goes to
        // MainActivity, and a user who is not logged in is routed to the login fragment. Every
        // branch ends with finish().
        vModel.loginSuccess.observe(this, Observer {
            if (Account.aService.isLogin()) {
                if (MMKVUtil.getInt("user_match_progress", 0) <= 0) {
                    startActivity(Intent(this, MatchFragment::class.java))
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
            } else {
                Cons.startRouter(this, AccountLoginFragment.LoginFrag())
                finish()
            }
            finish()

        })

        vModel.loginVerseStr.observe(this, Observer {
            // For Thai or English language, or a Thai channel, a random default_welcome_word entry
            // replaces the posted verse; with three entries, Random.nextInt(3) picks index 0, 1 or
            // 2. In all other cases a null or empty value leaves the current text unchanged.
            if (LangUtil.isThLang() || ChannelUtil.isThChannel(mCtx) || LangUtil.isEnLang()) {
                if (!LangUtil.isZhLang()) {
                    val words = resources.getStringArray(R.array.default_welcome_word);
                    if (words.isNotEmpty()) {
                        binding.waitWord.text = words[Random.nextInt(words.size)]
                    }
                }
            } else if (!it.isNullOrEmpty()) {
                binding.waitWord.text = it
            }
        })
    }

    /**
     * Steps run in this order: application-level setup, the verse, the wake-up check and ad and
     * crash setup, then NetConfig and the header interceptor. The login request comes last, after
     * the network setup.
     */
    private fun agreeProtocol() {
        BaseDMApplication.INSTANCE?.initSomeOne()
        // The verse is cached per language under "welcome_wait_verse_" plus the short language
        // code, falling back to default_love when nothing is stored.
        vModel.loginVerseStr.postValue(
            MMKVUtil.getString(
                "welcome_wait_verse_" + LangUtil.getLangShort(),
                getString(R.string.default_love)
            )
        )
        OpenInstall.getWakeUp(intent, this)
        Init.initBaiduOCPC(this)
        initBugly()

        NetConfig()
        NetHeaderInterceptor.init(mCtx.applicationContext)
        vModel.netUserLogin()
    }

    /**
     * Acts only when there is data and no error, and then only logs it and reads the channel and
     * data into local values.
     */
    override fun onWakeUpFinish(appData: AppData?, error: com.fm.openinstall.model.Error?) {
        if (error == null && appData != null) {
            LogUtil.d("OpenInstall", "getWakeUp : wakeupData = $appData")
            val channelCode: String = appData.channel
            val bindData: String = appData.data
        }
    }

    /**
     * Builds the consent text from privacy_content, then two purple links separated by
     * login_agreement_and. Each link logs the "login_agreement" event and opens a WebFragment with
     * a back button, one on the user-agreement URL and one on the privacy URL.
     */
    private fun initAgreementSpan() {
        val span =
            SpanUtil().append(getString(R.string.privacy_content))
                .append(getString(R.string.login_agreement_click1), object : ClickableSpan() {
                    override fun onClick(tv: View) {
                        trackEvent("login_agreement")
                        Cons.startRouter(this@WelcomeActivity, WebFragment.WebFrag(
                                WebInfo().apply {
                                    showBack = true
                                    defaultTitle = getString(R.string.login_agreement_click1)
                                    webUrl = UriUtil.getUrlVip(mCtx)
                                }
                            ))
                    }

                    // Calling super first keeps ClickableSpan's default link styling and replaces
                    // only the colour.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            mCtx,
                            R.color.purple
                        )
                    }
                })
                .append(getString(R.string.login_agreement_and))
                .append(getString(R.string.login_agreement_click2), object : ClickableSpan() {
                    override fun onClick(tv: View) {
                        trackEvent("login_agreement")
                        Cons.startRouter(
                            this@WelcomeActivity, WebFragment.WebFrag(
                                WebInfo().apply {
                                    defaultTitle =
                                        getString(R.string.login_agreement_click)
                                    showBack = true
                                    webUrl = UriUtil.getUrlPrivacy(mCtx)
                                }
                            )
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(
                            mCtx,
                            R.color.purple
                        )
                    }

                })

        (mDialog?.getView(R.id.privacy_content) as TextView).also {
            it.text = span
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Required by OnLazyClickListener; here it only writes a log line.
     */
    override fun onLazyClick(v: View) {
        LogUtil.e("onLazyClick")
    }

    override fun onDestroy() {
        // Stops the heartbeat animator so it no longer drives binding.waitLogo after the activity
        // is gone.
        animator.cancel()
        super.onDestroy()
    }

    /**
     * 初始化bugly
     */
    private fun initBugly() {
        val context: Context = applicationContext
        // 获取当前包名
        val packageName = context.packageName
        // 获取当前进程名
        val processName = getProcessName(Process.myPid())
        // 设置是否为上报进程
        val strategy = CrashReport.UserStrategy(context)
        // True only in the process whose name equals the package name, which is the main process;
        // a process named like "package:remote" gives false.
        strategy.setUploadProcess(processName == packageName)
        //wifi下自动下载
        Beta.autoDownloadOnWifi = true
        //不显示apk信息
        Beta.canShowApkInfo = false
        //设置升级弹出框的布局
        Beta.upgradeDialogLayoutId = R.layout.dialog_update
        // Limits the upgrade dialog to MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity::class.java)

        // The third argument turns Bugly's debug mode off.
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false)
    }


    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    public fun getProcessName(pid: Int): String {
        var reader: BufferedReader? = null
        try {
            // /proc/<pid>/cmdline holds the process's arguments separated by NUL characters, so
            // the first line read starts with the process name.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName: String = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return ""
    }


    /**
     * Holds the consent dialog so its buttons and initAgreementSpan can reach it; it stays null
     * when consent was given on an earlier launch.
     */
    private var mDialog: AlertDialog? = null;
}
