/*
 * Loads the jackpot gift list, marks which gifts the pool can cover and preselects one, then
 * requests a prize for a chosen gift. It also publishes the user's ranking summary, built from the
 * stored wallet. Both network calls run on ioScope, raise showLoading and pass it to
 * handleNetResult. Success reaches the caller through the given lambda, while errors trigger no
 * callback.
 */
package com.dordaza.torvozo.ui.game.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.GameJackPotResult
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.torvozo.config.Field
import com.dordaza.torvozo.ui.base.vm.BaseWalletViewModel
import com.dordaza.torvozo.ui.rank.entity.RankMan
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.entity.Wallet
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson

import kotlinx.coroutines.launch

class JackpotViewModel(ctx: Context) : BaseWalletViewModel(ctx) {
    override var ctx = ctx
    var showScrollTip = MutableLiveData<Boolean>()
    /**
     * Read once here; refreshTigerWallet replaces it with a fresh read.
     */
    var wallet = Field.wallet.read()
    val tigerMan = MutableLiveData<RankMan?>()

    /**
     * Empty until a load succeeds, then holds the sorted list with its enable and check flags set.
     */
    var jackPotData = GameJackPotResult()

    /**
     * Posts the scroll tip and a first tigerMan value at construction, before any network call.
     */
    init {
        showScrollTip.postValue(true)
        refreshTigerWallet()
    }

    /**
     * On success, sorts the list and passes the index of the first entry whose coin_num does not
     * exceed pool. For example, coin_num 150, 50, 80 with pool 100 gives disabled, checked,
     * enabled, and result(1). If no entry fits, 0 is passed and nothing is checked.
     */
    fun loadGameJackPotData(result: (checkPos: Int) -> Unit) {
        ioScope.launch {
            showLoading.postValue(true)
            NetTool.request {
                NetConfig.netApi.loadGameJackPotData()
            }.handleNetResult(context, showLoading, object : INetResultListener<GameJackPotResult> {
                override fun onResultSuccess(output: GameJackPotResult?) {
                    output?.let {
                        it.list.sort()
                        var enableCheckPos = 0
                        var hadENabled = false
                        for (index in it.list.indices) {
                            val d = it.list[index]
                            if (d.coin_num > it.pool) {
                                d.enable = false
                                d.check = false
                            } else {
                                d.enable = true
                                // Only the first affordable entry is checked, so at most one entry
                                // is selected.
                                if (hadENabled == false) {
                                    enableCheckPos = index
                                    d.check = true
                                    hadENabled = true
                                } else {
                                    d.check = false
                                }
                            }
                        }
                        // Stored before result runs, so the callback can already read jackPotData.
                        jackPotData = it
                        result(enableCheckPos)
                    }
                }

                override fun onResultError(code: Int, msg: String) {

                }
            })
        }
    }

    /**
     * Sends user_id and gift_id through toRequestAESJson. On success, result gets the returned
     * string, or an empty string when the output is null.
     */
    fun loadGameJackPotPrize(giftId: String,  result: (msg: String) -> Unit) {
        ioScope.launch {
            showLoading.postValue(true)
            val reqMap = HashMap<String, Any>()
            reqMap["user_id"] = Account.aService.userId
            reqMap["gift_id"] = giftId
            NetTool.request {
                NetConfig.netApi.loadGameJackPotPrize(reqMap.toRequestAESJson())
            }.handleNetResult(context, showLoading, object : INetResultListener<String> {
                override fun onResultSuccess(output: String?) {
                    result(output ?: "")
                }

                override fun onResultError(code: Int, msg: String) {

                }
            })
        }
    }

    //刷新wallet
    fun refreshTigerWallet() {
        wallet = Field.wallet.read()
        LogUtil.e("refreshTigerWallet")
        // postValue allows calls from any thread; coin is passed as text and point as it is.
        tigerMan.postValue(
            RankMan(
                Account.aService.userId, Field.wallet.rank, Account.aService.nickName, Account.aService.avatar, Account.aService.isVip, wallet.point, wallet.coin.toString()
            )
        )
    }
}
