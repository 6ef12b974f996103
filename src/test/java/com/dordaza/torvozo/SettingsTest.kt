/*
 * Drives the settings screen end to end under Robolectric: each test signs in its own phone
 * number, goes from the main screen's user tab into the settings page, clicks an item and checks
 * the intent or fragment it starts, then checks server-side effects through ServerState. The
 * private helpers chain together: openSettings uses started to catch the GeneralActivity that the
 * settings button opens. started idles the main looper before each click, then takes the next
 * started intent from the shadow queue. That queue hands out each intent only once, so a test must
 * drain it before asserting that a click started nothing. Qualifiers and app meta-data set in one
 * step of a test stay in effect for that test's later steps.
 */
package com.dordaza.torvozo

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.dordaza.account.config.FieldAccount
import com.dordaza.account.ui.AccountDeleteFragment
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.ui.java_ui.FeedActivity
import com.dordaza.dilmil.ui.set.SetLanguageFragment
import com.dordaza.lib.lang.MultiLanguageUtil
import com.dordaza.library.entity.WebInfo
import com.dordaza.library.net.NetHeaderInterceptor
import com.dordaza.library.utils.UriUtil
import com.dordaza.library.view.Frag
import com.dordaza.library.view.GeneralActivity
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.library.view.WebFragment
import com.dordaza.mvvm.act.Common
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.torvozo.ui.set.SetAboutFragment
import com.dordaza.torvozo.ui.set.SetBindFragment
import com.dordaza.torvozo.ui.set.SetHomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvozo.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import localserver.ServerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.time.Duration
import java.util.Locale

/** Settings, about, bind, legal pages and feedback, language; the legal URL rule. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    @Test
    fun settingsItemsOpenWhatTheyName() {
        // Under the zh qualifier the bind row is visible; bindOnlyOnChineseLocale opens the same
        // screen without it and sees GONE.
        RuntimeEnvironment.setQualifiers("zh")
        val set = openSettings("700600001")
        assertEquals(View.VISIBLE, set.findViewById<View>(R.id.set_bind).visibility)
        // Clicks the item and reads the args_frag extra, the Frag that tells the hosting
        // GeneralActivity which page to build; it is null when the intent carries no such extra.
        fun frag(id: Int): Frag? = started(set, id).getParcelableExtra("args_frag")
        assertTrue(frag(R.id.set_about) is SetAboutFragment.SetAboutType)
        assertTrue(frag(R.id.set_bind) is SetBindFragment.SetBindType)
        assertTrue(frag(R.id.set_user_delete) is AccountDeleteFragment.DeleteFrag)
        // The privacy row's web page must use getUrlSLA, which legalUrlsByChannelAndLanguage shows
        // is FIELD_URL_PRIVACY in every language and channel it checks.
        assertEquals(UriUtil.getUrlSLA(set), webUrl(frag(R.id.set_privacy_text)))
        assertEquals(UriUtil.getUrlVip(set), webUrl(frag(R.id.set_vip_price)))
        assertEquals(FeedActivity::class.java.name, started(set, R.id.set_feed_back).component!!.className)
        assertEquals("market://details?id=" + set.packageName, started(set, R.id.set_evaluate).dataString)
        assertEquals("http://www.gov-info.example", started(set, R.id.set_gov).dataString)
        // Each nextStartedActivity call removes one intent from the queue, so emptying it here
        // lets the assertNull below see only what the update click started, which must be nothing.
        while (shadowOf(set).nextStartedActivity != null) continue
        set.findViewById<View>(R.id.set_update).performClick()
        assertNull(shadowOf(set).nextStartedActivity)

        // Logout asks for confirmation first; clicking the dialog's OK text must lead to the
        // welcome screen and leave the stored token empty.
        set.findViewById<View>(R.id.set_logout).performClick()
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, set.getString(R.string.ok))
        var welcome: Intent? = null
        waitFor { welcome = shadowOf(set).nextStartedActivity; welcome != null }
        assertEquals("com.dordaza.dilmil.ui.common.WelcomeActivity", welcome!!.component!!.className)
        assertTrue(FieldAccount.token.isEmpty())
    }

    @Test
    fun bindOnlyOnChineseLocale() {
        // No zh qualifier is set here, so the bind row is hidden.
        val set = openSettings("700600002")
        assertEquals(View.GONE, set.findViewById<View>(R.id.set_bind).visibility)
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val about = host(started(openSettings("700600003"), R.id.set_about))
        waitFor { about.supportFragmentManager.fragments.any { it is SetAboutFragment } }
        // The expected text joins the app name and " V1.9"; all collected texts serve as the
        // failure message.
        assertTrue(texts(about).toString(), texts(about).contains(about.getString(R.string.app_name) + " V1.9"))
    }

    @Test
    fun bindRefusedOrAppsMissing() {
        RuntimeEnvironment.setQualifiers("zh")
        val set = openSettings("700600004")
        // A package with this name is installed, yet the test expects the gray icon, a
        // not-installed toast and no zfb value on the server; QQ and WeChat, which are not
        // installed, also give their not-installed toasts.
        shadowOf(set.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        val bind = host(started(set, R.id.set_bind))
        waitFor { bind.supportFragmentManager.fragments.any { it is SetBindFragment } }
        val zfb = shadowOf(bind.findViewById<android.widget.ImageView>(R.id.bind_zfb_icon).drawable).createdFromResId
        assertEquals(R.drawable.icon_zfb_gray, zfb)

        bind.findViewById<View>(R.id.bind_zfb).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == bind.getString(R.string.user_login_not_installed_zfb) }
        assertEquals("", ServerState.account("700600004")["zfb"].asString)
        bind.findViewById<View>(R.id.bind_qq).performClick()
        assertEquals(bind.getString(R.string.user_login_not_installed_qq), ShadowToast.getTextOfLatestToast())
        bind.findViewById<View>(R.id.bind_wx).performClick()
        assertEquals(bind.getString(R.string.user_login_not_installed_wx), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun legalPageLoadsOrShowsErrorPage() {
        val web = host(started(openSettings("700600005"), R.id.set_privacy_text))
        waitFor { web.supportFragmentManager.fragments.any { it is WebFragment } }
        val view = web.findViewById<WebView>(R.id.webview)
        assertEquals(UriUtil.FIELD_URL_PRIVACY, shadowOf(view).lastLoadedUrl)
        // Feeds the client an error with code -2, the WebViewClient host-lookup error, for the
        // same URL; the fragment must then load its ERROR_PAGE_URL.
        shadowOf(view).webViewClient.onReceivedError(view, -2, "host not found", UriUtil.FIELD_URL_PRIVACY)
        assertEquals(WebFragment.ERROR_PAGE_URL, shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun feedbackIsStoredAndEmptyRefused() {
        // Builds FeedActivity from the very intent the feedback row started, so it receives the
        // same extras.
        val feed = Robolectric.buildActivity(FeedActivity::class.java, started(openSettings("700600006"), R.id.set_feed_back))
            .setup().get()
        val text = feed.findViewById<EditText>(R.id.edi_content)
        // Whitespace-only text counts as empty: after a second of idling, the activity must still
        // be open.
        text.setText("   ")
        feed.findViewById<View>(R.id.btn_submit).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(feed.isFinishing)
        text.setText("The coin shop works well")
        feed.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { feed.isFinishing }
        // single() fails if the blank submission had also been stored, so only the real text may
        // reach the server.
        assertEquals("The coin shop works well", ServerState.feedback().single()["content"].asString)
    }

    @Test
    fun languageSwitchRestartsInTheChosenLanguage() {
        val set = openSettings("700600007")
        // Opens the language page directly through Common.start rather than through a settings
        // row; the next started GeneralActivity hosts it.
        Common.start(set, SetLanguageFragment.SetLanguageType())
        val lang = host(started(set, GeneralActivity::class.java))
        waitFor { lang.supportFragmentManager.fragments.any { it is SetLanguageFragment } }
        // Before any choice is made, the system-language button is the checked one.
        assertTrue(lang.findViewById<android.widget.RadioButton>(R.id.lang_sys).isChecked)
        lang.findViewById<View>(R.id.lang_jp).performClick()
        // The Japanese choice takes effect only when the title bar's action view is clicked; that
        // click stores the language type, starts MainActivity and finishes this screen.
        lang.findViewById<TitleBarLayout>(R.id.title_bar).actionView.performClick()
        assertEquals(4, MultiLanguageUtil.getInstance().languageType)
        val restart = started(lang, MainActivity::class.java)
        assertTrue(lang.isFinishing)

        // The expected label is read from a context configured for Japanese, so it does not depend
        // on the test's current configuration.
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        val ja = RuntimeEnvironment.getApplication().createConfigurationContext(
            Configuration().apply { setLocale(Locale.JAPANESE) }).getString(R.string.home_nav_user)
        assertTrue(texts(main).toString(), texts(main).contains(ja))
        var verse: String? = null
        // loginSilent runs on the IO dispatcher; its callback's second value must begin with the
        // Japanese greeting.
        GlobalScope.launch(Dispatchers.IO) { Account.aService.loginSilent { _, v -> verse = v } }
        waitFor { verse != null }
        assertTrue(verse, verse!!.startsWith("おかえりなさい"))
        NetHeaderInterceptor.init(RuntimeEnvironment.getApplication())
    }

    /** The legal page URLs by channel and language. */
    @Test
    fun legalUrlsByChannelAndLanguage() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the qualifiers first, then reads the privacy, VIP and SLA URLs in that order.
        fun urls(qualifiers: String): List<String> {
            RuntimeEnvironment.setQualifiers(qualifiers)
            return listOf(UriUtil.getUrlPrivacy(app), UriUtil.getUrlVip(app), UriUtil.getUrlSLA(app))
        }
        val main = UriUtil.FIELD_URL_PRIVACY
        // With the default channel, zh and en give the main privacy page and the default VIP page,
        // while ja and th give their own variants; SLA is the main page in every row.
        assertEquals(listOf(main, UriUtil.FIELD_URL_VIP_PRICE, main), urls("zh"))
        assertEquals(listOf(main, UriUtil.FIELD_URL_VIP_PRICE, main), urls("en"))
        assertEquals(listOf(UriUtil.FIELD_URL_PRIVACY_JA, UriUtil.FIELD_URL_VIP_PRICE_JA, main), urls("ja"))
        assertEquals(listOf(UriUtil.FIELD_URL_PRIVACY_TH, UriUtil.FIELD_URL_VIP_PRICE_TH, main), urls("th"))
        // With the channel meta-data set to google_th for the rest of the test, en gives the EN
        // variants and ja gives the TH ones, while SLA stays main.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo.metaData.putString("BUGLY_APP_CHANNEL", "google_th")
        assertEquals(listOf(UriUtil.FIELD_URL_PRIVACY_EN, UriUtil.FIELD_URL_VIP_PRICE_EN, main), urls("en"))
        assertEquals(listOf(UriUtil.FIELD_URL_PRIVACY_TH, UriUtil.FIELD_URL_VIP_PRICE_TH, main), urls("ja"))
    }

    /** Signs in, opens the app's main screen, its "me" tab and the settings button there. */
    private fun openSettings(phone: String): GeneralActivity {
        signIn(phone)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // u_home_set appears only after the user tab is selected, hence the wait before clicking
        // it.
        main.findViewById<BottomNavigationView>(R.id.home_navigation).selectedItemId = R.id.home_nav_user
        waitFor { main.findViewById<View>(R.id.u_home_set) != null }
        main.findViewById<View>(R.id.u_home_set).performClick()
        // Returns only once SetHomeFragment is attached; the printed texts are output only.
        val set = host(started(main, GeneralActivity::class.java))
        waitFor { set.supportFragmentManager.fragments.any { it is SetHomeFragment } }
        println("settings: " + texts(set))
        return set
    }

    private fun webUrl(frag: Frag?): String? {
        // Builds the fragment that the Frag describes and reads the WebInfo stored under
        // WEB_PARAMS_INFO in its arguments; a null frag or a missing WebInfo fails through !!.
        val f = frag!!.newFragment()
        return f.requireArguments().getParcelable<WebInfo>(WebFragment.WEB_PARAMS_INFO)!!.webUrl
    }

    /** Clicks item [id] and gives the intent it started. */
    private fun started(from: Activity, id: Int): Intent {
        // Idling first lets work already posted to the main looper run before the click; the loop
        // then waits for a started intent and returns it, which also removes it from the queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        from.findViewById<View>(id).performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }
}
