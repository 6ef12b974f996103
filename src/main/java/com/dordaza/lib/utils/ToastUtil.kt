package com.dordaza.lib.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.dordaza.lib.Utils

object ToastUtil {

    /**
     * A short toast; an empty or null text shows nothing. Off the main thread it is posted there.
     */
    @JvmStatic
    fun showToast(ctx: Context?, text: String?) {
        if (text.isNullOrEmpty()) return
        val c = ctx ?: Utils.getApp()
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(c, text, Toast.LENGTH_SHORT).show()
        } else {
            Handler(Looper.getMainLooper()).post { Toast.makeText(c, text, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun showToast(ctx: Context?, @StringRes resId: Int) {
        val c = ctx ?: Utils.getApp()
        showToast(c, c.getString(resId))
    }
}
