/*
 * Fetches two paged message lists for the current account, one from loadMsgLike and one from
 * loadMsgLikeMe, each on the IO scope, and publishes them to separate LiveData. Both fetches pass
 * the same parameters through NetTool.request, then give the result and a listener to
 * handleNetResult. The error callbacks are empty, so a failed load leaves the list's previous
 * value.
 */
package com.dordaza.torvozo.ui.like.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.MsgResult
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.launch

class LikeViewModel(ctx: Context) : LViewModel(ctx) {

    val likeList = MutableLiveData<List<MsgResult>>()
    val likeMeList = MutableLiveData<List<MsgResult>>()

    fun netListLike(page: Int) {
        ioScope.launch {
            val params = HashMap<String, Any>()
            params["page"] = page
            // Page size is fixed at 10, so page N asks for items 10·(N) onward in the server's
            // paging.
            params["page_size"] = 10
            params["user_id"] = Account.aService.userId
            val result = NetTool.request({ NetConfig.netApi.loadMsgLike(params) })
            val loadLike = object : INetResultListener<List<MsgResult>> {
                override fun onResultSuccess(t: List<MsgResult>?) {
                    // postValue is used because this runs off the main thread; a null result
                    // becomes an empty list.
                    likeList.postValue(t ?: ArrayList())
                }

                override fun onResultError(code: Int, msg: String) {
                }
            }
            result.handleNetResult(context, showLoading, loadLike)
        }
    }

    /**
     * Mirrors netListLike, but calls loadMsgLikeMe and fills likeMeList.
     */
    fun netListLikeMe(page: Int) {
        ioScope.launch {
            val params = HashMap<String, Any>()
            params["page"] = page
            params["page_size"] = 10
            params["user_id"] = Account.aService.userId
            val result = NetTool.request({ NetConfig.netApi.loadMsgLikeMe(params) })
            val loadLikeMe = object : INetResultListener<List<MsgResult>> {
                override fun onResultSuccess(t: List<MsgResult>?) {
                    likeMeList.postValue(t ?: ArrayList())
                }

                override fun onResultError(code: Int, msg: String) {
                }
            }
            result.handleNetResult(context, showLoading, loadLikeMe)
        }
    }

}
