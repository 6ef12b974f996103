package com.dordaza.widget.popup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * A panel of the given content, full width, shown against the top or the bottom of the window.
 * After hide() or dismiss() the same panel can be shown again.
 */
class PopupLayout private constructor(private val ctx: Context, private val content: View) {

    companion object {
        const val POSITION_TOP = Gravity.TOP
        const val POSITION_BOTTOM = Gravity.BOTTOM

        fun init(ctx: Context, content: View): PopupLayout {
            return PopupLayout(ctx, content)
        }
    }

    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var dialog: Dialog? = null

    /**
     * The panel's height, in dp when dp is true, else in px.
     */
    fun setHeight(height: Int, dp: Boolean) {
        this.height = if (dp) (height * ctx.resources.displayMetrics.density + 0.5f).toInt() else height
    }

    fun show(position: Int) {
        val d = dialog ?: Dialog(ctx).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(content)
            dialog = it
        }
        d.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(position)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        d.show()
    }

    fun hide() {
        dialog?.hide()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
