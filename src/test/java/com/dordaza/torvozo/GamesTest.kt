/*
 * Drives the game, rank and jackpot screens end to end against the local GamesServer, seeding
 * users, balances, draws and the pool before signIn and launch. openHome stores match progress so
 * WelcomeActivity starts MainActivity, which opens on the game tab. tab finds the visible fragment
 * inside the NavHostFragment, and openGeneral builds the GeneralActivity a screen started.
 * Robolectric only records started intents, so nextStarted polls for them and the tests build each
 * next activity themselves. Timed reel steps need waitTimed, which advances the main looper
 * between checks; view-model tests skip the UI and call loaders on a bare FragmentActivity.
 */
package com.dordaza.torvozo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.ui.common.WelcomeActivity
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.library.view.GeneralActivity
import com.dordaza.torvozo.config.Field
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.torvozo.ui.account.AccountDetailFragment
import com.dordaza.torvozo.ui.game.JackPotFragment
import com.dordaza.torvozo.ui.game.JackPotPrizeDialog
import com.dordaza.torvozo.ui.game.TigerFilterFragment
import com.dordaza.torvozo.ui.game.TigerFragment
import com.dordaza.torvozo.ui.game.TigerPrizeDialog
import com.dordaza.torvozo.ui.game.entity.TigerEntity
import com.dordaza.torvozo.ui.game.vm.JackpotViewModel
import com.dordaza.torvozo.ui.game.vm.TigerViewModel
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.torvozo.ui.rank.RankListFragment
import com.dordaza.torvozo.ui.rank.vm.RankListViewModel
import com.dordaza.torvozo.view.CoinRechargeDialog
import com.torvozo.R
import java.math.BigDecimal
import java.time.Duration
import localserver.GamesServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The slot machine, its filter, the coin ranking and the jackpot. */
@RunWith(RobolectricTestRunner::class)
class GamesTest : AppTest() {

    /**
     * Gender values passed as they stand to GamesServer.addUser and signIn.
     */
    private val male = "\u7537"
    private val female = "\u5973"

    /** waitFor with the clock running, for the reels' ticks and other timed steps. */
    private fun waitTimed(done: () -> Boolean) =
        waitFor(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun me() = Account.aService.userId

    /** The launcher for a signed-in user past the match screen: it opens the home screen on the game tab. */
    private fun openHome(): MainActivity {
        // With match progress stored, the launcher is expected to start MainActivity, as asserted
        // below.
        MMKVUtil.put("user_match_progress", 1)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val next = nextStarted(welcome)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Built from the captured intent, so MainActivity sees the extras the launcher set.
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    private fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        // Polled because the start follows asynchronous work. Each read of nextStartedActivity
        // takes the recorded intent off Robolectric's queue.
        waitFor { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /** The screen [from] opened through the general host, started as Android would. */
    private fun <T : Fragment> openGeneral(from: Activity, cls: Class<T>): Pair<GeneralActivity, T> {
        val general = Robolectric.buildActivity(GeneralActivity::class.java, nextStarted(from)).setup().get()
        var frag: T? = null
        // Waits until the fragment's view exists, not just the fragment, so callers can call
        // requireView at once.
        waitFor { frag = general.supportFragmentManager.fragments.filterIsInstance(cls).firstOrNull(); frag?.view != null }
        return general to frag!!
    }

    private fun <T : Fragment> tab(main: MainActivity, cls: Class<T>): T {
        var frag: T? = null
        waitFor {
            // Tab screens live in the NavHostFragment's child manager, so the activity's own
            // manager does not list them.
            val host = main.supportFragmentManager.findFragmentById(R.id.main_fragment) as NavHostFragment
            // Only the visible instance counts, because tabs the user has left stay attached but
            // hidden.
            frag = host.childFragmentManager.fragments.filterIsInstance(cls).firstOrNull { it.isVisible }
            frag != null
        }
        return frag!!
    }

    private fun openedUser(from: Activity): Int =
        (nextStarted(from).extras!!.get("args_frag") as AccountDetailFragment.AccountDetailType).userId

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    @Test
    fun tigerSpinWinsCoins() {
        // Lin's earlier 500-coin win seeds the prize marquee checked below.
        GamesServer.addWin(GamesServer.addUser("Lin", female, 100), 2, 500)
        signIn("700300001")
        GamesServer.setBalance(me(), 1000)
        GamesServer.fixDraw(0) // prize 1: 1000 coins
        val main = openHome()
        val tiger = tab(main, TigerFragment::class.java)
        val root = tiger.requireView()
        // The label must show the seeded 1000 before the spin, so that the later 1900 is a real
        // change.
        waitFor { text(root, R.id.game_coin) == "1000" }
        val marquee = root.findViewById<View>(R.id.game_prize_cast)
        waitFor { texts(marquee) == listOf(main.getString(R.string.game_tiger_prize_scroll, "Lin", 500)) }

        val start = root.findViewById<View>(R.id.game_start)
        start.performClick()
        // The start button is disabled while the reels turn and enabled again when they stop.
        // Waiting for both edges keeps the second wait from passing before the spin has begun.
        waitTimed { !start.isEnabled }
        waitTimed { start.isEnabled }

        val dialog = tiger.parentFragmentManager.findFragmentByTag("prize_dialog") as TigerPrizeDialog
        waitFor { dialog.view != null }
        assertTrue(texts(dialog.requireView()).contains(main.getString(R.string.game_tiger_prize_text, 1000)))
        // 1000 at the start, minus the 100 the spin costs, plus the 1000 prize, gives 1900 on the
        // server.
        assertEquals(BigDecimal.valueOf(1900), GamesServer.balance(me()))
        assertEquals(100, GamesServer.coinCost(me()))
        waitFor { text(root, R.id.game_coin) == "1900" }
        // The newest marquee entry now names the signed-in user's nickname with this spin's prize.
        assertEquals("${Account.aService.nickName} 抽中 1000约币", texts(marquee).first())
    }

    @Test
    fun tigerMatchedUserOpensProfile() {
        val her = GamesServer.addUser("Lin", female, 0)
        signIn("700300002")
        GamesServer.setBalance(me(), 100)
        GamesServer.fixDraw(35) // prize 5: a match
        val main = openHome()
        val tiger = tab(main, TigerFragment::class.java)
        val root = tiger.requireView()
        val start = root.findViewById<View>(R.id.game_start)
        start.performClick()
        waitTimed { !start.isEnabled }
        waitTimed { start.isEnabled }
        // A balance of exactly 100 pays for one spin and leaves zero, since the match prize adds
        // no coins.
        assertEquals(BigDecimal.ZERO, GamesServer.balance(me()))

        // the first row of each reel holds the matched user, and tapping one opens her profile
        val reel = root.findViewById<RecyclerView>(R.id.recycler_gift_2)
        // Adapter positions repeat every five rows, so any laid-out child at a multiple of five is
        // a first row, whatever part of the reel is on screen.
        val cell = (0 until reel.childCount).map { reel.getChildAt(it) }
            .first { (reel.getChildAdapterPosition(it) % 5) == 0 }
        cell.findViewById<View>(R.id.image).performClick()
        // The tap must open the profile of the user the server matched, not the signed-in one.
        assertEquals(her, openedUser(main))
    }

    @Test
    fun tigerWithoutCoinsOffersRecharge() {
        signIn("700300003")
        // 50 is below the 100 a spin costs in the tests above, so the start tap must offer a
        // recharge instead of spinning.
        GamesServer.setBalance(me(), 50)
        val main = openHome()
        val root = tab(main, TigerFragment::class.java).requireView()
        root.findViewById<View>(R.id.game_start).performClick()
        waitTimed { ShadowDialog.getLatestDialog() is CoinRechargeDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // No spin started: the button stays enabled and the server balance is untouched.
        assertTrue(root.findViewById<View>(R.id.game_start).isEnabled)
        assertEquals(BigDecimal.valueOf(50), GamesServer.balance(me()))
    }

    @Test
    fun reelCellsFromMatchedUsers() {
        signIn("700300004")
        GamesServer.setBalance(me(), 1000)
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The view model is driven directly. Its loader answers through a callback, which spin
        // turns into a blocking call.
        val vm = TigerViewModel(act)
        fun spin(): List<Int> {
            // Reset on each call, so waitFor waits for this spin's answer and not the previous
            // one.
            var cells: List<TigerEntity>? = null
            vm.loadRandomPrize2 { _, list -> cells = list }
            waitFor { cells != null }
            return cells!!.map { it.userId }
        }
        // no one to match: three fixed cells
        assertEquals(listOf(2, 5, 7), spin())
        // one user: her three times
        val a = GamesServer.addUser("A", female, 0)
        assertEquals(listOf(a, a, a), spin())
        // three or more: each of them
        val b = GamesServer.addUser("B", female, 0)
        val c = GamesServer.addUser("C", female, 0)
        // Compared as a set, because this test does not fix the order of three or more users.
        assertEquals(setOf(a, b, c), spin().toSet())
    }

    @Test
    fun filterEchoesAgeRange() {
        signIn("700300005")
        val main = openHome()
        tab(main, TigerFragment::class.java).requireView().findViewById<View>(R.id.tiger_config_filter).performClick()
        val (_, filter) = openGeneral(main, TigerFilterFragment::class.java)
        val bar = filter.requireView().findViewById<View>(R.id.filter_age)
        // A positive width shows that layout has run, so the touch coordinates below land on the
        // bar.
        assertTrue(bar.width > 0)
        val t = SystemClock.uptimeMillis()
        val y = bar.height / 2f
        // Pressing near the right end and dragging to the middle moves the upper end of the range,
        // while the lower end stays at 18.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width - 1f, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, bar.width / 2f, y, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bar.width / 2f, y, 0))
        // The middle may round to 48 or 49, so both are accepted. The shown text is passed as the
        // failure message.
        assertTrue(text(filter.requireView(), R.id.filter_age_text), text(filter.requireView(), R.id.filter_age_text).matches(Regex("18-4[89]")))
    }

    @Test
    fun rankOpensOnOwnGender() {
        val m = GamesServer.addUser("Mike", male, 900)
        GamesServer.addUser("Tom", male, 800)
        val f1 = GamesServer.addUser("Fay", female, 500)
        GamesServer.addUser("Gia", female, 300)
        // The signed-in user is female, so the rank screen must open on the female list.
        signIn("700300006", gender = female)
        val main = openHome()
        main.findViewById<View>(R.id.home_nav_rank).performClick()
        val rank = tab(main, RankListFragment::class.java)
        val root = rank.requireView()
        // Fay with 500 and Gia with 300 lead, and the signed-in user follows in third under the
        // name User 700300006.
        waitFor { text(root, R.id.rank_first_name) == "Fay" }
        assertEquals("Gia", text(root, R.id.rank_second_name))
        assertEquals("User 700300006", text(root, R.id.rank_third_name))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.rank_me_layout).visibility)
        // The own row is shown, with rank 3.
        assertEquals("3", text(root, R.id.rank_no))

        root.findViewById<View>(R.id.rank_first_image).performClick()
        assertEquals(f1, openedUser(main))

        val tabs = root.findViewById<com.google.android.material.tabs.TabLayout>(R.id.rank_tab)
        // Tab 0 holds the male list, led by Mike.
        tabs.getTabAt(0)!!.select()
        waitFor { text(root, R.id.rank_first_name) == "Mike" }
        assertEquals("", text(root, R.id.rank_third_name)) // two men: no woman left on the podium
        // The own row is hidden on the other gender's list.
        assertEquals(View.GONE, root.findViewById<View>(R.id.rank_me_layout).visibility)
        root.findViewById<View>(R.id.rank_first_image).performClick()
        assertEquals(m, openedUser(main))
    }

    @Test
    fun rankKeepsTopFifteen() {
        // M1 has 1999 coins down to M20 with 1980, so names sort in order, and the user with 70
        // comes after all 20.
        for (i in 1..20) GamesServer.addUser("M$i", male, 2000 - i)
        signIn("700300007")
        GamesServer.setBalance(me(), 70)
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = RankListViewModel(act)
        var done = false
        vm.loadNetRankList(male) { done = true }
        waitFor { done }
        // The top three fill the podium fields and are kept out of rankList.
        assertEquals(listOf("M1", "M2", "M3"), listOf(vm.rankFirst, vm.rankSecond, vm.rankThird).map { it.rankName })
        assertEquals(listOf(1, 2, 3), listOf(vm.rankFirst, vm.rankSecond, vm.rankThird).map { it.rankNo })
        // Ranks 4 to 15 make twelve rows: the list stops at fifteen, although 21 users are ranked.
        assertEquals((4..15).toList(), vm.rankList.map { it.rankNo })
        assertEquals((4..15).map { "M$it" }, vm.rankList.map { it.rankName })
        // the own entry ranks 21st, with the account's own name, and its wallet is kept
        assertEquals(21, vm.rankMe.rankNo)
        assertEquals(Account.aService.nickName, vm.rankMe.rankName)
        // compareTo is used instead of equals, so 70 matches whatever scale the stored BigDecimal
        // has.
        assertEquals(0, BigDecimal.valueOf(70).compareTo(Field.wallet.read().coin))
    }

    @Test
    fun jackpotFromRankDrawsItem() {
        val ann = GamesServer.addUser("Ann", female, 0)
        // Ann's earlier claim of item 1 feeds the marquee and comes first in the claims log.
        GamesServer.addClaim(ann, "1")
        signIn("700300008")
        // 3500 covers only the first two items, as the next test shows.
        GamesServer.setPool(3500)
        val main = openHome()
        main.findViewById<View>(R.id.home_nav_rank).performClick()
        tab(main, RankListFragment::class.java).requireView().findViewById<View>(R.id.game_jackpot_enter).performClick()
        val (_, jackpot) = openGeneral(main, JackPotFragment::class.java)
        val root = jackpot.requireView()
        waitFor { text(root, R.id.game_jackpot_pool) == "3500" }
        assertTrue(texts(root.findViewById(R.id.game_prize_cast)).single().contains("Ann"))
        val list = root.findViewById<RecyclerView>(R.id.recycler_1)
        // There are four items, and the row at position 1 must be bound before it can be clicked.
        waitFor { list.adapter!!.itemCount == 4 && list.findViewHolderForAdapterPosition(1) != null }
        // the rows below the pool can be taken; the second one is taken
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { jackpot.childFragmentManager.findFragmentByTag("prize") is JackPotPrizeDialog }
        // The draw took 3000 from the pool of 3500, leaving 500.
        assertEquals(500L, GamesServer.pool())
        // The click on position 1 is logged as item 2, after Ann's earlier claim.
        assertEquals("$ann:1,${me()}:2", GamesServer.claims())
    }

    @Test
    fun jackpotEnablesItemsThePoolCovers() {
        signIn("700300009")
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = JackpotViewModel(act)
        fun load(pool: Long): Int {
            GamesServer.setPool(pool)
            var pos: Int? = null
            // The callback gives the position of the checked item and is the only signal that
            // loading has ended.
            vm.loadGameJackPotData { pos = it }
            waitFor { pos != null }
            return pos!!
        }
        // At 3500 the first item is checked, so its position 0 comes back.
        assertEquals(0, load(3500))
        assertEquals(listOf(true, true, false, false), vm.jackPotData.list.map { it.enable })
        assertEquals(listOf(true, false, false, false), vm.jackPotData.list.map { it.check })
        // nothing covered: nothing enabled or checked
        load(999)
        assertEquals(listOf(false, false, false, false), vm.jackPotData.list.map { it.enable })
        assertFalse(vm.jackPotData.list.any { it.check })
    }
}
