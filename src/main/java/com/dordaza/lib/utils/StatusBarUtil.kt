package com.dordaza.lib.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils

/**
 * The window draws behind a transparent status bar; the hack* methods pad a view's top by the
 * status-bar height so its content starts below the bar (once per view).
 */
object StatusBarUtil {

    @JvmStatic
    fun setTransparentForWindow(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark status-bar icons, for light backgrounds. */
    @JvmStatic
    fun setLightMode(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Light status-bar icons, for dark backgrounds. */
    @JvmStatic
    fun setDarkMode(activity: Activity?) {
        val decor = activity?.window?.decorView ?: return
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    @JvmStatic
    fun <T : View> hackStatusBarTitle(view: T) {
        padTop(view)
    }

    @JvmStatic
    fun hackStatusBar(view: View) {
        padTop(view)
    }

    @JvmStatic
    fun hackStatusBarImage(view: View) {
        padTop(view)
    }

    private fun padTop(view: View) {
        if (view.getTag(TAG_KEY) != null) return
        view.setTag(TAG_KEY, true)
        val height = BarUtils.getStatusBarHeight()
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        val lp = view.layoutParams
        if (lp != null && lp.height > 0) {
            lp.height += height
            view.layoutParams = lp
        }
    }

    /** View tag key marking a padded view; package 0x7e is used by no resource table. */
    private const val TAG_KEY = 0x7e000002
}
