/*
 * Base view model that starts Alipay authorization and passes the outcome to a subclass.
 * loginByAli runs an OpenAuthTask with the stored auth URL. On code 9000 it reads authCode from an
 * AuthResult built from the bundle and calls loadAuthCodeSuccess with LOGIN_TYPE_ALI, while codes
 * 4001, 4000 and 5000 only show a toast.
 */
package com.dordaza.dilmil.ui.auth

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.alipay.sdk.app.OpenAuthTask
import com.torvozo.R
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.net.NetViewModel

abstract class CertAuthViewModel(ctx: Context) : NetViewModel(ctx) {

    companion object {
        const val LOGIN_TYPE_ALI = 0x0111
        const val LOGIN_TYPE_WX = 0x0112
        const val LOGIN_TYPE_QQ = 0x0113
    }

    /**
     * Subclasses finish the login here and must call result themselves, since loginByAli never
     * calls it directly.
     */
    abstract fun loadAuthCodeSuccess(
        type: Int,
        authCode: String?,
        model: AuthModel?,
        result: (Boolean) -> Unit
    )

    /**
     * 支付宝登录
     */
    fun loginByAli(activity: Activity?, result: (Boolean) -> Unit) {
        val params: MutableMap<String, String> =  HashMap()
        params["url"] = AuthField.APP_AUTH_URL

        //发送请求，等待响应
        val task = OpenAuthTask(activity)

        task.execute("GDDate", OpenAuthTask.BizType.AccountAuth, params, object :
            OpenAuthTask.Callback {
            override fun onResult(i: Int, s: String?, bundle: Bundle?) {
                // Any code other than 9000, 4001, 4000 or 5000 is ignored, so result is never
                // invoked.
                when (i) {
                    9000 -> {
                        val authResult = AuthResult(bundle, true)
                        LogUtil.e(authResult.toString())
                        loadAuthCodeSuccess(LOGIN_TYPE_ALI, authResult.authCode, null, result)
                    }
                    4001 -> ToastUtil.showToast(context, R.string.user_login_not_installed_zfb)
                    4000, 5000 -> ToastUtil.showToast(context, R.string.user_login_third_fail)
                    else -> {
                    }
                }
            }
        }, true)

    }


}
