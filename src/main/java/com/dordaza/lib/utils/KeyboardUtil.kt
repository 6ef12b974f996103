/*
 * Shows and hides the soft keyboard through Blankj's KeyboardUtils, with static entry points for
 * Java callers.
 */
package com.dordaza.lib.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils

object KeyboardUtil {

    @JvmStatic
    fun showInputMethodWindow(activity: Activity) {
        KeyboardUtils.showSoftInput(activity)
    }

    @JvmStatic
    fun hideInputMethodWindow(activity: Activity?) {
        // A null activity does nothing.
        if (activity != null) KeyboardUtils.hideSoftInput(activity)
    }

    /**
     * Hides the keyboard that the given view brought up.
     */
    @JvmStatic
    fun closeKeyBoard(ctx: Context, view: View) {
        // The view decides which window's keyboard is hidden.
        KeyboardUtils.hideSoftInput(view)
    }
}
