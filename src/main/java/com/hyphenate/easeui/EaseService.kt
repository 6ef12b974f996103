/*
 * Holds an IAccountService fetched through ARouter on first access; callers may reassign it.
 */
package com.hyphenate.easeui

import com.alibaba.android.arouter.launcher.ARouter
import com.dordaza.library.IAccountService

object EaseService {

    var AService: IAccountService = ARouter.getInstance().navigation(IAccountService::class.java)

}
