/*
 * Keeps two gift lists for the current account, one for gifts sent and one for gifts received,
 * each filled from the same giftList call with "send" or "receive". Each loader launches on
 * ioScope, posts showLoading true, and passes the response to handleNetResult along with
 * showLoading. On success it rewrites the matching list, then reports through the result callback.
 * The caller should read giftSendList or giftReceiveList only after that callback reports true.
 */
package com.dordaza.torvozo.ui.like.vm

import android.content.Context
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.torvozo.entity.RespGiftBean
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.lib.utils.LogUtil
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.launch

class GiftViewModel(ctx: Context) : LViewModel(ctx) {

    /**
     * Only loadGiftSendList writes giftSendList, and only loadGiftReceiveList writes
     * giftReceiveList.
     */
    val giftSendList = ArrayList<RespGiftBean>()
    val giftReceiveList = ArrayList<RespGiftBean>()

    /**
     * pageIndexLeft counts load-more calls on the receive list, and pageIndexRight counts them on
     * the send list; a refresh never resets either one.
     */
    var pageIndexLeft = 0

    var pageIndexRight = 0


    /**
     * Two calls with refresh = false raise pageIndexRight from 0 to 2, but both calls show the
     * same full list.
     */
    fun loadGiftSendList(refresh: Boolean = true, result: (Boolean) -> Unit) {
        ioScope.launch {
            showLoading.postValue(true)
            val netResult = NetTool.request({
                NetConfig.netApi.giftList(Account.aService.userId,"send")
            })
            netResult.handleNetResult(context, showLoading, object : INetResultListener<Any?> {
                override fun onResultSuccess(output: Any?) {
                    (output as List<RespGiftBean>?)?.let {
                        // giftList takes no page and answers every row, so they replace the
                        // earlier ones; loading more only advances pageIndexRight.
                        giftSendList.clear()
                        if (!refresh)
                            pageIndexRight++

                        giftSendList.addAll(it)
                        result(true)
                    } ?: result(true)
                }

                override fun onResultError(code: Int, msg: String) {
                    // On failure the earlier rows stay in the list, and the caller gets false.
                    result(false)

                }
            })
        }
    }
    fun loadGiftReceiveList(refresh: Boolean = true, result: (Boolean) -> Unit) {
        LogUtil.e("loadGiftReceiveList")
        ioScope.launch {
            showLoading.postValue(true)
            val netResult = NetTool.request({
                NetConfig.netApi.giftList(Account.aService.userId,"receive")
            })
            netResult.handleNetResult(context, showLoading, object : INetResultListener<Any?> {
                override fun onResultSuccess(output: Any?) {
                    (output as List<RespGiftBean>?)?.let {
                        // Every row comes each time, so they replace the earlier ones; loading
                        // more only advances pageIndexLeft.
                        giftReceiveList.clear()
                        if (!refresh)
                            pageIndexLeft++

                        giftReceiveList.addAll(it)
                        result(true)
                    } ?: result(true)

                }

                override fun onResultError(code: Int, msg: String) {
                    // The failure code and message go unused; the caller learns only that the load
                    // failed.
                    result(false)

                }
            })
        }
    }
}
