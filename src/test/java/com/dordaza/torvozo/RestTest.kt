/*
 * Robolectric tests open single screens and calls of the app directly rather than by navigating to
 * them, then check the RestData local server records and what the screen shows. Pages are opened
 * through Cons.startRouter into a GeneralActivity, by adding fragments to a bare FragmentActivity,
 * by building activities, or by calling view-model and service methods. Taps go through settle,
 * which moves the shadow clock a second and drains the main looper before and after. The network
 * clients are cleared before every test, and most tests sign in before opening a screen that reads
 * Account.aService.
 */
package com.dordaza.torvozo

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.dordaza.account.config.FieldAccount
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.MsgLeaveItem
import com.dordaza.dilmil.entity.MsgResult
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.ui.BaseDMApplication
import com.dordaza.dilmil.ui.TestFragment
import com.dordaza.dilmil.ui.home.HomeFilterFragment
import com.dordaza.dilmil.ui.home.HomeFilterListFragment
import com.dordaza.dilmil.ui.home.RecommendAppDialog
import com.dordaza.dilmil.ui.home.RecommendUserDialog
import com.dordaza.dilmil.ui.home.ReportUserFragment
import com.dordaza.dilmil.ui.home.vm.HomeViewModel
import com.dordaza.dilmil.ui.java_ui.network.RetrofitUtil
import com.dordaza.dilmil.ui.java_ui.sfrz.IDCardActivity
import com.dordaza.dilmil.ui.java_ui.sfrz.RenZhengListActivity
import com.dordaza.dilmil.ui.msg.MsgHomeFragment
import com.dordaza.dilmil.ui.msg.MsgLeaveDetailFragment
import com.dordaza.dilmil.ui.msg.MsgLeaveFragment
import com.dordaza.dilmil.ui.msg.MsgLikeListFragment
import com.dordaza.dilmil.ui.user.UserInfoChangeFragment
import com.dordaza.dilmil.ui.vip.VipActivity
import com.dordaza.lib.utils.SPUtils
import com.dordaza.library.config.Cons
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.library.view.Frag
import com.dordaza.library.view.GeneralActivity
import com.dordaza.library.view.WheelSingleDialogFragment
import com.dordaza.torvozo.listener.LocationService
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.torvozo.ui.account.AccountDetailFragment
import com.dordaza.torvozo.ui.account.vm.MyHomeViewModel
import com.dordaza.torvozo.ui.home.vm.MainViewModel
import com.dordaza.torvozo.view.TigerRecyclerView
import com.dordaza.widget.WheelView
import com.google.android.material.tabs.TabLayout
import com.hyphenate.easeui.custom.ChatActivity
import com.hyphenate.easeui.custom.MsgChatFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.torvozo.R
import localserver.RestData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Screens and calls no screen of the running app reaches, each from its own entry. */
@RunWith(RobolectricTestRunner::class)
class RestTest : AppTest() {

    /**
     * Returns the Robolectric application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The device's media store as the gallery answers it: the image's file path under its DATA column. */
    class MediaStand : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(uri.getQueryParameter("path"))) }
        override fun getType(uri: Uri): String? = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun freshClients() {
        // both clients keep the base URL of the first test of this sandbox
        RetrofitUtil.instance = null
        // Nulling both makes each test build its clients again.
        BaseDMApplication.uploadManager = null
    }

    private fun settle() {
        // One second is more than the 500 ms tap guard, and idle() then runs every main-looper
        // task that has come due, including those delayed by up to that second.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps [id]; the clock moves on first, as the app ignores a second tap within 500 ms. */
    private fun tap(root: View, id: Int) {
        settle()
        root.findViewById<View>(id).performClick()
        settle()
    }

    private fun tapText(root: View, text: String) {
        // Depth-first search for the first TextView (buttons included) whose text equals `text`
        // exactly; the `!!` below throws if none matches.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        settle()
        find(root)!!.performClick()
        settle()
    }

    private fun tapRow(recycler: RecyclerView, pos: Int) {
        // Scrolls and settles so the holder at `pos` is laid out; findViewHolderForAdapterPosition
        // returns null for rows not laid out.
        recycler.scrollToPosition(pos)
        settle()
        recycler.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        settle()
    }

    /** Opens [frag] the way the app does (Cons.startRouter) and starts the host page it asks for. */
    private fun open(frag: Frag): GeneralActivity {
        // A plain Activity serves as the caller; the intent startRouter starts from it is handed
        // to a new GeneralActivity.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Cons.startRouter(host, frag)
        return Robolectric.buildActivity(GeneralActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private inline fun <reified F : Fragment> FragmentActivity.frag(): F {
        // Waits until a fragment of type F is attached, then settles so its view and first
        // observers have run.
        waitFor { supportFragmentManager.fragments.any { it is F } }
        settle()
        return supportFragmentManager.fragments.first { it is F } as F
    }

    /** Turns the open single wheel to entry [index] and confirms it; answers the entry. */
    private fun pickWheel(fm: FragmentManager, index: Int): String {
        waitFor { fm.fragments.any { it is WheelSingleDialogFragment } }
        // The last wheel dialog added is taken, so a dialog still closing from an earlier pick is
        // not used.
        val dialog = fm.fragments.last { it is WheelSingleDialogFragment } as DialogFragment
        val wheel = dialog.requireView().findViewById<WheelView>(R.id.dialog_wheel)
        // The value is the wheel's minimum plus `index`, and the displayed entry at `index` is
        // returned; with a minimum of 1, index 2 sets value 3 and returns the third entry.
        wheel.setValue(wheel.getMinValue() + index)
        tap(dialog.requireView(), R.id.dialog_ok)
        return wheel.getDisplayedValues()!![index]
    }

    /**
     * A 256-byte file whose bytes run from 0 to 255, rewritten on every call.
     */
    private fun image(name: String) = File(app.cacheDir, name).apply { writeBytes(ByteArray(256) { it.toByte() }) }

    // ---- home filter ----

    @Test
    fun homeFilterIsSavedAndPublished() {
        // The filter value and its saved history are shared between tests, so both are cleared
        // before the screen opens.
        HomeViewModel.filterType.value = null
        SPUtils.getInstance().put(HomeFilterFragment.SP_HISTORY_FILTER, "")
        val page = open(HomeFilterFragment.HomeFilterType())
        val filter = page.frag<HomeFilterFragment>()
        tap(filter.requireView(), R.id.filter_age)
        // The age entry at index 2 and the live entry at index 3; both must come back through the
        // published filter.
        val age = pickWheel(page.supportFragmentManager, 2)
        tap(filter.requireView(), R.id.filter_live)
        val live = pickWheel(page.supportFragmentManager, 3)
        assertEquals(age, page.findViewById<TextView>(R.id.filter_age).text.toString())
        tap(page.window.decorView, com.dordaza.library.R.id.titlebar_action)
        assertTrue(page.isFinishing)
        assertEquals(age to live, HomeViewModel.filterType.value!!.let { it.age to it.live })

        // the next opening starts from the saved filter
        val again = open(HomeFilterFragment.HomeFilterType())
        again.frag<HomeFilterFragment>()
        assertEquals(live, again.findViewById<TextView>(R.id.filter_live).text.toString())
    }

    @Test
    fun emptyHomeFilterIsNeitherSavedNorPosted() {
        // Confirming with nothing chosen finishes the page, publishes no filter and leaves the
        // history at "".
        HomeViewModel.filterType.value = null
        SPUtils.getInstance().put(HomeFilterFragment.SP_HISTORY_FILTER, "")
        val page = open(HomeFilterFragment.HomeFilterType())
        page.frag<HomeFilterFragment>()
        tap(page.window.decorView, com.dordaza.library.R.id.titlebar_action)
        assertTrue(page.isFinishing)
        assertNull(HomeViewModel.filterType.value)
        assertEquals("", SPUtils.getInstance().getString(HomeFilterFragment.SP_HISTORY_FILTER, ""))
    }

    @Test
    fun homeFilterListMarksTheGivenValueAndMovesWithTheChoice() {
        val page = open(HomeFilterListFragment.HomeFilterListype(HomeFilterListFragment.FILTER_TYPE_HEIGHT, "160-170"))
        val list = page.frag<HomeFilterListFragment>()
        assertTrue(texts(page).contains(page.getString(R.string.filter_type_height)))
        // initPos 3 is the row of the given "160-170"; tapping row 1 moves it, and the page stays
        // open.
        assertEquals(3, list.initPos)
        tapRow(page.findViewById(R.id.recycler_view), 1)
        assertEquals(1, list.initPos)
        assertFalse(page.isFinishing)
    }

    // ---- report with photo ----

    @Test
    fun reportWithPhotoIsStoredOnServer() {
        // The reported user is created before signIn, so the signed-in user remains the reporter.
        val reported = RestData.addUser("Someone")
        signIn("700910001")
        val page = open(ReportUserFragment.ReportUserType(reported))
        val report = page.frag<ReportUserFragment>()
        val root = report.requireView()
        tap(root, R.id.report_type)
        val type = pickWheel(page.supportFragmentManager, 3)
        root.findViewById<EditText>(R.id.report_content).setText("Asked me for money")
        // The counter is text length over a limit of 400: "Asked me for money" is 18 characters.
        assertEquals("18/400", root.findViewById<TextView>(R.id.report_content_count).text.toString())
        // Type and text alone do not enable submit; a photo is still needed.
        assertFalse(root.findViewById<View>(R.id.report_submit).isEnabled)

        // the gallery answers with an image of the media store
        Robolectric.setupContentProvider(MediaStand::class.java, "rest.media")
        val photo = image("proof.jpg")
        tap(root, R.id.report_image)
        // Entry 0 of pic_choice_types is the album choice.
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, page.resources.getStringArray(R.array.pic_choice_types)[0])
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://rest.media/image?path=" + Uri.encode(photo.path))))
        waitFor { report.vModel.uploadImageResult.value != null }
        val key = report.vModel.uploadImageResult.value!!
        // The upload key ends with the file name and the server holds an upload under it.
        assertTrue(key.endsWith("proof.jpg") && RestData.uploaded(key))
        assertTrue(root.findViewById<View>(R.id.report_submit).isEnabled)

        tap(root, R.id.report_submit)
        waitFor { RestData.reports().isNotEmpty() }
        val stored = RestData.reports()[0]
        // The stored report must carry the reporter, the reported user, the picked type, the note
        // and the image key.
        assertEquals(listOf(Account.aService.userId, reported, type, "Asked me for money", key),
            listOf(stored["user_id"].asInt, stored["reported_id"].asInt, stored["report_kind"].asString,
                stored["report_note"].asString, stored["report_img"].asString))
        waitFor { page.isFinishing }
    }

    @Test
    fun reportTypeDialogHandsTheChosenTypeToTheReport() {
        signIn("700910002")
        val page = open(ReportUserFragment.ReportUserType(RestData.addUser("Someone")))
        val report = page.frag<ReportUserFragment>()
        // the dialog answers its target under request 4099, which the report screen reads
        report.typeDialogFragment.setTargetFragment(report, 4099)
        // Shown under the tag "type"; the report screen reads the answer given with request 4099.
        report.typeDialogFragment.show(page.supportFragmentManager, "type")
        settle()
        val wheel = report.typeDialogFragment.requireView().findViewById<WheelView>(R.id.dialog_wheel)
        // minimum + 1 is the second entry, which must reach both the field and the shown text.
        wheel.setValue(wheel.getMinValue() + 1)
        tap(report.typeDialogFragment.requireView(), R.id.dialog_ok)
        val second = page.resources.getStringArray(R.array.report_type)[1]
        assertEquals(second, report.reportType)
        assertEquals(second, report.requireView().findViewById<TextView>(R.id.report_type).text.toString())
    }

    // ---- message centre ----

    @Test
    fun messageCentreShowsChatsAndLikeListsAndOpensTheUser() {
        signIn("700911001")
        val me = Account.aService.userId
        val liked = RestData.addUser("Liked one").also { RestData.like(me, it, false) }
        val superLiked = RestData.addUser("Super one").also { RestData.like(me, it, true) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val home = MsgHomeFragment()
        // commitNow attaches the fragment at once, so its children exist after the settle.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        settle()
        assertTrue(home.childFragmentManager.fragments.single { it.isVisible } is MsgChatFragment)
        val segment = host.findViewById<ViewGroup>(R.id.top_segment)

        // Segment 1 shows the like list; only the visible child fragment is checked.
        segment.getChildAt(1).performClick()
        settle()
        val likes = home.childFragmentManager.fragments.single { it.isVisible } as MsgLikeListFragment
        waitFor { likes.mLeftAdapter.itemCount == 1 }
        // With one like stored, the first item must be that user.
        assertEquals(liked, (likes.mLeftAdapter.items[0] as MsgResult).user_id)

        // "liked me" is for VIP members: the VIP screen opens and the tab goes back
        val tabs = likes.requireView().findViewById<TabLayout>(R.id.like_tablayout)
        tabs.getTabAt(1)!!.select()
        settle()
        assertEquals(VipActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertEquals(0, tabs.selectedTabPosition)

        // a tap opens the user's profile
        tapRow(likes.requireView().findViewById(R.id.like_recycler), 0)
        var next: Intent? = null
        waitFor { next = shadowOf(host).nextStartedActivity; next != null }
        assertEquals(liked, (next!!.getParcelableExtra<Frag>(Cons.ROUTER_ARGS_FRAG) as AccountDetailFragment.AccountDetailType).userId)

        // Segment 2 shows the super-like list, which must hold only the super-liked user.
        segment.getChildAt(2).performClick()
        settle()
        val supers = home.childFragmentManager.fragments.single { it.isVisible } as MsgLikeListFragment
        waitFor { supers.mLeftAdapter.itemCount == 1 }
        assertEquals(superLiked, (supers.mLeftAdapter.items[0] as MsgResult).user_id)
    }

    @Test
    fun likeListLoadsEveryPageOnce() {
        signIn("700911002")
        val me = Account.aService.userId
        // 25 likes give pages of 10, 10 and 5.
        val liked = (1..25).map { RestData.addUser("Liked $it").also { id -> RestData.like(me, id, false) } }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val likes = MsgLikeListFragment.newInstance(MsgLikeListFragment.MSG_LIKE)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, likes).commitNow()
        waitFor { likes.mLeftAdapter.itemCount == 10 }
        val refresh = host.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        likes.onLoadMore(refresh)
        waitFor { likes.mLeftAdapter.itemCount == 20 }
        likes.onLoadMore(refresh)
        waitFor { likes.mLeftAdapter.itemCount == 25 }
        // Every user appears once, newest first, so the ids equal the list reversed.
        assertEquals(liked.reversed(), likes.mLeftAdapter.items.map { (it as MsgResult).user_id })
        // A refresh goes back to the first page only.
        likes.onRefresh(refresh)
        waitFor { likes.mLeftAdapter.itemCount == 10 }
    }

    // ---- leave messages ----

    @Test
    fun leaveMessageDetailRepliesAndChatsForVipOnly() {
        val writer = RestData.addUser("Writer")
        signIn("700912001")
        val me = Account.aService.userId
        // The message runs from the writer to the signed-in user.
        RestData.leave(writer, me, "Hello there")
        val page = open(MsgLeaveFragment.MsgLeaveType())
        val list = page.frag<MsgLeaveFragment>()
        waitFor { list.mAdapter.itemCount == 1 }
        settle()
        assertTrue(texts(page).containsAll(listOf("Writer", "Hello there")))
        tapRow(page.findViewById(R.id.like_recycler), 0)
        // The row tap starts the detail page; it is built from that intent.
        val detailPage = Robolectric.buildActivity(GeneralActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        val detail = detailPage.frag<MsgLeaveDetailFragment>()
        assertTrue(texts(detailPage).contains("Hello there"))

        // without VIP, chat and reply open the VIP screen
        tap(detail.requireView(), R.id.msg_chat)
        assertEquals(VipActivity::class.java.name, shadowOf(detailPage).nextStartedActivity.component!!.className)
        tap(detail.requireView(), R.id.msg_leave)
        // The reply box is the latest dialog; it stays open and is used again below.
        val popup = ShadowDialog.getLatestDialog().window!!.decorView
        popup.findViewById<EditText>(R.id.msg_input).setText("Hi back")
        tap(popup, R.id.msg_send)
        assertEquals(VipActivity::class.java.name, shadowOf(detailPage).nextStartedActivity.component!!.className)
        // leaves() records "from>to text", and the refused reply added nothing.
        assertEquals(listOf("$writer>$me Hello there"), RestData.leaves())

        // a VIP member (set here, standing in for a paid order) replies and chats with the writer
        Account.aService.changeInfo(vip = 1)
        // The input still holds "Hi back", so sending again with VIP stores the reply.
        tap(popup, R.id.msg_send)
        waitFor { RestData.leaves().size == 2 }
        assertEquals("$me>$writer Hi back", RestData.leaves()[1])
        tap(detail.requireView(), R.id.msg_chat)
        // The chat is started from the application, so it is read from the application's shadow.
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // The chat opens with the writer's "hx" value as its userId extra.
        assertEquals(RestData.user(writer)["hx"].asString, chat.getStringExtra("userId"))
    }

    // ---- ID verification ----

    @Test
    fun idVerificationIsFiledWithBothSidesAndThenReadOnly() {
        signIn("700914001")
        val me = Account.aService.userId
        val list = Robolectric.buildActivity(RenZhengListActivity::class.java).setup().get()
        waitFor { list.findViewById<TextView>(R.id.tv_rz).text.isNotEmpty() }
        // The first status text is kept to tell when the list later shows a different one.
        val none = list.findViewById<TextView>(R.id.tv_rz).text.toString()
        tap(list.window.decorView, R.id.lin)
        val card = Robolectric.buildActivity(IDCardActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        card.findViewById<EditText>(R.id.edi_name).setText("Li Lei")
        card.findViewById<EditText>(R.id.edi_id_card).setText("11010519900307123X")

        // the front from the camera; without a storage token the upload fails and says so
        fun front() {
            tap(card.window.decorView, R.id.iv_add_zheng)
            tapText(ShadowDialog.getLatestDialog().window!!.decorView, card.resources.getStringArray(R.array.pic_choice_types)[1])
            val shot = shadowOf(card).nextStartedActivityForResult
            shadowOf(card).receiveResult(shot.intent, 17, Intent().putExtra("image_path", image("front.jpg").path))
        }
        val token = MMKVUtil.getString("user_qiniu_token")
        // With the token blanked, the upload must fail with the error toast; the saved token is
        // then put back for the second try.
        MMKVUtil.put("user_qiniu_token", "")
        front()
        waitFor { ShadowToast.getTextOfLatestToast() == card.getString(R.string.error_upload) }
        MMKVUtil.put("user_qiniu_token", token)
        front()
        // The front is stored only when the upload succeeds.
        waitFor { RestData.user(me)["idFront"].asString.isNotEmpty() }
        // the back from the gallery
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(card.window.decorView, R.id.iv_add_fan)
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, card.resources.getStringArray(R.array.pic_choice_types)[0])
        val pick = shadowOf(card).nextStartedActivityForResult
        shadowOf(card).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image("back.jpg"))))
        waitFor { RestData.user(me)["idBack"].asString.isNotEmpty() }

        settle()
        tap(card.window.decorView, R.id.btn_submit)
        waitFor { card.isFinishing }
        // The stored filing reads as "1", the name and the id number.
        assertEquals("1 Li Lei 11010519900307123X", RestData.auth(me))

        // back on the list: pending, and the form opens read-only
        val again = Robolectric.buildActivity(RenZhengListActivity::class.java).setup().get()
        // Polls until the status text has loaded and differs from the first one.
        waitFor { again.findViewById<TextView>(R.id.tv_rz).text.let { it.isNotEmpty() && it.toString() != none } }
        tap(again.window.decorView, R.id.lin)
        val shown = Robolectric.buildActivity(IDCardActivity::class.java, shadowOf(again).nextStartedActivity).setup().get()
        // After filing, submit and the name field are disabled while the saved name still shows.
        assertFalse(shown.findViewById<View>(R.id.btn_submit).isEnabled)
        assertFalse(shown.findViewById<View>(R.id.edi_name).isEnabled)
        assertEquals("Li Lei", shown.findViewById<EditText>(R.id.edi_name).text.toString())
    }

    // ---- heartbeat, location, recommendations ----

    @Test
    fun heartbeatMarksTheUserOnlineAndKeepsTheChatAccountAndVip() {
        signIn("700915001")
        val me = Account.aService.userId
        Account.aService.changeInfo(vip = 1)
        // The heartbeat must both set lastSeen on the server and store the chat account locally.
        MainViewModel(app).startUploadHxMsgStatus()
        waitFor { RestData.user(me)["lastSeen"].asLong > 0 && !FieldAccount.accountBean.hxAccount.isNullOrEmpty() }
        assertEquals(RestData.user(me)["hx"].asString, FieldAccount.accountBean.hxAccount)
        // storing the chat account leaves the membership as it was
        assertTrue(Account.aService.isVip)
    }

    @Test
    fun locationServiceFixIsUploaded() {
        signIn("700916001")
        val me = Account.aService.userId
        // The stored allow flag, the granted permissions and the enabled GPS provider are all in
        // place before the service starts.
        SPUtils.getInstance().put("user_location_allow", true)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.5; longitude = 139.25; time = System.currentTimeMillis()
        })
        // Cleared so the wait below sees the new fix, not one left from earlier.
        MainViewModel.locationLiveData.value = null
        Robolectric.buildService(LocationService::class.java).create()
        waitFor { MainViewModel.locationLiveData.value != null }
        // The upload reads the fix published by the service, so it runs only after the fix has
        // arrived.
        MainViewModel(app).netUserLocation()
        waitFor { RestData.user(me)["longitude"].asString.isNotEmpty() }
        // The stored flag is 1, and the coordinates equal the simulated fix.
        assertEquals(listOf(1, 139.25, 35.5), RestData.user(me).let {
            listOf(it["allowLocation"].asInt, it["longitude"].asDouble, it["latitude"].asDouble)
        })
    }

    @Test
    fun recommendationsArriveAndTheirDialogsAct() {
        val fan = RestData.addUser("Fan")
        signIn("700917001")
        // The fan super-likes the signed-in user and must come back as the recommended user.
        RestData.like(fan, Account.aService.userId, true)
        val vm = MainViewModel(app)
        vm.netRecommendUser()
        vm.netRecommendApp()
        // the calls wait 10 s and 25 s before they ask
        waitFor(45) { vm.loadRecommendUserSuccess.value != null && vm.loadRecommendAppSuccess.value != null }
        val user = vm.loadRecommendUserSuccess.value!!
        assertEquals(fan, user.user_id)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val userDialog = RecommendUserDialog.newInstance(7, user)
        userDialog.show(host.supportFragmentManager, "user")
        settle()
        tap(userDialog.requireView(), R.id.dialog_ok)
        // Confirming the user dialog dismisses it.
        assertFalse(userDialog.isAdded)

        val appDialog = RecommendAppDialog.newInstance(8, vm.loadRecommendAppSuccess.value!!)
        appDialog.show(host.supportFragmentManager, "app")
        settle()
        tap(appDialog.requireView(), R.id.dialog_ok)
        val open = shadowOf(host).nextStartedActivity
        // Confirming the app dialog starts ACTION_VIEW on the recommended app's jump_url.
        assertEquals(Intent.ACTION_VIEW to vm.loadRecommendAppSuccess.value!!.jump_url, open.action to open.dataString)
    }

    // ---- single-field change ----

    @Test
    fun singleFieldChangeIsStoredAndShown() {
        signIn("700920001")
        val me = Account.aService.userId
        val home = MyHomeViewModel(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Loads the user's info into the shared static result, which is then copied to
        // UserInfo.userInfo.
        home.loadSelfInfo()
        waitFor { MyHomeViewModel.loadSelfInfoResult.value?.user_id == me }
        UserInfo.userInfo = MyHomeViewModel.loadSelfInfoResult.value

        val page = open(UserInfoChangeFragment.UserInfoChangeType(UserInfoChangeFragment.INFO_TYPE_HEIGHT, "170"))
        val change = page.frag<UserInfoChangeFragment>()
        val heights = page.resources.getStringArray(R.array.register_user_height).toList()
        // The given "170" is matched to the list entry "170cm".
        assertEquals(heights.indexOf("170cm"), change.initPos)
        tapRow(page.findViewById(R.id.recycler_view), heights.indexOf("175cm"))
        // Tapping "175cm" stores "175" without the unit, finishes the page and updates the shared
        // result.
        waitFor { RestData.user(me)["height"].asString == "175" }
        waitFor { page.isFinishing }
        assertEquals("175", MyHomeViewModel.loadSelfInfoResult.value!!.height)
    }

    @Test
    fun ageChangeIsSentAsWell() {
        signIn("700920002")
        val me = Account.aService.userId
        val page = open(UserInfoChangeFragment.UserInfoChangeType(UserInfoChangeFragment.INFO_TYPE_AGE, "25"))
        page.frag<UserInfoChangeFragment>()
        val ages = page.resources.getStringArray(R.array.register_user_age).toList()
        // The row of "40" must store age 40 on the server and close the page.
        tapRow(page.findViewById(R.id.recycler_view), ages.indexOf("40"))
        waitFor { RestData.user(me)["age"].asInt == 40 }
        waitFor { page.isFinishing }
    }

    // ---- reel test screen ----

    @Test
    fun reelTestScreenSpinsToAStop() {
        val page = open(TestFragment.TestFrag())
        page.frag<TestFragment>()
        val reel = page.findViewById<TigerRecyclerView>(R.id.recycler_test)
        assertTrue(reel.childCount > 0)
        tap(page.window.decorView, R.id.start)
        // At most 2000 steps of 30 ms, about 60 s of clock time; once the reel is over, each
        // remaining step returns at once.
        repeat(2000) {
            if (reel.isOver) return@repeat
            ShadowSystemClock.advanceBy(Duration.ofMillis(30))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(reel.isOver)
    }
}
