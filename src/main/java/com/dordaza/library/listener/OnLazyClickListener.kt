/*
 * Passes a click to onLazyClick only when the view is non-null and clickEnable allows it.
 */
package com.dordaza.library.listener

import android.view.View

interface OnLazyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (v == null) return
        if (!clickEnable(v)) {
            return
        }
        onLazyClick(v)
    }

    fun onLazyClick(v: View)
}
