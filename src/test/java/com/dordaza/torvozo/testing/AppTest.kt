package com.dordaza.torvozo.testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.alibaba.android.arouter.launcher.ARouter
import com.dordaza.account.config.FieldAccount
import com.dordaza.account.ui.vm.LoginViewModel
import com.dordaza.account.ui.vm.PrefectViewModel
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.library.net.NetHeaderInterceptor
import com.dordaza.library.view.GeneralActivity
import com.dordaza.library.utils.MMKVUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import localserver.LocalServer
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** Base of the app's Robolectric tests: the local server on a loopback port, the app pointed at it. */
abstract class AppTest {

    @Before
    fun startServer() {
        // one port for the whole run: the clients the app builds once (AccountNet, RetrofitUtil,
        // the upload manager) keep the address they were built with
        serverPort = LocalServer.start(serverPort)
        System.setProperty("torvozo.api", "http://127.0.0.1:$serverPort/")
    }

    /** Each test is a new process: the account the last test left in FieldAccount's memory is gone. */
    @Before
    fun newProcess() {
        FieldAccount.logout()
    }

    @After
    fun stopServer() {
        // a new process has no activities: the test's own ones end here, so their fragments stop
        // observing the view models' static LiveData and their view models' loops are cancelled
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instr = InstrumentationRegistry.getInstrumentation()
        monitor.getActivitiesInStage(Stage.RESUMED).toList().forEach { instr.callActivityOnPause(it) }
        (monitor.getActivitiesInStage(Stage.STARTED) + monitor.getActivitiesInStage(Stage.PAUSED)).toList()
            .forEach { instr.callActivityOnStop(it) }
        (monitor.getActivitiesInStage(Stage.CREATED) + monitor.getActivitiesInStage(Stage.STOPPED)).toList()
            .forEach { instr.callActivityOnDestroy(it) }
        shadowOf(Looper.getMainLooper()).idle()
        LocalServer.stop()
        // ARouter keeps its Warehouse across tests of one sandbox; destroy() clears it in debug mode only
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /** Runs the main looper until [done] holds, letting background work (network, delays) go on. */
    fun waitFor(seconds: Int = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out after $seconds s")
    }

    /** The next activity started for [cls] after [action] (other starts, such as an SDK's, are passed over). */
    fun started(from: Activity, cls: Class<*> = GeneralActivity::class.java, action: () -> Unit = {}): Intent {
        action()
        var next: Intent? = null
        waitFor {
            next = shadowOf(from).nextStartedActivity
            while (next != null && next!!.component?.className != cls.name) next = shadowOf(from).nextStartedActivity
            next != null
        }
        return next!!
    }

    /**
     * A user who agreed to the privacy terms earlier and signs in by SMS through the app's own
     * view models (as the login and profile screens do); [complete] also fills the basic profile.
     */
    fun signIn(phone: String, complete: Boolean = true, gender: String = "\u7537") {
        val app = RuntimeEnvironment.getApplication()
        MMKVUtil.put("isFirstCome", false)
        NetConfig()
        NetHeaderInterceptor.init(app)
        val login = LoginViewModel(app)
        login.inputPhone = phone
        login.netVerifyCode()
        waitFor { login.loadVerifyCode.value == true }
        login.inputVerifyCode = LocalServer.smsCode(phone)!!
        login.netUserRegister()
        waitFor { login.loadRegister.value != null }
        check(login.loadRegister.value == true) { "registration refused" }
        if (complete) {
            val prefect = PrefectViewModel(app)
            prefect.params["true_name"] = "User $phone"
            prefect.params["gender"] = gender
            prefect.params["birthday"] = "1995-05-05"
            var done: Boolean? = null
            prefect.netPrefectInfo { done = it }
            waitFor { done != null }
            check(done == true) { "profile refused" }
        }
        check(FieldAccount.token.isNotEmpty())
    }

    companion object {
        private var serverPort = 0

        fun host(intent: Intent): GeneralActivity =
            Robolectric.buildActivity(GeneralActivity::class.java, intent).setup().get()

        /** Clicks the view showing [text], or its nearest clickable parent. */
        fun clickText(root: View, text: String) {
            fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
                else if (v is ViewGroup) (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
                else null
            var v: View? = find(root) ?: throw AssertionError("no '$text' in " + texts(root))
            while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
            v!!.performClick()
        }

        /** The texts of the visible views under [view], in layout order. */
        fun texts(view: View): List<String> {
            if (view.visibility != View.VISIBLE) return emptyList()
            val out = mutableListOf<String>()
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
            return out
        }

        fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
    }
}
