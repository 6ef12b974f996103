/*
 * Checks small shared utilities under Robolectric, each on its own: request encryption against a
 * fixed ciphertext, the span range SpanUtil builds, the click debounce against the shadow clock,
 * the stored language choice, and the context LViewModel.create hands over. Each test builds its
 * own views or activities from the Robolectric application.
 */
package com.dordaza.torvozo

import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dordaza.lib.lang.MultiLanguageUtil
import com.dordaza.lib.utils.SpanUtil
import com.dordaza.library.listener.click
import com.dordaza.library.utils.AESUtils
import com.dordaza.mvvm.vm.LViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The rules of the base classes that every screen rests on. */
@RunWith(RobolectricTestRunner::class)
class BaseRulesTest {

    /** The request body encryption: AES-128-ECB, PKCS#5, Base64 (checked against openssl). */
    @Test
    fun requestEncryptionMatchesAesEcb() {
        // The expected ciphertext is fixed. Any change in mode, padding, key handling or encoding
        // changes the Base64 string and fails here.
        assertEquals("RgpFrJD1UbXLq5PuMYEsDg==", AESUtils.encryptDataECB("YOUR_16BYTE_KEY_", "{\"a\":1}"))
    }

    @Test
    fun spanCoversOnlyItsOwnPart() {
        // Only "cd" gets the span, so the span must run from index 2 to 4 of "abcde" and must not
        // spread into the "e" appended after it.
        val s = SpanUtil().append("ab").append("cd", ForegroundColorSpan(1)).append("e")
        assertEquals("abcde", s.toString())
        val spans = s.getSpans(0, s.length, ForegroundColorSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals(2, s.getSpanStart(spans[0]))
        assertEquals(4, s.getSpanEnd(spans[0]))
    }

    /** A second tap within the debounce time is dropped, a later one goes through. */
    @Test
    fun clickIsDebounced() {
        val v = View(RuntimeEnvironment.getApplication())
        var n = 0
        v click { n++ }
        // Both clicks fall at the same shadow-clock time, so the second lands inside the debounce
        // window and is dropped.
        v.performClick(); v.performClick()
        assertEquals(1, n)
        // Moving the shadow clock on by 600 ms puts the next tap past the window.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        v.performClick()
        assertEquals(2, n)
    }

    @Test
    fun chosenLanguageIsKeptAndApplied() {
        val app = RuntimeEnvironment.getApplication()
        MultiLanguageUtil.init(app)
        // Type 4 must be stored as the current type, and wrap must apply it as the ja locale to
        // the returned context's configuration.
        MultiLanguageUtil.getInstance().updateLanguage(4)
        assertEquals(4, MultiLanguageUtil.getInstance().languageType)
        assertEquals("ja", MultiLanguageUtil.wrap(app).resources.configuration.locales[0].language)
    }

    /**
     * A minimal concrete LViewModel, so create has a class with a single Context constructor to
     * instantiate.
     */
    class CtxViewModel(ctx: android.content.Context) : LViewModel(ctx)

    /** Each screen's view model gets that screen's Activity as its context. */
    @Test
    fun viewModelGetsItsOwnActivity() {
        val first = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertSame(first, LViewModel.create(first, CtxViewModel::class.java).context)
        /**
         * A second activity must get itself back, not the first one's context, which a cached
         * instance would return.
         */
        val second = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertSame(second, LViewModel.create(second, CtxViewModel::class.java).context)
    }
}
