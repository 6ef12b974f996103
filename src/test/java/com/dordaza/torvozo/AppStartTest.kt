/*
 * Drives WelcomeActivity under Robolectric and checks where the launcher sends the user. First-run
 * tests click a button in the privacy dialog shown during setup, and the signed-in test clicks
 * nothing. Each test then polls with waitFor from AppTest for the next started intent or server
 * record, because start-up work finishes asynchronously. Agreeing leads to GeneralActivity hosting
 * the login, or to the match screen after signIn. Refusing finishes the launcher at once.
 */
package com.dordaza.torvozo

import android.content.Intent
import com.dordaza.account.ui.AccountLoginFragment
import com.dordaza.dilmil.ui.common.WelcomeActivity
import com.dordaza.library.view.GeneralActivity
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.torvozo.ui.match.MatchFragment
import com.torvozo.R
import com.appsflyer.AppsFlyerLib
import localserver.ServerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The launcher's first run: the privacy dialog, then the start-up and routing to the login. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {

    @Test
    fun firstRunAgreedGoesToLogin() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // The latest dialog is the privacy dialog the launcher showed during setup. Its texts are
        // reached through the window's decor view.
        val dialog = ShadowDialog.getLatestDialog()
        println("welcome: " + texts(welcome) + " dialog: " + texts(dialog.window!!.decorView))
        // Agreeing starts the start-up work. The next activity is started later, so it is polled
        // for rather than read at once.
        dialog.findViewById<android.view.View>(R.id.privacy_ok)!!.performClick()

        var next: Intent? = null
        waitFor { next = shadowOf(welcome).nextStartedActivity; next != null }
        assertEquals(GeneralActivity::class.java.name, next!!.component!!.className)
        // The launcher finishes itself once it hands off.
        assertTrue(welcome.isFinishing)

        // Robolectric only records starts and never launches them, so GeneralActivity is built
        // here from the captured intent. Its login fragment is attached asynchronously.
        val general = Robolectric.buildActivity(GeneralActivity::class.java, next).setup().get()
        waitFor { general.supportFragmentManager.fragments.any { it is AccountLoginFragment } }
        println("login: " + texts(general))
    }

    @Test
    fun signedInWithoutMatchProgressGoesToMatch() {
        // A signed-in account with no match progress put in MMKV, unlike GamesTest and
        // HomeChatTest, which store some.
        signIn("700100200")
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        var next: Intent? = null
        waitFor { next = shadowOf(welcome).nextStartedActivity; next != null }
        assertEquals(MatchFragment::class.java.name, next!!.component!!.className)
    }

    /** The conversion data that AppsFlyer hands the listener set up at consent reaches the server. */
    @Test
    fun installAttributionIsReported() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.privacy_ok)!!.performClick()
        // The consent click above is expected to set this listener. The !! fails the test if it is
        // not set.
        val listener = AppsFlyerLib.getInstance().conversionListener!!
        listener.onConversionDataSuccess(mutableMapOf<String, Any>("media_source" to "campaign-7"))
        // Reporting is asynchronous, so the server's attribution list is polled until a record
        // arrives.
        waitFor { ServerState.attributions().isNotEmpty() }
        val record = ServerState.attributions()[0].toString()
        // The record's string form must carry both the media source given above and the
        // advertising id key. The same string serves as the failure message.
        assertTrue(record, record.contains("campaign-7") && record.contains("user_advertising_id"))
        welcome.finish()
    }

    @Test
    fun firstRunRefusedCloses() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.privacy_no)!!.performClick()
        // Refusing finishes the launcher synchronously, with no wait.
        assertTrue(welcome.isFinishing)
    }
}
