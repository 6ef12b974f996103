/*
 * Turns a finished third-party authorization into a login request and reports, through a Boolean
 * callback, whether the returned account has a bound phone. loadAuthCodeSuccess maps the
 * authorization type to request parameters and passes them to netLoginThird, which posts them on
 * ioScope. On success, netLoginThird may store the token and user id in SPUtils, then runs
 * loginSilent before invoking the callback. showLoading is set true before each network step.
 */
package com.dordaza.dilmil.ui.user.vm

import android.content.Context
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.account.net.ResponseLogin
import com.dordaza.dilmil.entity.UserModel
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.auth.AuthModel
import com.dordaza.dilmil.ui.auth.CertAuthViewModel
import com.dordaza.lib.utils.SPUtils
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.handleNetResult
import kotlinx.coroutines.launch

class UserLoginHomeViewModel(ctx : Context) : CertAuthViewModel(ctx){



    /**
     * Example: type 273 sends type 2 with authCode, 274 sends type 3 with unionid, and 275 sends
     * type 1 with unionid. A null authCode or unionid becomes an empty string.
     */
    override fun loadAuthCodeSuccess(type: Int, authCode: String?, model: AuthModel?, result: (Boolean) -> Unit) {
        val params = HashMap<String, Any>()
        when (type) {
            273 -> {
                params["type"] = 2
                params["authCode"] = authCode?:""
            }
            274 -> {
                params["type"] = 3
                params["unionid"] = model?.unionid?:""
            }
            275 -> {
                params["type"] = 1
                params["unionid"] = model?.unionid?:""
            }
            else -> {}
        }
        // Any other type still sends a login request, with an empty parameter map.
        netLoginThird(params, result)
    }

    //第三方授权登录
    private fun netLoginThird(params: HashMap<String, Any>, result: (Boolean) -> Unit){
        showLoading.postValue(true)
        ioScope.launch {
            val resp = safeApiCall({
                NetConfig.netApi.loadUserLoginThird(createRequestFormBody(params))
            }, R.string.error_login)
            resp.handleNetResult(context, showLoading, object :
                INetResultListener<ResponseLogin?> {
                override fun onResultSuccess(r: ResponseLogin?) {
                    // On a null response body, this returns without calling result.
                    if (r==null) return
                    // The token and user id are saved only when is_bind_phone is 1, but
                    // loginSilent runs in both cases.
                    if (r.is_bind_phone == 1) {
                        //提交登录结果
                        val user = UserModel()
                        user.avatar = r.avatar_img
                        user.qiniu_token = r.qiniu_token
                        user.realName = r.true_name?:""
                        user.token = r.token
                        user.bitrhday = r.birthday
                        user.hx_account = r.hx_account
                        user.user_id = r.user_id
                        user.review_status = r.review_status
                        user.last_watch_page = r.last_watch_page
                        user.review_note = r.review_note
                        user.status = r.status

                        SPUtils.getInstance().put("user_storage_token", user.token)
                        SPUtils.getInstance().put("user_storage_user_id", user.user_id)
                    }
                    ioScope.launch {
                        showLoading.postValue(true)
                        // The flag and note from loginSilent are ignored, so result depends only
                        // on is_bind_phone.
                        Account.aService.loginSilent(r.token) {
                            flag, note ->
                            showLoading.postValue(false)
                            result.invoke(r.is_bind_phone == 1)
                        }
                    }
                }
                override fun onResultError(code: Int, msg: String) {
                    // A failed request reports false.
                    result.invoke(false)
                }
            })
        }
    }


}
