package com.dordaza.mvvm.act

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.dordaza.library.config.Cons
import com.dordaza.library.view.Frag

/**
 * Screens shown as fragments: a Type describes one, and start opens it in the common host page
 * (GeneralActivity), the same as Cons.startRouter with back allowed.
 */
object Common {

    /** A screen descriptor; the host shows newFragment() under tag. */
    interface Type : Frag

    /** Implemented by a hosted fragment that handles the back press itself; true when it did. */
    interface OnBackPressedListener {
        fun onBackPressed(): Boolean
    }

    @JvmStatic
    fun start(ctx: Context, type: Type) {
        if (ctx is Activity) {
            Cons.startRouter(ctx, type)
        } else {
            ARouter.getInstance().build(Cons.ROUTER_GENERAL)
                .withParcelable(Cons.ROUTER_ARGS_FRAG, type)
                .withBoolean(Cons.ROUTER_ARGS_FRAG_BACK, true)
                .navigation(ctx)
        }
    }
}
