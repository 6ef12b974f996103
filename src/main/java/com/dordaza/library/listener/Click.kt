@file:JvmName("ClickKt")

package com.dordaza.library.listener

import android.os.SystemClock
import android.view.View

private const val CLICK_INTERVAL = 500L

/** View tag key of the last accepted click time; package 0x7e is used by no resource table. */
private const val LAST_CLICK_KEY = 0x7e000001

/**
 * False when this view accepted a click less than CLICK_INTERVAL ms ago; otherwise records the
 * click and gives true.
 */
fun clickEnable(v: View): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = v.getTag(LAST_CLICK_KEY) as? Long
    if (last != null && now - last in 0 until CLICK_INTERVAL) {
        return false
    }
    v.setTag(LAST_CLICK_KEY, now)
    return true
}

infix fun View.click(action: (View) -> Unit) {
    setOnClickListener { if (clickEnable(it)) action(it) }
}

@JvmName("clickView")
fun click(view: View, action: (View) -> Unit) {
    view click action
}
