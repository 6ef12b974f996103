/*
 * Constants for third-party login: the Alipay authorization URL and app id, plus WX, ALI and QQ
 * login-type flags.
 */
package com.dordaza.dilmil.ui.auth

object AuthField {
    const val APP_AUTH_URL =
        "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_userinfo&state=1234"
    const val APP_ID = "YOUR_ALIPAY_APP_ID"

    const val FLAG_LOGIN_TYPE_WX = 0x0902
    const val FLAG_LOGIN_TYPE_ALI = 0x0901
    const val FLAG_LOGIN_TYPE_QQ = 0x0903
}
