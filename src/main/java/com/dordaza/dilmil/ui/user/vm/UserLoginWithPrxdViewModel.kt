/*
 * Signs in with a phone number and password, then on success at once registers a linked account
 * from the returned user name and id. Both requests run in ioScope through safeApiCall; the login
 * result goes to handleNetResult, and the register result goes to the inherited
 * handleRegisterResponse.
 */
package com.dordaza.dilmil.ui.user.vm

import android.content.Context
import com.dordaza.dilmil.entity.ResponsePrxdLogin
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.utils.ChannelUtil
import com.dordaza.library.utils.LangUtil
import kotlinx.coroutines.launch

/**
 * 使用派瑞德账号登录
 */
class UserLoginWithPrxdViewModel(ctx: Context) : VerifyPhoneViewModel(ctx) {

    /**
     * 使用派瑞德账号登录
     * @param phone 手机号
     * @param password 密码
     */
    fun loginWithPrxd(phone: String, password: String) {
        ioScope.launch {
            val params = HashMap<String, Any>().apply {
                put("mobile", phone)
                put("password", password)
            }
            val result = safeApiCall {
                NetConfig.netApi.loadPrxdUserLogin(createRequestFormBody(params))
            }
            result.handleNetResult(context, showLoading, object : INetResultListener<ResponsePrxdLogin> {
                override fun onResultSuccess(result: ResponsePrxdLogin?) {
                    result?.run {
                        // A null result skips registration; a missing name becomes an empty string
                        // and a missing id becomes 0, and registration still runs with those
                        // values.
                        userRegisterWithPrxd(user_name ?: "", user_id ?: 0)
                    }
                }

                override fun onResultError(code: Int, msg: String) {
                    // Login errors are only logged, so registration does not run.
                    LogUtil.e("$code => $msg")
                }
            })
        }
    }

    /**
     * 用派瑞德账号信息注册关联账号
     * @param phone 派瑞德账号的用户名，作为手机号提交
     * @param userId 派瑞德账号的用户ID
     */
    fun userRegisterWithPrxd(phone: String, userId : Int) {
        ioScope.launch {
            val params = HashMap<String, Any>().apply {
                put("phone_num", phone)
                put("prxd_userid", userId)
                // On a Thai channel the Thai short language code is sent, otherwise the general
                // short code; context!! throws if context is null.
                put(
                    "user_language",
                    if (ChannelUtil.isThChannel(context!!)) LangUtil.getLangThShort() else LangUtil.getLangShort()
                )
            }
            val result = safeApiCall {
                NetConfig.netApi.loadUserRegisterWithPrxd(createRequestFormBody(params))
            }
            handleRegisterResponse(result)
        }
    }

}
