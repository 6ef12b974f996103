/*
 * Robolectric tests drive the "me" tab of the running app against the local ProfileState server
 * and check each result on both sides: the stored user record and what the screen or its view
 * model shows. openHome signs in, follows WelcomeActivity's started intent into MainActivity and
 * waits until MyHomeFragment shows the user. opened follows a click to the GeneralActivity it
 * starts. wheelDialog, turn and pick work wheel dialogs by touch, and pickPhoto with photoFile
 * feeds a generated PNG back through the album choice. Requests finish asynchronously, so every
 * check after an action polls with waitFor.
 */
package com.dordaza.torvozo

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.ui.common.WelcomeActivity
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.library.view.Frag
import com.dordaza.library.view.GeneralActivity
import com.dordaza.library.view.WheelSingleDialogFragment
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.torvozo.ui.account.MyGalleryFrag
import com.dordaza.torvozo.ui.account.MyHomeFragment
import com.dordaza.torvozo.ui.account.MyProfileFragment
import com.dordaza.torvozo.ui.ad.GiftFragment
import com.dordaza.torvozo.ui.game.JackPotFragment
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.torvozo.ui.like.LikeFragment
import com.dordaza.torvozo.ui.match.MatchConfigFrag
import com.dordaza.torvozo.ui.set.SetHomeFragment
import com.dordaza.widget.WheelView
import com.torvozo.R
import localserver.ProfileState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My home and the screens it opens, against the local server. */
@RunWith(RobolectricTestRunner::class)
class MyHomeTest : AppTest() {

    /**
     * A getter, so it is read again on each use and follows whichever user signIn last set; it is
     * only meaningful after signIn.
     */
    private val me get() = Account.aService.userId

    /** A signed-in user who did the match onboarding earlier starts the app and opens the "me" tab. */
    private fun openHome(phone: String, before: () -> Unit = {}): Pair<MainActivity, MyHomeFragment> {
        signIn(phone)
        // Runs after signIn so it can seed data under the new user id before any screen loads the
        // profile.
        before()
        // Set before WelcomeActivity is built so the value is already stored when that activity
        // starts.
        MMKVUtil.put("user_match_progress", 40)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop polls until
        // WelcomeActivity has started its next screen and keeps that intent.
        waitFor { next = shadowOf(welcome).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        // Built from the same intent, so MainActivity receives whatever extras WelcomeActivity put
        // into it.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        main.findViewById<View>(R.id.home_nav_user).performClick()
        var home: MyHomeFragment? = null
        waitFor {
            // MyHomeFragment sits in a child fragment manager of one of MainActivity's fragments,
            // so the search goes one level down.
            home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<MyHomeFragment>().firstOrNull()
            // The view existing is not enough: the loop also waits for the text "User <phone>",
            // which shows only once the profile request has answered and been bound.
            home?.view != null && texts(home!!.requireView()).contains("User $phone")
        }
        return main to home!!
    }

    /** The screen the click opened: the GeneralActivity started with its Frag, run until it shows. */
    private fun opened(from: Activity, click: () -> Unit): GeneralActivity {
        // The click must come first; the started intent is then taken from `from` and consumed.
        click()
        var next: Intent? = null
        waitFor { next = shadowOf(from).nextStartedActivity; next != null }
        val general = Robolectric.buildActivity(GeneralActivity::class.java, next).setup().get()
        // Returns once some fragment of the new activity has a view, so callers can look up that
        // fragment with frag().
        waitFor { general.supportFragmentManager.fragments.any { it.view != null } }
        return general
    }

    /**
     * Does not wait, and first() throws if no fragment of type F is present, so it is only called
     * after opened().
     */
    private inline fun <reified F : Fragment> FragmentActivity.frag(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun wheelDialog(fm: androidx.fragment.app.FragmentManager): WheelSingleDialogFragment {
        var d: WheelSingleDialogFragment? = null
        // Dialogs that are added but have no view yet are skipped, so the returned dialog always
        // has its wheel inflated.
        waitFor { d = fm.fragments.filterIsInstance<WheelSingleDialogFragment>().firstOrNull { it.view != null }; d != null }
        return d!!
    }

    /** Taps the row [steps] rows below (or above) the wheel's middle row, as a user does. */
    private fun turn(wheel: WheelView, steps: Int) {
        // The row height assumes five rows across a laid-out wheel; with no layout (height 0) it
        // falls back to 40 dp. For example, height 200 gives rows of 40, and steps = 2 taps y =
        // 100 + 80 = 180.
        val row = if (wheel.height > 0) wheel.height / 5f else 40 * wheel.resources.displayMetrics.density
        val y = wheel.height / 2f + steps * row
        // A down and up at the same point 10 ms apart, at x = 10, read as a tap rather than a
        // drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, y, 0))
    }

    /** Own profile and photos shown, the age wheel saved on the server, each entry opens its screen. */
    @Test
    fun myHomeShowsProfileSavesAgeAndOpensEachEntry() {
        // The photo is added to the server record before the home screen loads, so the first photo
        // request already returns it.
        val (main, home) = openHome("700300101") { ProfileState.addPhoto(me, "http://images.example/p1.jpg") }
        // The stored age is the baseline; the wheel must open on it and the save must add exactly
        // the rows turned.
        val age = ProfileState.user(me)["age"].asInt
        assertTrue(texts(home.requireView()).any { it.contains("$age") })
        // the photos load after the profile shows (a second request): wait for them, then check them
        waitFor { home.binding.uHomeImages.adapter!!.itemCount > 0 }
        assertEquals(2, home.binding.uHomeImages.adapter!!.itemCount) // the photo and the "add" cell

        // the age wheel (R.id.user_age: no view of the screen carries this id)
        home.onLazyClick(View(main).apply { id = R.id.user_age })
        // The wheel dialog is shown through the home fragment's parent manager, so it is searched
        // there.
        val dialog = wheelDialog(home.parentFragmentManager)
        val wheel = dialog.requireView().findViewById<WheelView>(R.id.dialog_wheel)
        // getValue() is used as an index into the displayed values, so the entry at the current
        // position must read as the stored age.
        assertEquals("$age", wheel.getDisplayedValues()!![wheel.getValue()])
        turn(wheel, 2)
        dialog.requireView().findViewById<View>(R.id.dialog_ok).performClick()
        // Two rows down must store age + 2 (for example 30 becomes 32); the screen text is checked
        // only after the server has it.
        waitFor { ProfileState.user(me)["age"].asInt == age + 2 }
        waitFor { home.binding.uHomeBase.text.contains("${age + 2}") }

        // Each pair is a clickable view and the Frag class expected in the "args_frag" extra of
        // the intent its click starts; none of these activities is built.
        val entries = listOf<Pair<View, Class<out Frag>>>(
            home.binding.uHomeHead to MyGalleryFrag::class.java,
            home.binding.uHomeLike to LikeFragment.LikeFrag::class.java,
            home.binding.uHomeBanner to GiftFragment.PageGiftType::class.java,
            home.binding.uHomeCert to MyProfileFragment.MyProfileFrag::class.java,
            home.binding.titleBar.actionView to MyProfileFragment.MyProfileFrag::class.java,
            home.binding.uHomeDynamic to MatchConfigFrag::class.java,
            home.binding.uHomeGift to com.dordaza.torvozo.ui.like.GiftFragment.GiftFrag::class.java,
            home.binding.uHomeSet to SetHomeFragment.SetType::class.java,
            home.binding.gameJackpotEnter to JackPotFragment.JackPotType::class.java,
        )
        // nextStartedActivity consumes each intent, so every pass sees only the intent of its own
        // click.
        for ((view, frag) in entries) {
            view.performClick()
            var next: Intent? = null
            waitFor { next = shadowOf(main).nextStartedActivity; next != null }
            val opened = next!!.getParcelableExtra<Frag>("args_frag")!!
            assertEquals(frag, opened.javaClass)
            // The gallery entry must hand over exactly the one photo seeded in openHome.
            if (opened is MyGalleryFrag) assertEquals(listOf("http://images.example/p1.jpg"), opened.images.map { it.img_url })
        }

        // a photo opens the viewer
        home.binding.uHomeImages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.item_image).performClick()
        // The viewer counts as open once Robolectric's latest dialog is showing.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    }

    /** Both tabs' wheels, the nickname and the birthday saved through POST api/v3/user and shown after a reload. */
    @Test
    fun profileEditsAreSavedAndShownAgain() {
        val (main, home) = openHome("700300102")
        // The certification entry opens the profile editor on its second page (child 1 of the
        // switcher).
        var general = opened(main) { home.binding.uHomeCert.performClick() }
        var profile = general.frag<MyProfileFragment>()
        assertEquals(1, profile.binding.switcher.displayedChild)
        // The wheel's entries come from this array, so the expected stored text is read by index.
        val eduValues = profile.resources.getStringArray(R.array.register_user_edu)
        // Two rows from the opening position must land on entry 2 of the array.
        pick(profile, profile.binding.editObjEduc, 2)
        // The title bar action saves; the server field and the home view model are then polled in
        // that order.
        profile.binding.titleBar.actionView.performClick()
        waitFor { ProfileState.user(me)["match_profile"].asJsonObject["education"].asString == eduValues[2] }
        waitFor { home.vModel.currentUser?.match_profile?.education == eduValues[2] }

        // The title bar action of the home screen opens the same editor on its first page (child
        // 0).
        general = opened(main) { home.binding.titleBar.actionView.performClick() }
        profile = general.frag()
        assertEquals(0, profile.binding.switcher.displayedChild)
        pick(profile, profile.binding.editHeight, 3)
        pick(profile, profile.binding.editEduc, 3)
        profile.binding.editNick.performClick()
        // The nickname dialog is found by its tag "nickdialog" once it has a view.
        waitFor { profile.parentFragmentManager.findFragmentByTag("nickdialog")?.view != null }
        val nick = profile.parentFragmentManager.findFragmentByTag("nickdialog")!!.requireView()
        nick.findViewById<android.widget.EditText>(R.id.dialog_content).setText("Neo")
        nick.findViewById<View>(R.id.dialog_ok).performClick()
        profile.binding.editBirthday.performClick()
        // The birthday picker is a field of the profile fragment, not a fragment looked up by
        // type.
        waitFor { profile.DateWheelDialog.view != null }
        val date = profile.DateWheelDialog.requireView()
        // One row up on the year wheel and one down on the month wheel; together with the other
        // picks they must give the stored values asserted below.
        turn(date.findViewById(R.id.dialog_year), -1)
        turn(date.findViewById(R.id.dialog_month), 1)
        date.findViewById<View>(R.id.dialog_ok).performClick()
        profile.binding.titleBar.actionView.performClick()
        // Waits on the name only; the other fields come from the same saved snapshot, so they are
        // asserted directly.
        waitFor { ProfileState.user(me)["true_name"].asString == "Neo" }
        val saved = ProfileState.user(me)
        assertEquals("143", saved["height"].asString)
        assertEquals(eduValues[3], saved["education"].asString)
        assertEquals("1994-07-01", saved["birthday"].asString)

        // Waiting until the home view model has the new name makes sure the reload has happened
        // before the editor opens again.
        waitFor { home.vModel.currentUser?.true_name == "Neo" }
        general = opened(main) { home.binding.titleBar.actionView.performClick() }
        profile = general.frag()
        val shown = texts(profile.requireView())
        // The failure message lists every text shown; height is expected with its "cm" unit, while
        // the server stores the bare number.
        assertTrue(shown.toString(), shown.containsAll(listOf("Neo", "143cm", eduValues[3], "1994-07-01")))
        // each wheel opens on its own field's value
        profile.binding.editEduc.performClick()
        // Only the education wheel is opened; it must start on eduValues[3], not on the value of
        // another field.
        val wheel = wheelDialog(profile.parentFragmentManager).requireView().findViewById<WheelView>(R.id.dialog_wheel)
        assertEquals(eduValues[3], wheel.getDisplayedValues()!![wheel.getValue()])
    }

    /** Opens the row's wheel, turns it [steps] rows from where it opened and confirms. */
    private fun pick(profile: MyProfileFragment, row: View, steps: Int) {
        // Each call opens one wheel, turns it relative to where it opened, confirms, and waits for
        // it to close.
        row.performClick()
        val dialog = wheelDialog(profile.parentFragmentManager)
        turn(dialog.requireView().findViewById(R.id.dialog_wheel), steps)
        dialog.requireView().findViewById<View>(R.id.dialog_ok).performClick()
        // Waiting until no wheel dialog is left keeps the next wheelDialog() from finding this
        // closing one.
        waitFor { profile.parentFragmentManager.fragments.none { it is WheelSingleDialogFragment } }
    }

    /** The picker stand-in's gallery hands back [file] for the menu entry "Choose from album". */
    private fun pickPhoto(activity: Activity, file: java.io.File) {
        // Permissions are granted before the menu entry is tapped, so the pick request goes out
        // without being stopped.
        shadowOf(activity.application).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA
        )
        // The menu is the dialog opened by the caller's click; this method does not open it.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val menu = ShadowDialog.getLatestDialog().window!!.decorView
        // Entry 0 of pic_choice_types is the album choice; its text is how the menu row is found.
        val album = activity.resources.getStringArray(R.array.pic_choice_types)[0]
        // findViewsWithText matches views by text; first() throws if the menu has no such row.
        val item = ArrayList<View>().also { menu.findViewsWithText(it, album, View.FIND_VIEWS_WITH_TEXT) }.first()
        item.performClick()
        var pick: Intent? = null
        // peek leaves the request in place so receiveResult can answer it.
        waitFor { pick = shadowOf(activity).peekNextStartedActivityForResult()?.intent; pick != null }
        assertEquals(Intent.ACTION_PICK, pick!!.action)
        // Answers the ACTION_PICK request with RESULT_OK and the file's URI, as a gallery would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(file)))
    }

    private fun photoFile(name: String): java.io.File {
        // The file is created in the app's cache directory; the same name overwrites the earlier
        // file.
        val file = java.io.File(org.robolectric.RuntimeEnvironment.getApplication().cacheDir, name)
        // A 4×4 ARGB bitmap compressed as PNG gives a small, valid image whose bytes are compared
        // after the upload.
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** A picked photo is uploaded, stored by addimage and shown in the grid; preview; delete. */
    @Test
    fun galleryAddsPreviewsAndDeletesPhotos() {
        val (main, home) = openHome("700300103")
        val general = opened(main) { home.binding.uHomeHead.performClick() }
        val gallery = general.frag<com.dordaza.torvozo.ui.account.MyGalleryFragment>()
        val grid = gallery.binding.recyclerGallery
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        // Tapping the first, empty slot opens the photo menu that pickPhoto answers.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.gallery_image).performClick()
        val file = photoFile("me.png")
        pickPhoto(general, file)

        // Upload and addimage both finish before photo_array has one entry.
        waitFor { ProfileState.user(me)["photo_array"].asJsonArray.size() == 1 }
        val url = ProfileState.user(me)["photo_array"].asJsonArray[0].asJsonObject["img_url"].asString
        assertTrue(url, url.startsWith("http://images.example/") && url.endsWith(".png"))
        // The upload key is the URL without its host prefix; the stored bytes must equal the
        // file's exactly.
        assertTrue(ProfileState.upload(url.removePrefix("http://images.example/"))!!.contentEquals(file.readBytes()))
        waitFor { gallery.vModel.images[0].img_url == url }
        assertEquals(9, grid.adapter!!.itemCount) // the reload keeps nine slots
        // Once a photo exists, the photo tip on the home screen hides.
        waitFor { home.binding.uHomePhotoTip.visibility == View.GONE }

        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.gallery_image).performClick()
        // The preview counts as open when the latest dialog's window has a view hierarchy.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { it is android.view.ViewGroup } == true }

        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.gallery_item_delete).performClick()
        waitFor { ProfileState.user(me)["photo_array"].asJsonArray.size() == 0 }
        // A slot whose id is 0 is an empty slot again.
        waitFor { gallery.vModel.images[0].id == 0 }
        waitFor { home.binding.uHomePhotoTip.visibility == View.VISIBLE } // no photo left: the tip shows again
    }

    /** The review status shows; a new avatar is uploaded, stored for review and shown. */
    @Test
    fun avatarIsUploadedAndShown() {
        val (main, home) = openHome("700300104")
        // profile is the GeneralActivity hosting MyProfileFragment; the avatar screen is opened
        // from it.
        val profile = opened(main) { home.binding.uHomeCert.performClick() }
        val general = opened(profile) { profile.frag<MyProfileFragment>().binding.editHead.performClick() }
        val audit = general.frag<com.dordaza.torvozo.ui.account.MyAuditFragment>()
        // Before any upload, the review status reads as waiting.
        assertEquals(general.getString(R.string.audit_status_wait), audit.binding.auditStatus.text.toString())
        audit.binding.auditImage.performClick()
        pickPhoto(general, photoFile("face.jpg"))
        // Polls until the stored avatar URL carries the picked file's .jpg extension.
        waitFor { ProfileState.user(me)["img_url"].asString.endsWith(".jpg") }
        val url = ProfileState.user(me)["img_url"].asString
        // A new avatar is stored with review_status 0.
        assertEquals(0, ProfileState.user(me)["review_status"].asInt)
        // The local account's avatar and the home view model must both show the server URL.
        waitFor { Account.aService.avatar == url }
        waitFor { home.vModel.currentUser?.img_url == url }
    }

    /** The match records page by page, multi-select delete on the server, a tap opens the user. */
    @Test
    fun matchRecordsPageDeleteAndOpen() {
        val others = ArrayList<Int>()
        val (main, home) = openHome("700300105") {
            // Twelve users are added in order, so others[11] is the newest match and others[0] the
            // oldest.
            repeat(12) { others += ProfileState.newUser("Match $it", "\u5973"); ProfileState.addMatch(me, others.last()) }
        }
        val general = opened(main) { home.binding.uHomeDynamic.performClick() }
        val records = general.frag<com.dordaza.torvozo.ui.match.MatchConfigFragment>()
        // The first page holds 10 of the 12 records.
        waitFor { records.mAdapter.itemCount == 10 }
        assertTrue(texts(records.requireView()).contains("Match 11")) // newest first
        // onLoadMore is called directly; the second page brings the last 2.
        records.onLoadMore(records.binding.refreshLayout)
        waitFor { records.mAdapter.itemCount == 12 }

        // The title bar action turns on multi-select, which makes each row's check box visible.
        records.binding.titleBar.actionView.performClick()
        val grid = records.binding.recyclerMatch
        // Newest first, rows 0 and 1 are others[11] and others[10]; those two are deleted.
        for (pos in 0..1) {
            grid.scrollToPosition(pos)
            waitFor { grid.findViewHolderForAdapterPosition(pos)?.itemView?.findViewById<View>(R.id.item_check)?.visibility == View.VISIBLE }
            // Each row is scrolled into view and waited for before its box is ticked, since a
            // holder off screen is null.
            grid.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<android.widget.CompoundButton>(R.id.item_check).isChecked = true
        }
        records.binding.submitDelete.performClick()
        waitFor { ProfileState.matches(me).size == 10 }
        // The ten left must be exactly others[0] to others[9].
        assertTrue(ProfileState.matches(me).containsAll(others.subList(0, 10)))
        assertEquals(10, records.mAdapter.itemCount)

        // The second tap leaves multi-select, so a row tap opens the user.
        records.binding.titleBar.actionView.performClick()
        waitFor { grid.findViewHolderForAdapterPosition(0) != null }
        // After the delete, row 0 is the newest remaining match, others[9], which the detail
        // intent must carry.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var next: Intent? = null
        waitFor { next = shadowOf(general).nextStartedActivity; next != null }
        val target = next!!.getParcelableExtra<com.dordaza.torvozo.ui.account.AccountDetailFragment.AccountDetailType>("args_frag")!!
        assertEquals(others[9], target.userId)
    }

    /**
     * Types 1 and 2 add 10, type 3 adds 2, type 4 sets 100; the local percent moves only with a
     * reward, which is shown and stored; at 100 nothing is sent.
     */
    @Test
    fun percentRuleAndReward() {
        // The numbers expected below fit a base of 40 from user_match_progress while the local
        // percent is unset: type 3 gives 40 + 2 = 42, type 2 gives 40 + 10 = 50, then type 1 gives
        // the stored 50 + 10 = 60.
        signIn("700300106")
        MMKVUtil.put("user_match_progress", 40)
        fun upload(type: Int, percent: Int) {
            com.dordaza.dilmil.ui.java_ui.UploadPercentUtil.doUpload(type)
            waitFor { ProfileState.user(me)["percent"].asInt == percent }
        }
        upload(3, 42)     // no chat unlocked yet: no reward, the local percent stays unset
        // Idles the main looper so any reward work posted after the upload runs before the local
        // value is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // -1 is the default, so this shows that nothing was stored.
        assertEquals(-1, MMKVUtil.getInt("sp_user_percent", -1))
        val before = ProfileState.user(me)["wallet"].asJsonObject["wallet_balance"].asBigDecimal
        upload(2, 50)     // the profile is complete: rewarded
        waitFor { MMKVUtil.getInt("sp_user_percent", -1) == 50 }
        val balance = ProfileState.user(me)["wallet"].asJsonObject["wallet_balance"].asBigDecimal
        assertTrue(balance > before)
        // compareTo ignores the scale of the BigDecimal, so 5 and 5.00 count as equal.
        waitFor { com.dordaza.torvozo.config.Field.wallet.coin.compareTo(balance) == 0 }
        // The reward is the balance difference as an integer; the latest toast must show it.
        val reward = (balance - before).toBigInteger().toString()
        waitFor { org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.let { texts(it) }?.any { it.contains(reward) } == true }
        upload(1, 60)     // no photo yet: 50 + 10 sent, not stored
        assertEquals(50, MMKVUtil.getInt("sp_user_percent", -1))
        MMKVUtil.put("sp_user_percent", 100)
        com.dordaza.dilmil.ui.java_ui.UploadPercentUtil.doUpload(2)
        // waitFor cannot wait for something not happening, so the test sleeps, idles and then
        // checks that the server still holds 60.
        Thread.sleep(500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(60, ProfileState.user(me)["percent"].asInt)
        MMKVUtil.put("sp_user_percent", 50)
        // Type 4 sets 100 whatever the base; the local percent is lowered first so this request is
        // sent.
        upload(4, 100)
    }
}
