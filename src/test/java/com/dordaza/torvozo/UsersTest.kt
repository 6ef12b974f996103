/*
 * Robolectric tests of another user's profile and of the like, gift and report screens, run
 * against the local server. Each test seeds the server through UsersData and signs in through
 * AppTest. It then opens a screen with open, finds the fragment with frag and waits with waitFor
 * while the main looper and background network calls run. Checks cover both the views and what
 * UsersData or RestData hold afterwards. tap moves the clock before every click. page keeps the
 * last opened activity controller so a test can recreate it.
 */
package com.dordaza.torvozo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dordaza.dilmil.entity.Account
import com.dordaza.library.config.Cons
import com.dordaza.library.view.Frag
import com.dordaza.library.view.GeneralActivity
import com.dordaza.torvozo.config.Field
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.torvozo.ui.account.AccountDetailFragment
import com.dordaza.torvozo.ui.account.AccountReportFragment
import com.dordaza.torvozo.ui.like.GiftFragment
import com.dordaza.torvozo.ui.like.LikeFragment
import com.dordaza.torvozo.view.CoinRechargeDialog
import com.google.android.material.tabs.TabLayout
import com.hyphenate.easeui.custom.ChatActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torvozo.R
import kotlinx.coroutines.runBlocking
import localserver.RestData
import localserver.UsersData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Another user's profile and the coins spent on them, like lists, gift history, report. */
@RunWith(RobolectricTestRunner::class)
class UsersTest : AppTest() {

    /** Signs in a new user with [coins] on the server; the start's silent login brings the wallet home. */
    private fun me(phone: String, coins: Int): Int {
        signIn(phone)
        // Read straight after signIn, so this is the id of the user just registered. The balance
        // is set on the server only after registration, so the client wallet is stale until the
        // silent login below.
        val id = Account.aService.userId
        UsersData.setBalance(id, coins)
        // check(ok) inside the callback fails the test if the silent login is refused.
        runBlocking { Account.aService.loginSilent("") { ok, _ -> check(ok) } }
        Field.wallet.read()
        return id
    }

    /** Opens [frag] the way the app does (Cons.startRouter) and starts the host page it asks for. */
    private fun open(frag: Frag): GeneralActivity {
        // The bare Activity only serves as a launch context; its shadow records the intent the
        // router starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Cons.startRouter(host, frag)
        // nextStartedActivity takes that recorded intent, and setup() runs it through create,
        // start and resume.
        page = Robolectric.buildActivity(GeneralActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        return page.get()
    }

    /** The last page [open] started, to recreate it as a rotation does. */
    private lateinit var page: ActivityController<GeneralActivity>

    /**
     * Waits until the fragment manager holds an F, then returns the first one. reified lets the
     * `is F` check run at runtime. Fails with waitFor's AssertionError if no F appears within the
     * default 15 s.
     */
    private inline fun <reified F : Fragment> GeneralActivity.frag(): F {
        waitFor { supportFragmentManager.fragments.any { it is F } }
        return supportFragmentManager.fragments.first { it is F } as F
    }

    /** Taps [id]; the clock moves on first, as the app ignores a second tap on one view within 500 ms. */
    private fun tap(root: View, id: Int) {
        // One second puts this click well past the 500 ms window of any earlier tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        root.findViewById<View>(id).performClick()
        // Idling runs whatever the click posted to the main looper, such as showing a dialog,
        // before the caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Confirms the cost tip the profile shows under [tag]. */
    private fun confirmTip(detail: AccountDetailFragment, tag: String) {
        // The tip is a DialogFragment added to the profile's child fragment manager, so it is
        // looked up there by tag and its OK button is tapped.
        waitFor { detail.childFragmentManager.findFragmentByTag(tag) != null }
        tap((detail.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView(), R.id.dialog_ok)
    }

    /**
     * The name text turning non-empty is the sign that the profile data has arrived and been
     * bound.
     */
    private fun openProfile(userId: Int): Pair<GeneralActivity, AccountDetailFragment> {
        val page = open(AccountDetailFragment.AccountDetailType(userId))
        val detail = page.frag<AccountDetailFragment>()
        waitFor { detail.requireView().findViewById<android.widget.TextView>(R.id.info_name).text.isNotEmpty() }
        return page to detail
    }

    @Test
    fun profileLikeAndChatUnlockSpendCoinsOnServer() {
        // She signs in first and the viewer second, so Account.aService.userId ends as the
        // viewer's. Reversing the order would make the viewer her.
        signIn("700300001")
        val her = Account.aService.userId
        val mine = me("700300002", 160)
        val (page, detail) = openProfile(her)
        // The name comes from signIn's true_name "User $phone".
        assertTrue(texts(page).any { it.startsWith("User 700300001 ") })

        tap(detail.requireView(), R.id.info_action_like)
        confirmTip(detail, "like_dialog")
        // 160 − 50 = 110. Both the server and the client wallet must agree before going on.
        waitFor { UsersData.balance(mine) == 110 && Field.wallet.coin.toInt() == 110 }
        assertTrue(UsersData.likes(mine, her))

        tap(detail.requireView(), R.id.info_action_chat)
        confirmTip(detail, "chat_dialog")
        var chat: Intent? = null
        // The chat page may start only after a network round, so the application's started
        // activities are polled until one arrives.
        waitFor { chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; chat != null }
        assertEquals(ChatActivity::class.java.name, chat!!.component!!.className)
        assertEquals("hx$her", chat!!.getStringExtra("userId"))
        // Gifts read "from>to giftId:coins": the like was gift 2 for 50 and the chat unlock gift 3
        // for 100.
        assertEquals(listOf("$mine>$her 2:50", "$mine>$her 3:100"), UsersData.gifts())
        // 10 left after 50 and 100, then the unlock's progress report (sent on its own) earns 20
        waitFor { UsersData.balance(mine) == 30 }
    }

    @Test
    fun messageIsPaidOnceThenSentAsALeaveMessage() {
        // She is created on the server only, so the viewer's sign-in stays the current account.
        val her = UsersData.addUser("Mia")
        val mine = me("700300003", 30)
        val (_, shown) = openProfile(her)
        tap(shown.requireView(), R.id.info_action_msg)
        // the cost tip outlives a rotation and answers the restored profile
        waitFor { shown.childFragmentManager.findFragmentByTag("msg_dialog") != null }
        // Recreating destroys and rebuilds the activity. shown is the old fragment, so the
        // restored one is fetched again below.
        page.recreate()
        val detail = page.get().frag<AccountDetailFragment>()
        val root = detail.requireView()
        // The restored view model must have its user before the tip is confirmed, so the answer
        // acts on a loaded profile.
        waitFor { detail.vModel.currentUser != null }
        confirmTip(detail, "msg_dialog")
        waitFor { root.findViewById<View>(R.id.info_action_msg_layout).visibility == View.VISIBLE }
        // 30 − 20 = 10, so opening the message costs 20.
        assertEquals(10, UsersData.balance(mine))

        root.findViewById<EditText>(R.id.info_action_msg_input).setText("hi")
        tap(root, R.id.info_action_msg_send)
        // RestData.leaves records "from>to text".
        waitFor { RestData.leaves() == listOf("$mine>$her hi") }
        // Sending a leave message does not add a like.
        assertFalse(UsersData.likes(mine, her))
        waitFor { root.findViewById<View>(R.id.info_action_msg_layout).visibility == View.GONE }

        // 10 coins left: the tip is not asked again, and the pre-check offers the recharge
        tap(root, R.id.info_action_msg)
        // 10 coins is below the 20 the message costs, so the recharge dialog comes instead of the
        // input.
        waitFor { ShadowDialog.getLatestDialog() is CoinRechargeDialog }
        assertEquals(10, UsersData.balance(mine))
    }

    @Test
    fun tooFewCoinsOpenTheRechargeAndSpendNothing() {
        val her = UsersData.addUser("Ana")
        // 40 coins is below both chat's 100 and like's 50.
        val mine = me("700300004", 40)
        val (_, detail) = openProfile(her)
        // chat checks before its tip
        tap(detail.requireView(), R.id.info_action_chat)
        assertTrue(ShadowDialog.getLatestDialog() is CoinRechargeDialog)
        assertTrue(detail.childFragmentManager.findFragmentByTag("chat_dialog") == null)
        ShadowDialog.getLatestDialog().dismiss()
        // like checks after its tip
        tap(detail.requireView(), R.id.info_action_like)
        confirmTip(detail, "like_dialog")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog() is CoinRechargeDialog)
        // Neither refusal spent coins or recorded a gift.
        assertEquals(40, UsersData.balance(mine))
        assertTrue(UsersData.gifts().isEmpty())
    }

    @Test
    fun ownProfileShowsBalanceAndHidesActionsAndAMissingUserCloses() {
        val mine = me("700300005", 75)
        val (page, detail) = openProfile(mine)
        val root = detail.requireView()
        // On the user's own profile, both the action bar and the title-bar menu image are hidden.
        assertEquals(View.GONE, root.findViewById<View>(R.id.info_action_layout).visibility)
        assertEquals(View.GONE, root.findViewById<View>(R.id.titlebar_action_image).visibility)
        assertTrue(texts(page).contains("75"))

        // An id with no user behind it; the profile page finishes itself.
        val missing = open(AccountDetailFragment.AccountDetailType(mine + 999))
        waitFor { missing.isFinishing }
    }

    @Test
    fun likeListsShowBothSidesAndOpenTheUser() {
        val mine = me("700300006", 0)
        val liked = UsersData.addUser("Liked One")
        val fan = UsersData.addUser("Fan One")
        // One like in each direction: the first tab lists those the viewer likes, the second those
        // who like the viewer.
        UsersData.like(mine, liked)
        UsersData.like(fan, mine)
        val page = open(LikeFragment.LikeFrag())
        page.frag<LikeFragment>()
        waitFor { texts(page).contains("Liked One") }
        assertFalse(texts(page).contains("Fan One"))

        page.findViewById<TabLayout>(R.id.like_tablayout).getTabAt(1)!!.select()
        waitFor { texts(page).contains("Fan One") }
        assertFalse(texts(page).contains("Liked One"))

        val list = page.findViewById<RecyclerView>(R.id.like_recycler)
        // The row click passes the repeat-tap guard only after the clock moves.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        list.getChildAt(0).performClick()
        val next = shadowOf(page).nextStartedActivity
        // The router puts the target fragment type, with its userId, in the Cons.ROUTER_ARGS_FRAG
        // extra.
        val frag = next.getParcelableExtra<AccountDetailFragment.AccountDetailType>(Cons.ROUTER_ARGS_FRAG)!!
        assertEquals(fan, frag.userId)
    }

    @Test
    fun likeListLoadsEveryPageOnce() {
        val mine = me("700300007", 0)
        // 25 fans liking the viewer, in creation order.
        val fans = (1..25).map { UsersData.addUser("Fan $it").also { id -> UsersData.like(id, mine) } }
        val page = open(LikeFragment.LikeFrag())
        val like = page.frag<LikeFragment>()
        // The left tab is empty because the viewer likes no one. Waiting for requestLeft as well
        // lets its request finish before switching tabs.
        waitFor { like.mLeftAdapter.itemCount == 0 && like.requestLeft }
        page.findViewById<TabLayout>(R.id.like_tablayout).getTabAt(1)!!.select()
        // Pages hold 10, so loading more gives 10, 20, then 25.
        waitFor { like.mRightAdapter.itemCount == 10 }
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        like.onLoadMore(refresh)
        waitFor { like.mRightAdapter.itemCount == 20 }
        like.onLoadMore(refresh)
        waitFor { like.mRightAdapter.itemCount == 25 }
        val shown = like.mRightAdapter.items.map { (it as com.dordaza.dilmil.entity.MsgResult).user_id }
        // Newest like first, so the order is the reverse of creation.
        assertEquals(fans.reversed(), shown)

        // a refresh starts again from the first page
        like.onRefresh(refresh)
        // A refresh drops the loaded rows and shows only the first 10 again.
        waitFor { like.mRightAdapter.itemCount == 10 }
    }

    @Test
    fun giftHistoryShowsReceivedAndSentFromTheServer() {
        val mine = me("700300008", 0)
        val giver = UsersData.addUser("Giver")
        val taker = UsersData.addUser("Taker")
        // The giver's gift appears on the received tab, the viewer's own gift on the sent tab.
        UsersData.gift(giver, mine, 2, 50)
        UsersData.gift(mine, taker, 3, 100)
        val page = open(GiftFragment.GiftFrag())
        page.frag<GiftFragment>()
        waitFor { texts(page).contains("Giver") }
        assertFalse(texts(page).contains("Taker"))
        page.findViewById<TabLayout>(R.id.like_tablayout).getTabAt(1)!!.select()
        waitFor { texts(page).contains("Taker") }
    }

    @Test
    fun giftHistoryLoadMoreAddsNoRowTwice() {
        val mine = me("700300009", 0)
        repeat(12) { UsersData.gift(UsersData.addUser("Giver $it"), mine, 2, 50) }
        val page = open(GiftFragment.GiftFrag())
        val gifts = page.frag<GiftFragment>()
        val list = page.findViewById<RecyclerView>(R.id.recycler_left)
        // All 12 gifts show on the first load.
        waitFor { list.adapter!!.itemCount == 12 }
        gifts.onLoadMore(page.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
        waitFor { gifts.vModel.pageIndexLeft == 1 }
        // A load-more for the next page has been made. The sleep and idle let any late reply bind,
        // and the row count must stay 12 with no duplicates.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(12, list.adapter!!.itemCount)
    }

    @Test
    fun reportNeedsAReasonAndIsStoredOnServer() {
        val her = UsersData.addUser("Reported")
        val mine = me("700300010", 0)
        val (page, detail) = openProfile(her)
        // The title-bar action shows a popup whose first item starts the report page.
        detail.onActionImageClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        tap(popup.contentView, R.id.pop_menu_1)
        val report = Robolectric.buildActivity(GeneralActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val root = report.frag<AccountReportFragment>().requireView()
        val submit = root.findViewById<View>(R.id.report_submit)
        // Submit stays disabled until at least one reason is checked, and turns off again once the
        // last is unchecked.
        assertFalse(submit.isEnabled)
        val first = root.findViewById<CheckBox>(R.id.report_item1)
        val third = root.findViewById<CheckBox>(R.id.report_item3)
        first.isChecked = true
        assertTrue(submit.isEnabled)
        first.isChecked = false
        assertFalse(submit.isEnabled)
        first.isChecked = true
        third.isChecked = true
        submit.performClick()
        waitFor { UsersData.reports().isNotEmpty() }
        val stored = UsersData.reports().single()
        assertEquals(mine, stored.get("user_id").asInt)
        assertEquals(her, stored.get("reported_id").asInt)
        // report_kind joins the checked labels with ", ". It is compared as a set, so the order
        // does not matter.
        assertEquals(setOf(first.text.toString(), third.text.toString()), stored.get("report_kind").asString.split(", ").toSet())
        waitFor { report.isFinishing }
    }
}
