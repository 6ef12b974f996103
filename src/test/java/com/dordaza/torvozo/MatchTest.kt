package com.dordaza.torvozo

import android.content.Intent
import android.os.Looper
import android.view.View
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.ui.common.WelcomeActivity
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.torvozo.ui.match.MatchFragment
import com.dordaza.torvozo.ui.match.adapter.MatchConfigBinder
import com.dordaza.torvozo.ui.match.dialog.MatchRewardDialog
import com.dordaza.torvozo.ui.match.dialog.MatchSuccessDialog
import com.dordaza.torvozo.ui.match.entity.MatchConfig
import com.dordaza.torvozo.view.TipDialog
import com.torvozo.R
import localserver.MatchServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.time.Duration
import me.drakeet.multitype.MultiTypeAdapter

/** Match onboarding from the start: super-likes, the progress, the reward or the skip, then home. */
@RunWith(RobolectricTestRunner::class)
class MatchTest : AppTest() {

    /** Signs in a man with [women] candidates on the server, starts the app and opens the screen it routes to. */
    private fun openMatch(phone: String, women: Int = 6): MatchFragment {
        signIn(phone)
        repeat(women) { MatchServer.addUser("Woman $it", "\u5973") }
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        var next: Intent? = null
        waitFor { next = shadowOf(welcome).nextStartedActivity; next != null }
        assertEquals(MatchFragment::class.java.name, next!!.component!!.className)
        screen = Robolectric.buildActivity(MatchFragment::class.java, next).setup()
        return screen.get()
    }

    /** The screen [openMatch] started, to recreate it as a rotation does. */
    private lateinit var screen: ActivityController<MatchFragment>

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps the first card, once a set without earlier picks is shown; waits for the server's super like and the dialog closing itself. */
    private fun MatchFragment.superLikeFirst(): Int {
        val me = Account.aService.userId
        val before = MatchServer.superLiked(me)
        waitFor {
            mAdapter.items.isNotEmpty() && binding.recyclerView.childCount > 0 &&
                (mAdapter.items[0] as MatchConfig).userId !in before
        }
        val id = (mAdapter.items[0] as MatchConfig).userId
        binding.recyclerView.getChildAt(0).performClick()
        waitFor { idleFor(100); supportFragmentManager.findFragmentByTag("SUCCESS_DIALOG")?.isAdded == true }
        assertEquals(listOf(id), MatchServer.superLiked(me) - before)
        val dialog = supportFragmentManager.findFragmentByTag("SUCCESS_DIALOG") as MatchSuccessDialog
        idleFor(1100)
        assertTrue("the success dialog closes itself", !dialog.isAdded)
        return id
    }

    @Test
    fun superLikesUpToTheLimitThenRewardAndHome() {
        val match = openMatch("700200101")
        val me = Account.aService.userId
        println("match: " + texts(match))
        val liked = mutableListOf<Int>()
        liked += match.superLikeFirst()
        assertEquals(20, match.binding.matchProgress.progress)
        repeat(3) {
            assertEquals(View.GONE, match.binding.matchOver.visibility)
            liked += match.superLikeFirst()
        }
        assertEquals(View.VISIBLE, match.binding.matchOver.visibility)
        assertEquals(liked, MatchServer.superLiked(me))
        assertEquals(70, match.binding.matchProgress.progress)

        val balance = MatchServer.balance(me)
        claimReward(match)
        var next: Intent? = null
        waitFor { next = shadowOf(match).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(balance + BigDecimal(250), MatchServer.balance(me))
        assertEquals(70, MMKVUtil.getInt("user_match_progress", 0))
        assertTrue(match.isFinishing)
    }

    @Test
    fun skipGoesHomeWithoutReward() {
        val first = openMatch("700200102")
        val me = Account.aService.userId
        val balance = MatchServer.balance(me)
        // a rotation while the match dialog shows: the restored dialog still closes itself
        waitFor { first.mAdapter.items.isNotEmpty() && first.binding.recyclerView.childCount > 0 }
        first.binding.recyclerView.getChildAt(0).performClick()
        waitFor { idleFor(100); first.supportFragmentManager.findFragmentByTag("SUCCESS_DIALOG")?.isAdded == true }
        val liked = MatchServer.superLiked(me)
        var match = screen.recreate().get()
        val restored = match.supportFragmentManager.findFragmentByTag("SUCCESS_DIALOG") as MatchSuccessDialog
        idleFor(1100)
        assertTrue(!restored.isAdded)

        match.binding.matchSkip.performClick()
        idleFor(100)
        match = screen.recreate().get()
        val tip = match.supportFragmentManager.findFragmentByTag("SKIP_DIALOG") as TipDialog
        println("skip dialog: " + texts(tip.requireDialog().window!!.decorView))
        tip.requireDialog().findViewById<View>(R.id.dialog_cancel).performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(match).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertEquals(balance, MatchServer.balance(me))
        assertEquals(liked, MatchServer.superLiked(me))
    }

    /** Accepts the reward dialog of [match]'s "over" button. */
    private fun claimReward(match: MatchFragment) {
        match.binding.matchOver.performClick()
        idleFor(100)
        val reward = match.supportFragmentManager.findFragmentByTag("REWARD_DIALOG") as MatchRewardDialog
        reward.requireDialog().findViewById<View>(R.id.dialog_ok).performClick()
    }

    /**
     * At the refresh limit the screen offers the reward and loads no new candidates; the reward is
     * paid once: when the server refuses a second claim, the screen stays open.
     */
    @Test
    fun atTheLimitNoCandidatesAreLoadedAndTheRewardIsPaidOnce() {
        signIn("700200103")
        val me = Account.aService.userId
        MMKVUtil.put("match_history_times", 4)
        MatchServer.addUser("Woman", "\u5973")
        screen = Robolectric.buildActivity(MatchFragment::class.java).setup()
        assertEquals(View.VISIBLE, screen.get().binding.matchOver.visibility)
        repeat(30) { Thread.sleep(50); idleFor(50) }
        assertTrue(screen.get().mAdapter.items.isEmpty())
        val balance = MatchServer.balance(me)
        // the reward dialog outlives a rotation and claims for the restored screen
        screen.get().binding.matchOver.performClick()
        idleFor(100)
        val first = screen.recreate().get()
        (first.supportFragmentManager.findFragmentByTag("REWARD_DIALOG") as MatchRewardDialog)
            .requireDialog().findViewById<View>(R.id.dialog_ok).performClick()
        waitFor { first.isFinishing }
        assertEquals(balance + BigDecimal(250), MatchServer.balance(me))

        val again = Robolectric.buildActivity(MatchFragment::class.java).setup().get()
        claimReward(again)
        waitFor { ShadowToast.getTextOfLatestToast() == "reward already received" }
        assertTrue(!again.isFinishing)
        assertEquals(balance + BigDecimal(250), MatchServer.balance(me))
    }

    /** Each card has a stable id of its own (the id is taken from the MD5 of the user id and name). */
    @Test
    fun cardsHaveDistinctStableIds() {
        val adapter = MultiTypeAdapter()
        adapter.register(MatchConfig::class.java, MatchConfigBinder())
        val a = MatchConfig(1, "", 0, "Ann", 20, "", "")
        adapter.items = listOf(a, a.copy(), MatchConfig(2, "", 0, "Ann", 20, "", ""))
        assertEquals(adapter.getItemId(0), adapter.getItemId(1))
        assertNotEquals(adapter.getItemId(0), adapter.getItemId(2))
    }
}
