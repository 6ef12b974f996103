/*
 * Loads the signed-in user's message lists from the network and publishes them as LiveData for the
 * screen to observe. Each list method launches a coroutine on ioScope and builds a map with the
 * page, a page_size of 10 and the current user id. It runs the API call through NetTool.request
 * and passes the result to handleNetResult along with the view model's context and showLoading.
 * Success callbacks publish with postValue, which may be called from a background thread. Error
 * callbacks are empty, so a failed call leaves the previous value in place.
 */
package com.dordaza.dilmil.ui.msg.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.HomeUserEntity
import com.dordaza.dilmil.entity.MsgLeaveResult
import com.dordaza.dilmil.entity.MsgResult
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.launch

class MsgViewModel(ctx: Context) : LViewModel(ctx) {


    /**
     * Each of the four list holders receives a non-null list, because a null body is replaced by
     * an empty ArrayList before posting.
     */
    val superLikeList = MutableLiveData<List<MsgResult>>()
    val superLikeMeList = MutableLiveData<List<MsgResult>>()
    val likeList = MutableLiveData<List<MsgResult>>()
    val likeMeList = MutableLiveData<List<MsgResult>>()
    /**
     * Unlike the lists, this holder receives the result exactly as delivered, so observers must
     * handle a posted null.
     */
    val leaveMessageNum = MutableLiveData<MsgLeaveResult>()

    /**
     * Fetches one page of left messages and posts the whole MsgLeaveResult to leaveMessageNum.
     */
    fun netListLeaveMsg(page: Int) {
        ioScope.launch {
            val hm = HashMap<String, Any>()
            hm["page"] = page
            hm["page_size"] = 10
            // The user id is read when the coroutine runs, not when the method is called.
            hm["user_id"] = Account.aService.userId

            val result = NetTool.request({
                NetConfig.netApi.loadLeaveMessageList(hm)
            })
            result.handleNetResult(context, showLoading, object : INetResultListener<MsgLeaveResult> {
                override fun onResultSuccess(t: MsgLeaveResult?) {
                    leaveMessageNum.postValue(t)
                }

                // Nothing is posted on error, so leaveMessageNum keeps whatever it held before.
                override fun onResultError(code: Int, msg: String) {
                }
            })
        }
    }

    /**
     * Takes no paging map and posts to no LiveData. The caller's listener gets the result
     * directly, so success and error handling belong to the caller.
     */
    fun netUserDetailInfo(userId: Int,listener: INetResultListener<HomeUserEntity>) {
        ioScope.launch {
            val result = NetTool.request({
                NetConfig.netApi.loadUserInfo(userId)
            })
            result.handleNetResult(context, showLoading, listener)
        }
    }


    /**
     * Requests one page of the super-like list. The page number is passed unchanged, so paging
     * across calls is left to the caller.
     */
    fun netListSuperLike(page: Int) {
        ioScope.launch {
            val hm = HashMap<String, Any>()
            hm["page"] = page
            hm["page_size"] = 10
            hm["user_id"] = Account.aService.userId

            val result = NetTool.request({
                NetConfig.netApi.loadMsgSuperLike(hm)
            })
            result.handleNetResult(context, showLoading,
                object : INetResultListener<List<MsgResult>> {
                    override fun onResultSuccess(t: List<MsgResult>?) {
                        // For example, a null body posts an empty list, which observers can render
                        // as an empty page without a null check.
                        superLikeList.postValue(t ?: ArrayList())
                    }

                    override fun onResultError(code: Int, msg: String) {
                    }

                })

        }
    }

    /**
     * Same flow as netListSuperLike, but it calls loadMsgSuperLikeMe and posts to superLikeMeList.
     */
    fun netListSuperLikeMe(page: Int) {
        ioScope.launch {
            val hm = HashMap<String, Any>()
            hm["page"] = page
            hm["page_size"] = 10
            hm["user_id"] = Account.aService.userId

            val result = NetTool.request({
                NetConfig.netApi.loadMsgSuperLikeMe(hm)
            })
            result.handleNetResult(context, showLoading, object : INetResultListener<List<MsgResult>> {
                override fun onResultSuccess(t: List<MsgResult>?) {
                    superLikeMeList.postValue(t ?: ArrayList())
                }

                override fun onResultError(code: Int, msg: String) {
                }
            })

        }
    }

    /**
     * Same flow, but it calls loadMsgLike and posts to likeList.
     */
    fun netListLike(page: Int) {
        ioScope.launch {
            val hm = HashMap<String, Any>()
            hm["page"] = page
            hm["page_size"] = 10
            hm["user_id"] = Account.aService.userId

            val result = NetTool.request({
                NetConfig.netApi.loadMsgLike(hm)
            })
            result.handleNetResult(context, showLoading, object : INetResultListener<List<MsgResult>> {
                override fun onResultSuccess(t: List<MsgResult>?) {
                    likeList.postValue(t ?: ArrayList())
                }

                override fun onResultError(code: Int, msg: String) {
                }

            })

        }
    }

    /**
     * Same flow, but it calls loadMsgLikeMe and posts to likeMeList. As in the other list methods,
     * a failure posts nothing.
     */
    fun netListLikeMe(page: Int) {
        ioScope.launch {
            val hm = HashMap<String, Any>()
            hm["page"] = page
            hm["page_size"] = 10
            hm["user_id"] = Account.aService.userId

            val result = NetTool.request({
                NetConfig.netApi.loadMsgLikeMe(hm)
            })
            result.handleNetResult(context, showLoading, object : INetResultListener<List<MsgResult>> {
                override fun onResultSuccess(t: List<MsgResult>?) {
                    likeMeList.postValue(t ?: ArrayList())
                }

                override fun onResultError(code: Int, msg: String) {
                }

            })

        }
    }
}
