/*
 * Drives account deletion in two steps: first ask the server for an SMS code for the stored mobile
 * number, then send the user-entered code to delete the account. Both requests run on ioScope,
 * send their parameters through toRequestAESJson and set showLoading while in flight. Code success
 * is signalled through loadVerifyCode, and deletion success through the caller's callback.
 */
package com.dordaza.account.ui.vm

import android.content.Context
import com.dordaza.account.R
import com.dordaza.account.config.SPAccount
import com.dordaza.account.model.AccountBean
import com.dordaza.account.net.AccountNet
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.SingleEvent
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.launch

class DeleteVerifyViewModel(ctx: Context) : LViewModel(ctx) {
    /**
     * Kept beside the base class's context; netDeleteUser hands this one to handleNetResult.
     */
    var ctx = ctx

    //验证码获取
    val loadVerifyCode = SingleEvent<Boolean>()

    // 账号
    val mobile by lazy { MMKVUtil.getString(SPAccount.SP_USER_MOBILE, "") ?: "" }

    /**
     * 获取验证码
     */
    fun netVerifyCode() {
        ioScope.launch {
            showLoading.postValue(true)

            val params = HashMap<String, String>()
            params["phone_num"] = mobile
            // Labels the requested code as one for deleting the user.
            params["code_type"] = "SMS_DELETE_USER"

            LogUtil.e(params.toString())
            val result = NetTool.request({
                AccountNet.netApi.loadVerifyCode(params.toRequestAESJson())
            }, R.string.error_verify_code_get)

            result.handleNetResult(context, showLoading, object : INetResultListener<String> {

                override fun onResultSuccess(t: String?) {
                    showLoading.postValue(false)
                    // SingleEvent, so the success flag reaches observers as a one-time event.
                    loadVerifyCode.postValue(true)
                }

                override fun onResultError(code: Int, msg: String) {
                    showLoading.postValue(false)
                }
            })

        }
    }


    /**
     * 注销用户
     */
    fun netDeleteUser(code: String, result: () -> Unit) {
        // Unlike netVerifyCode, loading is posted before the coroutine starts.
        showLoading.postValue(true)
        ioScope.launch {
            val params = HashMap<String, String>()
            params["phone_num"] = mobile
            params["phone_code"] = code
            val net = NetTool.request {
                AccountNet.netApi.netDeleteUser(params.toRequestAESJson())
            }
            net.handleNetResult(ctx, showLoading, object : INetResultListener<AccountBean> {
                override fun onResultSuccess(bean: AccountBean?) {
                    // Only the success path calls result, so on error the caller gets no callback.
                    result()
                }

                override fun onResultError(code: Int, msg: String) {
                }

            })
        }
    }
}
