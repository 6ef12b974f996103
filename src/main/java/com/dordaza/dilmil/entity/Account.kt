package com.dordaza.dilmil.entity

import com.alibaba.android.arouter.launcher.ARouter
import com.dordaza.library.IAccountService
import com.hyphenate.easeui.IChatServiceImpl

/**
 * The app's two services. aService is looked up through ARouter on first use, so it must not be
 * read before ARouter.init has run.
 */
object Account {

    val aService: IAccountService by lazy {
        ARouter.getInstance().navigation(IAccountService::class.java)
    }

    val chatService: IChatServiceImpl by lazy {
        IChatServiceImpl()
    }
}
