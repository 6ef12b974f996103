/*
 * Drives the account screens under Robolectric. Each test builds activities and clicks views, then
 * checks the intents that were started, the account that AccountState holds for the number, and
 * the local login state in FieldAccount and MMKVUtil. The helpers next(), fragment() and later()
 * take started intents in order, wait for a screen to attach, and let the click debounce pass
 * between taps. Each test uses its own phone number, so the accounts kept for one test are not the
 * ones another test reads.
 */
package com.dordaza.torvozo

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dordaza.account.config.FieldAccount
import com.dordaza.account.config.SPAccount
import com.dordaza.account.model.AccountBean
import com.dordaza.account.info.IAccountServiceImpl
import com.dordaza.account.ui.AccountDeleteFragment
import com.dordaza.account.ui.AccountDeleteVerifyFragment
import com.dordaza.account.ui.AccountLoginFragment
import com.dordaza.account.ui.AccountPrefectFragment
import com.dordaza.account.ui.vm.LoginViewModel
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.common.WelcomeActivity
import com.dordaza.library.IAccountService
import com.dordaza.library.config.Cons
import com.dordaza.library.net.NetHeaderInterceptor
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.library.view.Frag
import com.dordaza.library.view.GeneralActivity
import com.dordaza.library.view.WheelDateDialogFragment
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.torvozo.ui.match.MatchFragment
import com.dordaza.torvozo.ui.set.SetHomeFragment
import com.torvozo.R
import kotlinx.coroutines.runBlocking
import localserver.AccountState
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/** SMS login and registration, profile completion, log out, deletion, IAccountService. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun smsLoginRegistersAndOpensProfileForm() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Accepting the privacy dialog is what starts the login host that next() then picks up.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_ok).performClick()
        val login = Robolectric.buildActivity(GeneralActivity::class.java, next()).setup().get()
        val screen = fragment<AccountLoginFragment>(login)
        val b = screen.binding

        // Eight digits keep the submit button off, and nine digits turn it on.
        b.inputPhone.setText("70010020")
        assertFalse(b.submitPhone.isEnabled)
        b.inputPhone.setText("700100200")
        assertTrue(b.submitPhone.isEnabled)
        // Before the agreement is ticked, a tap only shows a toast and no code is sent, so smsCode
        // stays null.
        b.submitPhone.performClick()
        assertEquals(app.getString(R.string.login_agreement_toast), ShadowToast.getTextOfLatestToast())
        assertNull(LocalServer.smsCode("700100200"))

        b.regAgreement.isChecked = true
        later()
        b.submitPhone.performClick()
        // Child 1 of the view switcher is the code entry page.
        waitFor { b.viewSwitcher.displayedChild == 1 }
        assertTrue(texts(login).contains(app.getString(R.string.verify_code_send, "700100200")))
        val code = LocalServer.smsCode("700100200")!!

        // Child 1 of the code view is its hidden EditText, because it was added after the row of
        // cells.
        val input = b.verifyCodeInput.getChildAt(1) as EditText
        // The wrong code is whichever of "0000" and "1111" differs from the real one.
        input.setText(if (code == "0000") "1111" else "0000")
        waitFor { b.verifyCodeState.text == app.getString(R.string.verify_code_error) }
        // After a wrong code, the input is emptied and the app stays logged out.
        assertEquals("", b.verifyCodeInput.inputContent)
        assertFalse(FieldAccount.isLogin())

        // The right code logs in at once and opens the profile form. The new account is held with
        // status 2.
        input.setText(code)
        val prefect = next()
        assertTrue(prefect.getParcelableExtra<Frag>(Cons.ROUTER_ARGS_FRAG) is AccountPrefectFragment.PrefectFrag)
        val held = AccountState.account("700100200")!!
        assertEquals(2, held.get("status").asInt)
        assertEquals(held.get("user_id").asInt, FieldAccount.accountBean.userId)
        assertTrue(FieldAccount.isLogin())
        assertEquals("700100200", MMKVUtil.getString(SPAccount.SP_USER_MOBILE))
    }

    @Test
    fun profileFormStoresProfileAndGoesOn() {
        signIn("700100201", complete = false)
        val act = open(AccountPrefectFragment.PrefectFrag())
        val screen = fragment<AccountPrefectFragment>(act)
        val b = screen.binding
        // Submit stays off until the nickname, sex and birthday are all set, so it is still off
        // after the first two.
        assertFalse(b.submitPrefect.isEnabled)

        b.regNick.setText("Hana")
        b.regSexWoman.performClick()
        assertFalse(b.submitPrefect.isEnabled)
        b.regBirthday.performClick()
        waitFor { screen.childFragmentManager.fragments.any { it is WheelDateDialogFragment && it.view != null } }
        val wheel = screen.childFragmentManager.fragments.first { it is WheelDateDialogFragment }
        // Tapping OK without turning the wheels stores the dialog's starting date.
        wheel.requireView().findViewById<View>(com.dordaza.library.R.id.dialog_ok).performClick()
        assertEquals("1995-06-01", b.regBirthday.text.toString())
        assertTrue(b.submitPrefect.isEnabled)

        later()
        b.submitPrefect.performClick()
        // Submitting opens the match screen and finishes the form's host.
        assertEquals(MatchFragment::class.java.name, next().component!!.className)
        assertTrue(act.isFinishing)
        val held = AccountState.account("700100201")!!
        assertEquals(1, held.get("status").asInt)
        assertEquals("Hana", held.get("true_name").asString)
        // The gender checked here is the value stored after regSexWoman was tapped.
        assertEquals("\u5973", held.get("gender").asString)
        assertEquals("1995-06-01", held.get("birthday").asString)
        assertEquals(1, FieldAccount.accountBean.status)
    }

    @Test
    fun logoutClearsAccountAndRestartsAtLogin() {
        signIn("700100202")
        val set = open(SetHomeFragment.SetType())
        set.findViewById<View>(R.id.set_logout).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.set_logout_title)))
        // The tap goes to the dialog view whose text equals the OK string.
        click(dialog.window!!.decorView, app.getString(R.string.ok))

        assertFalse(FieldAccount.isLogin())
        // Logging out leaves the stored token as "".
        assertEquals("", MMKVUtil.getString(SPAccount.SP_USER_TOKEN))
        val restart = next()
        assertEquals(WelcomeActivity::class.java.name, restart.component!!.className)
        // The restart clears the task, so no earlier screen remains below the welcome screen.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        // The restart intent goes through the privacy dialog and back to the login screen.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, restart).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.privacy_ok).performClick()
        val login = Robolectric.buildActivity(GeneralActivity::class.java, next()).setup().get()
        fragment<AccountLoginFragment>(login)
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun deleteAccountNeedsLockAndCode() {
        signIn("700100203")
        val oldId = FieldAccount.accountBean.userId
        val set = open(SetHomeFragment.SetType())
        set.findViewById<View>(R.id.set_user_delete).performClick()
        val warn = Robolectric.buildActivity(GeneralActivity::class.java, next()).setup().get()
        val lock = fragment<AccountDeleteFragment>(warn).binding.submitAccept
        assertFalse(lock.isEnabled)
        // The delete lock is still off 10 s after the screen opens and on 1.5 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertFalse(lock.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(lock.isEnabled)
        lock.performClick()

        val verify = Robolectric.buildActivity(GeneralActivity::class.java, next()).setup().get()
        val b = fragment<AccountDeleteVerifyFragment>(verify).binding
        waitFor { LocalServer.smsCode("700100203") != null }
        val code = LocalServer.smsCode("700100203")!!
        // A wrong code shows a toast and keeps both the login and the account with its old id.
        b.codeInput.setText(if (code == "0000") "1111" else "0000")
        b.submitDelete.performClick()
        waitFor { ShadowToast.shownToastCount() > 0 }
        assertTrue(FieldAccount.isLogin())
        assertEquals(oldId, AccountState.account("700100203")!!.get("user_id").asInt)

        // The right code deletes the account, logs out, returns to the welcome screen and toasts
        // success.
        b.codeInput.setText(code)
        later()
        b.submitDelete.performClick()
        assertEquals(WelcomeActivity::class.java.name, next().component!!.className)
        assertFalse(FieldAccount.isLogin())
        assertNull(AccountState.account("700100203"))
        assertEquals(app.getString(R.string.set_delete_success), ShadowToast.getTextOfLatestToast())

        // Signing in again with the same number gives a new account with a new id and status 2.
        signIn("700100203", complete = false)
        assertNotEquals(oldId, FieldAccount.accountBean.userId)
        assertEquals(2, FieldAccount.accountBean.status)
    }

    @Test
    fun accountServiceGivesWhatServerHolds() {
        signIn("700100204", gender = "\u5973")
        val s = ARouter.getInstance().navigation(IAccountService::class.java)
        assertTrue(s is IAccountServiceImpl)
        val held = AccountState.account("700100204")!!
        assertTrue(s.isLogin())
        assertEquals(held.get("user_id").asInt, s.userId)
        // The server's default nickname is "User " followed by the number.
        assertEquals("User 700100204", s.nickName)
        assertEquals("\u5973", s.gender)
        assertEquals(1, s.status)
        assertFalse(s.isVip)

        // a silent login from the stored token alone, as after a restart of the process
        FieldAccount.accountBean = AccountBean()
        var ok: Boolean? = null
        // The silent login reports true and restores the id and gender from the stored token.
        runBlocking { s.loginSilent { b, _ -> ok = b } }
        assertEquals(true, ok)
        assertEquals(held.get("user_id").asInt, s.userId)
        assertEquals("\u5973", s.gender)

        var hx: String? = null
        // With the local value emptied, the callback still gets the account's hx_account.
        FieldAccount.accountBean.hxAccount = ""
        runBlocking { s.getHxAccount { hx = it } }
        assertEquals(AccountState.account("700100204")!!.get("hx_account").asString, hx)
        assertTrue(hx!!.isNotEmpty())

        // changeInfo sets only the fields it is given, so the nickname stays.
        s.changeInfo(avatar = "a.jpg", vip = 1)
        assertEquals("a.jpg", s.avatar)
        assertEquals("User 700100204", s.nickName)
        assertTrue(s.isVip)

        s.logout(Robolectric.buildActivity(WelcomeActivity::class.java).get())
        assertFalse(s.isLogin())
        ok = null
        // After logout, the silent login reports false.
        runBlocking { s.loginSilent { b, _ -> ok = b } }
        assertEquals(false, ok)
    }

    @Test
    fun startRoutesByStatus() {
        val host = open(AccountLoginFragment.LoginFrag())
        // Each route sets the token, the account and the match progress, then starts
        // FieldAccount.start. It returns the routed Frag class, or the class name of the started
        // activity if there is no Frag.
        fun route(status: Int, review: Int = 0, progress: Int = 0, user: Int = 5): Any {
            FieldAccount.token = "t"
            FieldAccount.accountBean = AccountBean().apply { userId = user; this.status = status; reviewStatus = review }
            MMKVUtil.put("user_match_progress", progress)
            FieldAccount.start(host as AppCompatActivity)
            val i = next()
            return i.getParcelableExtra<Frag>(Cons.ROUTER_ARGS_FRAG)?.javaClass ?: i.component!!.className
        }
        // A user id of 0 goes to login even with status 1, and status 3 goes to login as well.
        assertEquals(AccountLoginFragment.LoginFrag::class.java, route(1, user = 0))
        assertEquals(AccountPrefectFragment.PrefectFrag::class.java, route(2))
        assertEquals(AccountPrefectFragment.PrefectFrag::class.java, route(1, review = 2))
        assertEquals(MatchFragment::class.java.name, route(1, review = 1))
        // A match progress of 3 opens the main activity instead of the match screen.
        assertEquals(MainActivity::class.java.name, route(1, progress = 3))
        assertEquals(AccountLoginFragment.LoginFrag::class.java, route(3))
    }

    @Test
    fun sendCodePrefixesNumberByLanguage() {
        MMKVUtil.put("isFirstCome", false)
        NetConfig()
        NetHeaderInterceptor.init(app)
        val log = ByteArrayOutputStream()
        val out = System.out
        // Output is copied into log so the test can read the SMS line that the request prints.
        System.setOut(PrintStream(TeeStream(out, log), true))
        try {
            for ((lang, sent) in listOf("ja" to "81700100210 (SMS_JP_REGISTER)", "th" to "66700100210 (SMS_TH_REGISTER)",
                "en" to "700100210 (SMS_PRXD_REGISTER)")) {
                // The language decides the prefix: ja adds 81 with the JP template, th adds 66
                // with the TH template, and en sends the bare number with the PRXD template. The
                // stored mobile stays unprefixed every time.
                RuntimeEnvironment.setQualifiers(lang)
                val vm = LoginViewModel(app)
                vm.inputPhone = "700100210"
                vm.netVerifyCode()
                waitFor { vm.loadVerifyCode.value == true }
                assertTrue(lang, log.toString().contains("SMS to $sent"))
                assertEquals("700100210", MMKVUtil.getString(SPAccount.SP_USER_MOBILE))
            }
        } finally {
            // The real output stream is put back even when an assertion fails.
            System.setOut(out)
        }
    }

    private class TeeStream(val a: java.io.OutputStream, val b: java.io.OutputStream) : java.io.OutputStream() {
        /**
         * Each byte goes to the real output and to log.
         */
        override fun write(c: Int) {
            a.write(c)
            synchronized(b) { b.write(c) }
        }
    }

    /** The screen's real entry: Cons.startRouter's intent to the general host. */
    private fun open(frag: Frag): GeneralActivity {
        val intent = Intent(app, GeneralActivity::class.java)
            .putExtra(Cons.ROUTER_ARGS_FRAG, frag).putExtra(Cons.ROUTER_ARGS_FRAG_BACK, true)
        // setup() runs the activity through creation to resume, so the fragment begins attaching.
        return Robolectric.buildActivity(GeneralActivity::class.java, intent).setup().get()
    }

    private fun next(): Intent {
        var i: Intent? = null
        // Each call takes the next recorded activity start, so successive calls return the starts
        // in order.
        waitFor { i = shadowOf(app).nextStartedActivity; i != null }
        return i!!
    }

    private inline fun <reified F : Fragment> fragment(act: GeneralActivity): F {
        // The test waits until the host has attached the fragment, then returns the first fragment
        // of that type.
        waitFor { act.supportFragmentManager.fragments.any { it is F } }
        return act.supportFragmentManager.fragments.first { it is F } as F
    }

    /** Lets the click debounce pass, as a user's next tap comes a moment later. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun click(root: View, text: String) {
        if (root is TextView && root.text.toString() == text) {
            root.performClick()
            return
        }
        // The search is depth first and clicks every TextView with exactly that text, not only the
        // first one.
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) click(root.getChildAt(i), text)
    }
}
