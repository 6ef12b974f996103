/*
 * Resolves a Hx account string for a user, using the context and showLoading of
 * BaseWalletViewModel. A non-empty defaultHx skips the request. Otherwise the call runs on ioScope
 * and sends a map converted by toRequestAESJson. The account reaches the caller only through the
 * success callback.
 */
package com.dordaza.dilmil.ui.msg.vm

import android.content.Context
import com.dordaza.account.model.HxResult
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.torvozo.ui.base.vm.BaseWalletViewModel
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import kotlinx.coroutines.launch

open class BaseChatViewModel(ctx: Context) : BaseWalletViewModel(ctx) {

    //{"user_id":[human],"true_name":[String],"ismyself":2,"my_hx_account":""}
    fun netHxAccount(
        userId: Int,
        userName: String = "",
        selfHxAccount: String = "",
        defaultHx: String = "",
        success: (String) -> Unit
    ) {
        // With a non-empty defaultHx, success runs at once on the caller's thread and no loading
        // is shown.
        if (defaultHx.isNotEmpty()) {
            success(defaultHx)
            return
        }
        ioScope.launch {
            showLoading.postValue(true)
            val map = HashMap<String, Any>()
            map["user_id"] = userId
            map["true_name"] = userName
            map["ismyself"] = 2
            map["my_hx_account"] = selfHxAccount
            val result = NetTool.request({ NetConfig.netApi.loadHxAccount(map.toRequestAESJson()) })
            result.handleNetResult(context, showLoading, object : INetResultListener<HxResult> {
                override fun onResultSuccess(output: HxResult?) {
                    // A null response body means success is never called; a null hx_account is
                    // reported as "".
                    output?.apply {
                        success(hx_account ?: "")
                    }
                }

                override fun onResultError(code: Int, msg: String) {
                    // Errors also call success with "", so callers must treat an empty string as
                    // no account.
                    success("")

                }

            })
        }

    }
}
