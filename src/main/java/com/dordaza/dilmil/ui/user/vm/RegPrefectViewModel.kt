/*
 * Submits the second registration step and reports the outcome through a Boolean callback.
 * netPrefectInfo fills the shared params map with the account's id, token and status 1, sends it
 * on ioScope and passes the reply to handleNetResult. On success it logs in silently before
 * setting the local status and calling back true; an error calls back false.
 */
package com.dordaza.dilmil.ui.user.vm

import android.content.Context
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetViewModel
import com.dordaza.library.net.handleNetResult
import kotlinx.coroutines.launch

class RegPrefectViewModel(var ctx: Context) : NetViewModel(ctx) {
    /**
     * Kept between calls and cleared only after a successful submit, so a failed attempt leaves
     * its entries in place.
     */
    val params = hashMapOf<String, Any>()

    fun netPrefectInfo(result: (Boolean) -> Unit) {
        showLoading.postValue(true)
        params["user_id"] = Account.aService.userId
        params["token"] = Account.aService.token
        params["status"] = 1

        ioScope.launch {
            val netResult = safeApiCall {
                NetConfig.netApi.loadUserRegisterSecond(
                    createRequestFormBody(params)
                )
            }

            handleNetResult(
                netResult,
                ctx,
                showLoading,
                object : INetResultListener<String> {
                    override fun onResultSuccess(t: String?) {
                        ioScope.launch {
                            // Calls back true once the silent login returns, whatever its success
                            // flag.
                            Account.aService.loginSilent { success, note ->
                                Account.aService.status = 1
                                params.clear()
                                result(true)
                            }
                        }
                    }

                    override fun onResultError(code: Int, msg: String) {
                        result(false)
                    }
                },
                true
            )
        }
    }
}
