/*
 * Holds ARouter route paths and extra keys, and wraps the common navigations: opening any Frag
 * inside the shared general page, starting a route with intent flags, and opening chat with a
 * user. The page that receives the Frag must read it and the back flag under the same keys written
 * here.
 */
package com.dordaza.library.config

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.dordaza.library.view.Frag

object Cons {

    // android arouter
    const val ROUTER_ARGS: String = "arouter_args"
    const val ROUTER_ARGS_FRAG: String = "args_frag"
    const val ROUTER_ARGS_FRAG_BACK: String = "args_frag_back"
    const val ROUTER_SERVICE_CHAT: String = "/chat/chatImpl"
    const val ROUTER_SERVICE_ACCOUNT: String = "/account/serviceImpl"
    const val ROUTER_GENERAL: String = "/lib/general"
    const val ROUTER_APP_HOME: String = "/app/home"
    const val ROUTER_APP_MATCH: String = "/app/match"
    const val ROUTER_APP_WELCOME: String = "/app/welcome"
    const val ROUTER_FRAG_CHAT: String = "/chat/frag/chat"
    const val ROUTER_ACT_CHAT: String = "/chat/chat"
    const val ROUTER_ACT_WALLET: String = "/wallet/home"
    const val ROUTER_FRAG_LOGIN: String = "/account/login"
    const val ROUTER_FRAG_LOGIN_PREFECT: String = "/account/prefect"

    /**
     * 通过通用页面打开指定的 Frag
     */
    fun startRouter(act: Activity, f: Frag, back: Boolean = true) {
        // The Frag travels as a Parcelable extra under args_frag, so the general page rebuilds it
        // from there; back is true unless the caller says otherwise.
        ARouter.getInstance().build(ROUTER_GENERAL)
            .withParcelable(ROUTER_ARGS_FRAG, f)
            .withBoolean(ROUTER_ARGS_FRAG_BACK, back)
            .navigation(act)
    }


    /**
     * Each flag is added to the Postcard in turn. With no flags, navigation uses the default
     * flags, and no Activity context is passed.
     */
    fun start(router: String, vararg flags: Int) {
        var p: Postcard = ARouter.getInstance().build(router)
        flags.forEach {
            p = p.addFlags(it)
        }
        p.navigation()
    }

    /**
     * 跳转聊天页面，可附带待发送的内容
     */
    fun startChat(ID: String, content: String? = "") {
        ARouter.getInstance().build(ROUTER_ACT_CHAT)
            .withString("userId", ID)
            .apply {
                // send_content is attached by default, and only an explicit null leaves it out.
                if (content != null)
                    withString("send_content", content)
            }
            .navigation()
    }

}
