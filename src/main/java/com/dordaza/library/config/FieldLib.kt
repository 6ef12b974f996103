/*
 * Collects shared keys and settings: preference keys, page size, language codes, pay type codes,
 * image loader placeholder drawables, and one Gson instance used for JSON across the library.
 */
package com.dordaza.library.config

import com.google.gson.Gson
import com.dordaza.library.R

object FieldLib {

    const val SP_USER_COIN_WALLET: String = "user_coin_wallet"
    const val BAIDU_OCPC_ID = 0L
    const val BAIDU_OCPC_KEY = "YOUR_BAIDU_OCPC_KEY"

    /**
     * These two are var, so the drawables shown while an image loads or fails can be reassigned at
     * runtime.
     */
    var IL_LOADING_RES: Int = R.drawable.default_background
    var IL_ERROR_RES: Int = R.drawable.default_background
    val SP_USER_TOKEN: String = "user_token"
    val SP_USER_QINIU_TOKEN: String = "user_qiniu_token"

    const val PAGE_SIZE: Int = 10
    const val WX_APP_ID: String = "YOUR_WX_APP_ID"
    const val AES_KEY: String = "YOUR_AES_KEY"
    const val SP_LOGIN_WELCOME_NOTE: String = "sp_login_welcome_note" // 登录欢迎信息
    const val SP_LAST_PAGE_HOME: String = "last_page_home"

    const val LANGUAGE_SHORT_ZH: String = "zh"
    const val LANGUAGE_SHORT_EN: String = "en"
    const val LANGUAGE_SHORT_JP: String = "ja"
    const val LANGUAGE_SHORT_TH: String = "th"

    const val AF_DEV_KEY: String = "YOUR_AF_DEV_KEY"

    const val VIP_PAY_TYPE_ALI: Int = 0x1101
    const val VIP_PAY_TYPE_WX: Int = 0x1102
    const val VIP_PAY_TYPE_Google: Int = 0x1103
    val gson: Gson = Gson()


}
