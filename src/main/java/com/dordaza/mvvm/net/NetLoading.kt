/*
 * Shows a loading dialog whose icon plays an animation once shown. The constructor inflates the
 * layout, which also captures the icon, builds the dialog from that view and the cancel flag, then
 * loads the animation. show() displays the dialog and starts the icon animating, while the
 * remaining methods pass straight through to the dialog.
 */
package com.dordaza.mvvm.net

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import com.dordaza.mvvm.R

class NetLoading(ctx: Context, cancel: Boolean = false) {
    lateinit var icon: ImageView

    var cancel = true

    protected lateinit var mCtx: Context

    lateinit var mDialog: Dialog

    val animation: Animation

    init {
        val defaultView = getDefaultView(ctx)
        mCtx = ctx
        // Must run before createDialog, which reads this.cancel; otherwise the field's default of
        // true would apply.
        this.cancel = cancel
        mDialog = createDialog(ctx, defaultView)
        animation = AnimationUtils.loadAnimation(ctx, R.anim.net_dialog_loading)
    }

    protected fun getDefaultView(context: Context): View {
        val view = LayoutInflater.from(context).inflate(R.layout.net_dialog, null)
        this.icon = view.findViewById<View>(R.id.icon_loading) as ImageView
        return view
    }

    private fun createDialog(context: Context, v: View): Dialog {
        val dialog = Dialog(context, R.style.net_dialog_default)
        dialog.setCancelable(this.cancel)
        dialog.setContentView(v)
        val window = dialog.window
        // Width is applied only when a window exists and setWidth() is positive.
        if (window != null) {
            val params = window.attributes
            if (setWidth() > 0) {
                params.width = setWidth()
                window.attributes = params
            }
        }
        return dialog
    }

    fun setCanceledOnTouchOutside(cancel: Boolean) {
        mDialog.setCanceledOnTouchOutside(cancel)
    }

    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        mDialog.setOnCancelListener(listener)
    }

    /**
     * Changes only the dialog; the cancel field keeps its constructor value.
     */
    fun setCancelable(cancelable: Boolean) {
        mDialog.setCancelable(cancelable)
    }

    fun isShowing(): Boolean {
        return mDialog.isShowing
    }

    fun show() {
        mDialog.show()
        icon.startAnimation(animation)
    }

    fun dismiss() {
        // The guard makes repeated or early calls a no-op.
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    // Dialog width in pixels; 0 keeps the width given by the dialog style.
    protected fun setWidth(): Int {
        return 0
    }
}
