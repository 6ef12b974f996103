/*
 * Drives the older intro, login and registration screens under Robolectric, each opened through
 * its own entry point. The tests check what each screen shows, which page it starts next, and what
 * the local server then holds for the signed-in user. The helpers chain together: open or host
 * builds the host activity, frag fetches its fragment, typeIn, tap, choose and clickText act on
 * views as a user would, next waits for the page that gets started, and descriptor reads which
 * fragment that page will host. server reads the record of the current account id, so it is only
 * meaningful after a sign-in.
 */
package com.dordaza.torvozo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.media.FaceDetector
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dordaza.account.config.FieldAccount
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.auth.CertAuthViewModel
import com.dordaza.dilmil.ui.common.LocationFragment
import com.dordaza.dilmil.ui.common.NoticeAcceptFragment
import com.dordaza.dilmil.ui.splash.SplashActivity
import com.dordaza.dilmil.ui.user.RegPrefectFragment
import com.dordaza.dilmil.ui.user.RegisterPhotoRuleFragment
import com.dordaza.dilmil.ui.user.RegisterStepFourFragment
import com.dordaza.dilmil.ui.user.RegisterStepOneFragment
import com.dordaza.dilmil.ui.user.RegisterStepThreeFragment
import com.dordaza.dilmil.ui.user.RegisterStepTwoFragment
import com.dordaza.dilmil.ui.user.RegisterVerifyPhoneFragment
import com.dordaza.dilmil.ui.user.UserLoginHomeFragment
import com.dordaza.dilmil.ui.user.UserLoginWithPrxdFragment
import com.dordaza.lib.utils.SPUtils
import com.dordaza.library.net.NetHeaderInterceptor
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.library.view.GeneralActivity
import com.dordaza.library.view.WheelDateDialogFragment
import com.dordaza.mvvm.act.Common
import com.dordaza.torvozo.testing.AppTest
import com.dordaza.torvozo.ui.account.MyAuditFragment
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.torvozo.ui.set.SetBindViewModel
import com.google.gson.JsonObject
import com.torvozo.R
import localserver.LegacyState
import localserver.LocalServer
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.time.LocalDate
import javax.imageio.ImageIO

/** The legacy intro, login and registration screens, each from its own entry. */
@RunWith(RobolectricTestRunner::class)
class LegacyTest : AppTest() {

    /**
     * A getter evaluated on each access, so it always returns the application Robolectric built
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** What the start-up leaves behind for a user who agreed earlier: the clients built, nobody signed in. */
    @Before
    fun startedUp() {
        // Every test starts signed out; tests that need an account sign in themselves.
        FieldAccount.logout()
        MMKVUtil.put("isFirstCome", false)
        // The instance is discarded, so only the side effects of constructing it matter here.
        NetConfig()
        NetHeaderInterceptor.init(app)
    }

    /**
     * Runs the tasks already due on the main looper; anything posted with a delay still needs the
     * clock advanced.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A user's tap: later than the last one (the app drops taps within 500 ms), then the looper runs. */
    private fun tap(v: View) {
        // One whole second is twice the window, so consecutive taps in one test never fall inside
        // it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // performClick fires the listener even on a disabled view, so this check stops the test
        // from doing what a user could not.
        assertTrue("$v not clickable", v.isEnabled)
        v.performClick()
        idle()
    }

    /** The fragment's own entry: its descriptor through Common.start, then the host page it asks for. */
    private fun open(type: Common.Type): GeneralActivity {
        // Robolectric does not launch started activities, so the intent Common.start issued is
        // read back from the application's shadow and built by hand.
        Common.start(app, type)
        return host(shadowOf(app).nextStartedActivity)
    }

    private fun host(intent: Intent): GeneralActivity {
        // setup() runs create, start, post-create, resume and visible, so once the looper has
        // idled the hosted fragment's view exists.
        val host = Robolectric.buildActivity(GeneralActivity::class.java, intent).setup().get()
        idle()
        return host
    }

    /**
     * last() picks the newest matching fragment when the host holds several of them, and it throws
     * if none is attached.
     */
    private inline fun <reified F : Fragment> frag(host: AppCompatActivity): F =
        host.supportFragmentManager.fragments.filterIsInstance<F>().last()

    /** The next page [from] starts, waiting for the network when needed. */
    private fun next(from: Activity): Intent {
        var next: Intent? = null
        // Polls because the page may start only after a network reply; nextStartedActivity removes
        // the intent it returns, so each start is seen exactly once.
        waitFor { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * The started page's args_frag extra is the fragment's type object. Tests check its class to
     * learn which fragment the host will show without building the host. The result is null when
     * the intent has no extras.
     */
    private fun descriptor(intent: Intent): Any? = intent.extras?.get("args_frag")

    private fun <V : View> find(root: View, id: Int): V {
        val all = mutableListOf<View>()
        fun walk(v: View) {
            // isShown requires the view and every ancestor to be visible, which passes over
            // same-id views on hidden pages of a switcher or pager.
            if (v.id == id && v.isShown) all += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        // first() throws if no shown view has the id. The cast is unchecked, so a wrong type only
        // fails where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        return all.first() as V
    }

    /**
     * The text is set directly, with no focus change or key events; TextWatchers on the field
     * still run.
     */
    private fun typeIn(root: View, id: Int, text: String) = find<EditText>(root, id).setText(text)

    /** Taps the row showing [text] in a list the screen shows. */
    private fun choose(list: RecyclerView, text: String? = null): String {
        // Rows become children only after a layout pass, so an exact 1080 by 4000 px pass is
        // forced here. Rows laid out beyond 4000 px would not be children and cannot be chosen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // With text null the first row is taken; otherwise the first row whose texts include it.
        // first() throws if no row matches.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { text == null || texts(it).contains(text) }
        // The row's first text is returned so callers can compare it with what the server stored.
        val shown = texts(row).first()
        tap(row)
        return shown
    }

    private fun clickText(root: View, text: String) {
        fun walk(v: View): View? {
            // Children are searched before the view itself, depth first, so the innermost
            // clickable view holding the text wins over any clickable container around it.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return if (v.hasOnClickListeners() && texts(v).contains(text)) v else null
        }
        // The error lists the texts that were found, so a missing label shows what the screen
        // offered instead.
        tap(walk(root) ?: error("no '$text' in " + texts(root)))
    }

    /** Confirms the date wheel the screen opened, on its preset date. */
    private fun confirmDate(owner: Fragment) {
        // The wheel is a child fragment of the screen that opened it, so it is looked up in that
        // fragment's child manager.
        val wheel = owner.childFragmentManager.fragments.filterIsInstance<WheelDateDialogFragment>().last()
        tap(wheel.requireDialog().findViewById(R.id.dialog_ok))
    }

    /**
     * Keyed by the current account's user id, so it reads the server-side record of whoever signed
     * in last.
     */
    private fun server(): JsonObject = LegacyState.user(Account.aService.userId)

    @Test
    fun splashGuideEndsAtLoginHomeOrMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val pager = splash.findViewById<ViewPager>(R.id.view_pager)
        val dots = splash.findViewById<RadioGroup>(R.id.pager_indicator)
        // Three guide pages must pair one to one with three indicator dots.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(3, dots.childCount)
        // Jumping straight to the last page checks that the indicator follows the pager.
        // submit_guide is only found on that page, since find ignores views that are not shown.
        pager.currentItem = 2
        idle()
        assertTrue((dots.getChildAt(2) as RadioButton).isChecked)
        tap(find(pager, R.id.submit_guide))
        val login = next(splash)
        assertTrue(descriptor(login) is UserLoginHomeFragment.UserLoginHomeType)
        // Leaving the guide for login home also finishes the splash.
        assertTrue(splash.isFinishing)
        // single() fails unless exactly one login home fragment is hosted.
        host(login).supportFragmentManager.fragments.single { it is UserLoginHomeFragment }

        // Once an account is signed in, the same guide button leads straight to MainActivity
        // instead of a fragment host.
        signIn("700100101")
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        again.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        idle()
        tap(find(again.findViewById(R.id.view_pager), R.id.submit_guide))
        assertEquals(MainActivity::class.java.name, next(again).component!!.className)
    }

    /**
     * Resources resolve with the zh-rCN qualifier, and each expected string is read through
     * getString under the same configuration, so it matches whatever the screen shows.
     */
    @Test
    @Config(qualifiers = "zh-rCN")
    fun loginHomeAgreementGatesPhoneAndThirdParty() {
        val host = open(UserLoginHomeFragment.UserLoginHomeType())
        val root = frag<UserLoginHomeFragment>(host).requireView()
        println("login home: " + texts(host))
        // The login home pager has four pages, one more than the splash guide.
        assertEquals(4, root.findViewById<ViewPager>(R.id.view_pager).adapter!!.count)
        assertEquals(4, root.findViewById<RadioGroup>(R.id.pager_indicator).childCount)
        // With the agreement box unchecked, the phone button only toasts; the null started intent
        // proves no page opened.
        tap(root.findViewById(R.id.login_phone))
        assertEquals(app.getString(R.string.login_agreement_toast), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(host).nextStartedActivity)

        // The box is set directly rather than tapped, and the next tap then starts phone
        // verification.
        root.findViewById<CheckBox>(R.id.login_agreement_cb).isChecked = true
        tap(root.findViewById(R.id.login_phone))
        assertTrue(descriptor(next(host)) is RegisterVerifyPhoneFragment.RegisterVerifyPhoneType)

        val third = root.findViewById<View>(R.id.login_third)
        assertTrue(third.isShown)
        // With neither app installed on the Robolectric device, each of these two choices ends in
        // its own not-installed toast.
        for ((item, toast) in listOf(R.string.user_login_with_wx to R.string.user_login_not_installed_wx,
                R.string.user_login_with_qq to R.string.user_login_not_installed_qq)) {
            tap(third)
            // Each tap on the third-party row opens a new dialog, so the choice is searched for in
            // the latest one.
            clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(item))
            assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
        }
        // with Alipay on the device its authorisation runs, and the stand-in refuses it: nobody signs in
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        // Reset so the toast read next can only come from this attempt.
        ShadowToast.reset()
        tap(third)
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.user_login_with_zfb))
        assertEquals(app.getString(R.string.user_login_not_installed_zfb), ShadowToast.getTextOfLatestToast())
        assertFalse(FieldAccount.isLogin())
        assertNull(shadowOf(host).nextStartedActivity)

        tap(third)
        // The partner choice in the same dialog starts the partner login page.
        clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.user_login_with_prxd))
        assertTrue(descriptor(next(host)) is UserLoginWithPrxdFragment.UserLoginWithPrxdType)

        // an account that bound Alipay in settings signs in with it on a fresh start and goes home
        signIn("700100102")
        var bound: Boolean? = null
        // The settings view model is driven with an auth code directly, and its callback's result
        // is polled until the bind reports true.
        SetBindViewModel(app).loadAuthCodeSuccess(CertAuthViewModel.LOGIN_TYPE_ALI, "zfb-code", null) { bound = it }
        waitFor { bound == true }
        FieldAccount.logout()
        val login = frag<UserLoginHomeFragment>(host)
        // The login screen's own view model takes the same auth code, with the fragment's success
        // handler as the callback, so no third-party app is involved.
        login.vModel.loadAuthCodeSuccess(CertAuthViewModel.LOGIN_TYPE_ALI, "zfb-code", null) { login.thirdLoginSuccess(it) }
        assertEquals(MainActivity::class.java.name, next(host).component!!.className)
    }

    @Test
    fun partnerLoginRegistersAndRoutesByStatus() {
        val host = open(UserLoginWithPrxdFragment.UserLoginWithPrxdType())
        val root = frag<UserLoginWithPrxdFragment>(host).requireView()
        typeIn(root, R.id.et_phone, "13800001111")
        typeIn(root, R.id.et_password, "secret1")
        tap(root.findViewById(R.id.login_tv))
        // a new account still has its profile to fill in
        assertTrue(descriptor(next(host)) is RegPrefectFragment.RegPrefectType)
        // Routing to the profile form also closes the partner login host.
        assertTrue(host.isFinishing)
        val user = server()
        assertEquals("13800001111", user.get("phone").asString)
        // The server must have assigned a non-empty partner id to the new record.
        assertTrue(user.get("prxdId").asString.isNotEmpty())
        // The session token is persisted under user_storage_token and must equal the one
        // FieldAccount holds.
        assertEquals(FieldAccount.token, MMKVUtil.getString("user_storage_token"))
    }

    @Test
    fun stepOneOpensPhoneRegistrationBySms() {
        val one = open(RegisterStepOneFragment.RegisterStepOneType())
        // Step one's button starts a new host for phone verification.
        tap(frag<RegisterStepOneFragment>(one).requireView().findViewById(R.id.register_one_submit))
        val host = host(next(one))
        val root = frag<RegisterVerifyPhoneFragment>(host).requireView()
        typeIn(root, R.id.input_phone, "700300400")
        tap(root.findViewById(R.id.submit_phone))
        // Without the agreement checked, the first submit only shows the agreement toast.
        assertEquals(app.getString(R.string.login_agreement_toast), ShadowToast.getTextOfLatestToast())
        root.findViewById<CheckBox>(R.id.reg_agreement).isChecked = true
        tap(root.findViewById(R.id.submit_phone))
        // The code page is the switcher's second child, and it appears only after the SMS request
        // returns.
        waitFor { root.findViewById<ViewSwitcher>(R.id.view_switcher).displayedChild == 1 }
        println("code page: " + texts(root))
        // The code group holds exactly one EditText. Filling it with the code the local server
        // issued for that number is enough to move on, with no submit tap.
        val code = root.findViewById<ViewGroup>(R.id.verify_code_input)
        (0 until code.childCount).map { code.getChildAt(it) }.filterIsInstance<EditText>().single()
            .setText(LocalServer.smsCode("700300400"))
        assertTrue(descriptor(next(host)) is RegPrefectFragment.RegPrefectType)
        assertEquals("700300400", server().get("phone").asString)
    }

    @Test
    fun prefectFormCompletesProfileAndGoesHome() {
        signIn("700500600", complete = false)
        val host = open(RegPrefectFragment.RegPrefectType())
        val frag = frag<RegPrefectFragment>(host)
        val root = frag.requireView()
        typeIn(root, R.id.reg_nick, "Mei")
        // check() selects the radio directly; a RadioGroup needs no tap.
        root.findViewById<RadioGroup>(R.id.reg_sex).check(R.id.reg_sex_woman)
        tap(root.findViewById(R.id.reg_birthday))
        confirmDate(frag)
        tap(root.findViewById(R.id.submit_prefect))
        val home = next(host)
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        val user = server()
        assertEquals("Mei", user.get("trueName").asString)
        assertEquals("\u5973", user.get("gender").asString)
        // The server's birthday must equal whatever text the field shows after the preset date is
        // confirmed.
        assertEquals(root.findViewById<TextView>(R.id.reg_birthday).text.toString(), user.get("birthday").asString)
        // Completing the form sets the account status to 1.
        assertEquals(1, user.get("status").asInt)
    }

    /** Step two up to the birthday, the date wheel confirmed (it enables the birthday's button). */
    private fun toBirthday(): Pair<GeneralActivity, View> {
        val host = open(RegisterStepTwoFragment.RegisterStepTwoType())
        val frag = frag<RegisterStepTwoFragment>(host)
        val root = frag.requireView()
        typeIn(root, R.id.input_user_first_name, "Ann")
        typeIn(root, R.id.input_user_last_name, "Lee")
        // The email field and its button appear only after the name step, so they are located with
        // find, which skips views that are not shown.
        tap(root.findViewById(R.id.submit_user_name))
        typeIn(root, R.id.input_user_email, "ann@example.com")
        tap(find(root, R.id.submit_user_email))
        tap(find(root, R.id.input_user_birthday_year))
        confirmDate(frag)
        return host to root
    }

    @Test
    fun stepTwoAsksNameEmailBirthdayGenderThenLocation() {
        signIn("700600700", complete = false)
        val (host, root) = toBirthday()
        val birthday = root.findViewById<TextView>(R.id.input_user_birthday_year).text.toString()
        tap(root.findViewById(R.id.submit_user_birthday))
        assertEquals("\u5973", choose(root.findViewById(R.id.recycle_view_sex), "\u5973"))
        // The same list is reused for the place step after gender, and index 1 of the province
        // array is picked by its text.
        val place = host.resources.getStringArray(R.array.register_user_province)[1]
        assertEquals(place, choose(root.findViewById(R.id.recycle_view_sex), place))
        assertTrue(descriptor(next(host)) is LocationFragment.LocationType)
        val user = server()
        // First and last names are stored joined with no space: Ann and Lee become AnnLee.
        assertEquals("AnnLee", user.get("trueName").asString)
        assertEquals("ann@example.com", user.get("email").asString)
        assertEquals(birthday, user.get("birthday").asString)
        assertEquals("\u5973", user.get("gender").asString)
        assertEquals(place, user.get("livePlace").asString)
        assertEquals(1, user.get("status").asInt)
    }

    @Test
    fun birthdayAcceptsAges18To80() {
        val (host, root) = toBirthday()
        // Each bound is bracketed by one day. A birthday exactly 18 years ago passes, and one day
        // later the user is still 17 and refused. Exactly 81 years ago plus a day is still 80 and
        // passes, while exactly 81 years ago is refused.
        val today = LocalDate.now()
        val cases = listOf(
            today.minusYears(18) to null,
            today.minusYears(18).plusDays(1) to R.string.register_user_birthday_error_b,
            today.minusYears(81).plusDays(1) to null,
            today.minusYears(81) to R.string.register_user_birthday_error_t)
        for ((day, refusal) in cases) {
            // Cleared so that a refusal toast left from the previous case cannot match.
            ShadowToast.reset()
            // Month and day are unpadded ints, so month 6, day 5 is written as year-6-5.
            root.findViewById<TextView>(R.id.input_user_birthday_year).text = "${day.year}-${day.monthValue}-${day.dayOfMonth}"
            tap(root.findViewById(R.id.submit_user_birthday))
            val switcher = root.findViewById<ViewSwitcher>(R.id.view_switcher02)
            if (refusal == null) {
                // Acceptance moves the switcher to its second page, and back returns to the
                // birthday page for the next case.
                assertEquals("$day", 1, switcher.displayedChild)
                host.onBackPressed()
                idle()
            } else {
                // A refusal keeps the birthday page and shows the toast for that bound.
                assertEquals("$day", 0, switcher.displayedChild)
                assertEquals(app.getString(refusal), ShadowToast.getTextOfLatestToast())
            }
        }
    }

    @Test
    fun locationAllowedUploadsTheFixThenNoticesAccepted() {
        signIn("700700800", complete = false)
        // Both location permissions are granted up front, so the screen is not held up by a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A GPS fix stamped with the current time, registered as the provider's last known
        // location.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.5
            longitude = 139.25
            time = System.currentTimeMillis()
        })
        val host = open(LocationFragment.LocationType())
        tap(frag<LocationFragment>(host).requireView().findViewById(R.id.submit_location))
        val notice = host(next(host).also { assertTrue(descriptor(it) is NoticeAcceptFragment.NoticeAcceptType) })
        var user = server()
        assertEquals(1, user.get("allowLocation").asInt)
        // The uploaded coordinates must equal the fix within 1e-9.
        assertEquals(35.5, user.get("latitude").asDouble, 1e-9)
        assertEquals(139.25, user.get("longitude").asDouble, 1e-9)
        assertTrue(SPUtils.getInstance().getBoolean("user_location_allow", false))

        tap(frag<NoticeAcceptFragment>(notice).requireView().findViewById(R.id.submit_accept))
        assertTrue(descriptor(next(notice)) is MyAuditFragment.MyAuditType)
        assertEquals(1, server().get("allowNoti").asInt)
    }

    @Test
    fun locationDeniedGoesToStepFourWhichAsksEveryChoice() {
        signIn("700800900", complete = false)
        val host = open(LocationFragment.LocationType())
        tap(frag<LocationFragment>(host).requireView().findViewById(R.id.submit_location_not))
        // The read defaults to true, so false proves the flag was written as false and not merely
        // absent.
        assertFalse(SPUtils.getInstance().getBoolean("user_location_allow", true))
        val four = host(next(host).also { assertTrue(descriptor(it) is RegisterStepFourFragment.RegisterStepFourType) })
        val root = frag<RegisterStepFourFragment>(four).requireView()
        val titles = mutableListOf<String>()
        val picked = mutableListOf<String>()
        // All six steps reuse one title bar and one list; each pass records the title shown and
        // picks that list's first row.
        repeat(6) {
            titles += texts(root.findViewById(R.id.title_bar)).first()
            picked += choose(root.findViewById(R.id.other_recycler))
        }
        assertEquals(listOf(R.string.register_user_community, R.string.register_user_live_place, R.string.register_user_edu,
            R.string.register_user_hometown, R.string.register_user_height, R.string.register_user_job).map { app.getString(it) }, titles)
        assertTrue(descriptor(next(four)) is NoticeAcceptFragment.NoticeAcceptType)
        val user = server()
        // The height row shows a cm suffix that the stored value lacks, so a row reading 170cm
        // compares as 170.
        picked[4] = picked[4].replace("cm", "")
        assertEquals(picked, listOf("community", "livePlace", "education", "hometown", "height", "job").map { user.get(it).asString })
        // Finishing step four leaves the account at status 3.
        assertEquals(3, user.get("status").asInt)
    }

    /** Robolectric has no native face engine: the test says how many faces the photo shows. */
    @Implements(FaceDetector::class)
    class ShadowFaces {
        /**
         * Replaces the native call and leaves the faces array untouched, so only the count reaches
         * the app.
         */
        @Implementation
        fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int = count

        companion object {
            /**
             * Shared state the test sets before each photo pick; it stays 0 until set.
             */
            var count = 0
        }
    }

    @Test
    @Config(shadows = [ShadowFaces::class])
    fun photosNeedOneFaceThenUpload() {
        signIn("700900100")
        val host = open(RegisterStepThreeFragment.RegisterStepThreeType())
        val frag = frag<RegisterStepThreeFragment>(host)
        val root = frag.requireView()
        println("photos: " + texts(root))

        val tip = root.findViewById<TextView>(R.id.photo_tip)
        (tip.text as Spanned).getSpans(0, tip.text.length, ClickableSpan::class.java).single().onClick(tip)
        idle()
        val rules = frag.childFragmentManager.fragments.filterIsInstance<RegisterPhotoRuleFragment>().single()
        // The rules list must show eight entries.
        assertEquals(8, rules.requireView().findViewById<RecyclerView>(R.id.photo_recycler_view).adapter!!.itemCount)
        rules.dismiss()
        idle()

        val photo = File(app.cacheDir, "me.png")
        // A blank 64 by 64 PNG is enough, since the face count comes from the shadow and not from
        // the image.
        ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo)
        // The avatar before any upload, used to prove a refused photo changes nothing.
        val avatar = server().get("avatar").asString
        // Two faces are refused and leave the avatar as it was; one face is accepted and uploaded.
        for ((faces, answer) in listOf(2 to "No face found", 1 to "Photo uploaded")) {
            ShadowFaces.count = faces
            // Reset so the dialogs found below belong to this round only.
            ShadowDialog.reset()
            tap(root.findViewById(R.id.photo_first_add))
            // The first entry of pic_choice_types leads to an ACTION_PICK request sent for a
            // result.
            clickText(ShadowDialog.getLatestDialog().window!!.decorView, app.resources.getStringArray(R.array.pic_choice_types)[0])
            val pick = shadowOf(host).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            // The pick result is fed back as if the gallery had returned the file's uri.
            shadowOf(host).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            var shown: android.app.Dialog? = null
            // Polls for the newest showing dialog that has an OK button, which is the answer
            // dialog once the photo has been checked.
            waitFor { shown = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.dialog_ok) != null }; shown != null }
            assertEquals(answer, texts(shown!!.window!!.decorView).first())
            tap(shown!!.findViewById(R.id.dialog_ok))
            if (faces != 1) assertEquals(avatar, server().get("avatar").asString)
        }
        // The submit button is enabled only after the accepted upload completes.
        waitFor { root.findViewById<View>(R.id.submit_photo).isEnabled }
        val user = server()
        // The stored avatar must be a URL under the local image host that ends with the uploaded
        // file's name.
        assertTrue(user.get("avatar").asString, user.get("avatar").asString.startsWith("http://images.example/"))
        assertTrue(user.get("avatar").asString.endsWith("me.png"))
    }

    @Test
    fun startHomeRoutesByStatusAndReview() {
        // A fresh activity for each route, so the started intent and the finishing state belong to
        // this call alone.
        fun route(): Intent {
            val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            UserInfo.startHomeActivity(act)
            // Only a route to MainActivity finishes the calling activity; every fragment route
            // leaves it open.
            return shadowOf(act).nextStartedActivity.also { assertEquals(it.component?.className == MainActivity::class.java.name, act.isFinishing) }
        }
        // With no token set, the route goes to phone verification.
        assertTrue(descriptor(route()) is RegisterVerifyPhoneFragment.RegisterVerifyPhoneType)
        FieldAccount.token = "t"
        FieldAccount.accountBean.userId = 5
        // Status and review pairs map to pages: 0 gives phone verification, 1 with review 2 gives
        // the audit page, 1 with review 1 gives MainActivity, 2 gives the profile form, 3 gives
        // step three, and an unlisted 7 falls back to phone verification.
        val cases = listOf(
            Triple(0, 0, RegisterVerifyPhoneFragment.RegisterVerifyPhoneType::class.java),
            Triple(1, 2, MyAuditFragment.MyAuditType::class.java),
            Triple(1, 1, null),
            Triple(2, 0, RegPrefectFragment.RegPrefectType::class.java),
            Triple(3, 0, RegisterStepThreeFragment.RegisterStepThreeType::class.java),
            Triple(7, 0, RegisterVerifyPhoneFragment.RegisterVerifyPhoneType::class.java))
        for ((status, review, type) in cases) {
            FieldAccount.accountBean.status = status
            FieldAccount.accountBean.reviewStatus = review
            val next = route()
            // A null expected type stands for MainActivity, which is checked by component name
            // because that intent carries no fragment type.
            if (type == null) assertEquals(MainActivity::class.java.name, next.component!!.className)
            else assertEquals("status $status review $review", type, descriptor(next)?.javaClass)
        }
    }
}
