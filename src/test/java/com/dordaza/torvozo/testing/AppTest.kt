package com.dordaza.torvozo.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import localserver.LocalServer
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** Base of the app's Robolectric tests: the local server on a loopback port, the app pointed at it. */
abstract class AppTest {

    @Before
    fun startServer() {
        val port = LocalServer.start(0)
        System.setProperty("torvozo.api", "http://127.0.0.1:$port/")
    }

    @After
    fun stopServer() {
        LocalServer.stop()
        // ARouter keeps its Warehouse across tests of one sandbox; destroy() clears it in debug mode only
        ARouter.openDebug()
        ARouter.getInstance().destroy()
    }

    /** Runs the main looper until [done] holds, letting background work (network, delays) go on. */
    fun waitFor(seconds: Int = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out after $seconds s")
    }

    companion object {
        /** The texts of the visible views under [view], in layout order. */
        fun texts(view: View): List<String> {
            if (view.visibility != View.VISIBLE) return emptyList()
            val out = mutableListOf<String>()
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) out += texts(view.getChildAt(i))
            return out
        }

        fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
    }
}
