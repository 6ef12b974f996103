/*
 * Links a third-party account to the current user and stores the id returned by the server in the
 * cached user info. loadAuthCodeSuccess overrides the parent's hook. It turns the provider code
 * into the request's type field, picks either the auth code or the union id, and hands off to
 * netBindThird. netBindThird runs the request on ioScope through safeApiCall. Its listener updates
 * only the field that belongs to the same provider code, then invokes result.
 */
package com.dordaza.torvozo.ui.set

import android.content.Context
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.account.net.ResponseLogin
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.auth.AuthModel
import com.dordaza.dilmil.ui.auth.CertAuthViewModel
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.SingleEvent
import com.dordaza.library.net.handleNetResult
import kotlinx.coroutines.launch

class SetBindViewModel(ctx: Context) : CertAuthViewModel(ctx) {

    val bindResult: SingleEvent<Boolean> = SingleEvent()

    override fun loadAuthCodeSuccess(
        type: Int,
        authCode: String?,
        model: AuthModel?,
        result: (Boolean) -> Unit
    ) {
        val map: HashMap<String, Any> = hashMapOf()
        // user_id is always sent. An unrecognized type code leaves it as the only entry, and the
        // request is still made.
        map["user_id"] = Account.aService.userId
        when (type) {
            // Alipay
            273 -> {
                map["type"] = 2
                // A null auth code is sent as an empty string.
                map["authCode"] = authCode.orEmpty()
            }
            // QQ
            275 -> {
                map["type"] = 1
                // A null model or a null unionid is sent as an empty string.
                map["unionid"] = model?.unionid.orEmpty()
            }
            // WeChat
            274 -> {
                map["type"] = 3
                map["unionid"] = model?.unionid.orEmpty()
            }
        }
        netBindThird(type, map, result)
    }

    private fun netBindThird(
        type: Int,
        params: HashMap<String, Any>,
        result: (Boolean) -> Unit
    ) {
        ioScope.launch {
            // Attaches the error_user_bind_third string resource to the call, to be used if the
            // request fails.
            val res = safeApiCall(
                { NetConfig.netApi.loadUserBindThird(createRequestFormBody(params)) },
                R.string.error_user_bind_third
            )
            // Lets handleNetResult use the context and the showLoading state while it routes the
            // outcome to the listener.
            res.handleNetResult(
                context, showLoading,
                object : INetResultListener<ResponseLogin> {
                    override fun onResultSuccess(t: ResponseLogin?) {
                        // A null response body skips the field update but still reports success
                        // below.
                        t?.let { r ->
                            when (type) {
                                // Each branch writes only when userInfo is present. For example,
                                // code 275 copies only qqUnionid and leaves the other two ids
                                // unchanged.
                                275 -> UserInfo.userInfo?.apply {
                                    qqUnionid = r.qqUnionid
                                }
                                273 -> UserInfo.userInfo?.apply {
                                    zfb_user_id = r.zfb_user_id
                                }
                                274 -> UserInfo.userInfo?.apply {
                                    wxUnionid = r.wxUnionid
                                }
                            }
                        }
                        result(true)
                    }

                    // The error code and message are dropped, so the caller only learns that the
                    // bind failed.
                    override fun onResultError(code: Int, msg: String) {
                        result(false)
                    }
                }
            )
        }
    }
}
