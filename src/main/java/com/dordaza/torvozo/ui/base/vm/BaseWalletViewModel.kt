/*
 * Changes the current user's coin balance on the server, either adding or subtracting, and copies
 * the returned coin and point totals into the locally saved wallet. The loading flag is posted
 * first, then the request runs on the IO scope. handleNetResult sends the response to either the
 * success or the error callback. A failed subtraction opens the recharge dialog instead of
 * reporting failure through the caller's callback.
 */
package com.dordaza.torvozo.ui.base.vm

import android.app.Activity
import android.content.Context

import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.torvozo.config.Field
import com.dordaza.torvozo.entity.RespWallet
import com.dordaza.torvozo.view.CoinRechargeDialog
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetResult
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.mvvm.net.Result
import com.dordaza.mvvm.vm.LViewModel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

open class BaseWalletViewModel(ctx: Context) : LViewModel(ctx) {
    open var ctx = ctx
    /**
     * The constructor context is cast to Activity here, so building this view model with any
     * non-Activity context throws ClassCastException.
     */
    var rechargeDialog: CoinRechargeDialog = CoinRechargeDialog(ctx as Activity)

    fun netChangeBalance(isAdd: Boolean, num: Int, result: (isSuccess: Boolean) -> Unit) {
        // A zero amount counts as success right away, with no loading flag and no request.
        if (num == 0) {
            result(true)
            return
        }
        showLoading.postValue(true)
        ioScope.launch {
            val map = HashMap<String, Any>()
            map["user_id"] = Account.aService.userId

            // Adding and subtracting send the same type value and amount under different key
            // names.
            if (isAdd) {
                map["other_type"] = 2
                map["other_add_num"] = num
            } else {
                map["update_type"] = 2
                map["update_num"] = num
            }
            var resp: Result<NetResult<RespWallet>>
            if (!isAdd) {
                resp = NetTool.request(
                    { NetConfig.netApi.loadV3ChangeBalance(map.toRequestAESJson()) },
                    R.string.coin_fail_sub
                )
            } else {
                resp = NetTool.request(
                    { NetConfig.netApi.loadWalletAddBalance(map.toRequestAESJson()) },
                    R.string.coin_fail_add
                )
            }
            handleNetResult(resp, ctx, showLoading, object : INetResultListener<RespWallet> {
                override fun onResultSuccess(output: RespWallet?) {
                    // A null body returns without calling result, so the caller gets no callback
                    // at all.
                    val output = output ?: return
                    val wallet = Field.wallet
                    wallet.coin = output.coin
                    wallet.point = output.point
                    wallet.save()
                    result(true)
                }

                override fun onResultError(code: Int, msg: String) {
                    // Only the add path reports false; on the subtract path the caller never
                    // receives a callback.
                    if (isAdd) {
                        result(false)
                    } else {
                        // not enough balance to subtract: offer a recharge on the main thread
                        MainScope().launch {
                            rechargeDialog.show()
                        }
                    }
                }

            }, isAdd)
        }
    }
}
