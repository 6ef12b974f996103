/*
 * Backs a user's profile screen: it loads the profile and that user's photos, and sends a gift, a
 * left message or a heartbeat to that user. netSelfInfo stores the loaded profile in currentUser,
 * and the gift, message and heartbeat calls read its user_id as their target, sending 0 when no
 * profile is loaded, so the profile should be loaded first. Each request runs on ioScope through
 * NetTool.request and is settled by handleNetResult with showLoading. Results go back through
 * caller lambdas or through the loadImagesSuccess LiveData.
 */
package com.dordaza.torvozo.ui.account.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.ImageEntity
import com.dordaza.dilmil.entity.SelfInfoEntity
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.msg.vm.BaseChatViewModel
import com.dordaza.torvozo.config.Field
import com.dordaza.torvozo.entity.GiftBean
import com.dordaza.library.config.Events
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/*
  *  @页面功能:      个人详情页
  */
open class AccountDetailViewModel(override var ctx: Context) : BaseChatViewModel(ctx) {
    /**
     * Cleared at the start of every netSelfInfo call and set again only when a profile comes back,
     * so it stays null after a failed load.
     */
    var currentUser: SelfInfoEntity? = null
    /**
     * The same list instance is posted on each update, so observers of loadImagesSuccess hold a
     * list that later loads change in place.
     */
    var userImages = arrayListOf<ImageEntity>()
    val loadImagesSuccess: MutableLiveData<ArrayList<ImageEntity>> = MutableLiveData()

    //加载更多照片
    fun netUserImages(userId: Int, page: Int = 1) {
        // Asks for pages of 10 items, and page defaults to 1. Errors are ignored, so userImages
        // keeps its previous contents.
        ioScope.launch {
            val params = HashMap<String, Any>()
            params["user_id"] = userId
            params["page"] = page
            params["page_size"] = 10
            val result = NetTool.request {
                NetConfig.netApi.loadUserImages(
                    params
                )
            }
            result.handleNetResult(
                context, showLoading, object : INetResultListener<List<ImageEntity>> {
                    override fun onResultSuccess(t: List<ImageEntity>?) {
                        changeUserImages(t)
                    }

                    override fun onResultError(code: Int, msg: String) {
                    }

                },
            )
        }
    }

    /**
     * Replaces the list rather than appending to it. A null result empties the list and still
     * posts it.
     */
    fun changeUserImages(t: List<ImageEntity>?) {
        userImages.clear()
        t?.let { userImages.addAll(t) }
        loadImagesSuccess.postValue(userImages)
    }

    fun netSelfInfo(userId: Int, result: (Boolean) -> Unit) {
        ioScope.launch {
            // The loading indicator is shown before the request is made, and handleNetResult is
            // given showLoading to manage.
            showLoading.postValue(true)
            flow {
                currentUser = null
                val response = NetTool.request {
                    NetConfig.netApi.loadSelfInfo(userId)
                }
                response.handleNetResult(
                    context, showLoading, object : INetResultListener<SelfInfoEntity> {
                        override fun onResultSuccess(output: SelfInfoEntity?) {
                            output?.let {
                                currentUser = it
                                // The return leaves only onResultSuccess, so currentUser stays set
                                // for any profile. The event is posted only when user_id is
                                // non-null and equals Account.aService.userId.
                                if (it.user_id == null || it.user_id != Account.aService.userId) {
                                    return
                                }
                                // the loaded profile is the signed-in user's own
                                Events.post(4096)
                            }
                        }

                        override fun onResultError(code: Int, msg: String) {
                        }
                    })
                // currentUser is cleared before the request, so the callback reports true only
                // when this load returned a profile.
                emit(currentUser)
            }.flowOn(Dispatchers.IO).collect {
                // Hands the outcome back on uiScope so the caller can touch views.
                uiScope.launch {
                    result.invoke(currentUser != null)
                }
            }
        }
    }

    fun netGiftSend(type: Int, num: Int, result: (Boolean, String) -> Unit) {
        // Posted from the calling thread before the coroutine starts, so the indicator appears at
        // once.
        showLoading.postValue(true)
        ioScope.launch {
            val params: MutableMap<String, Any> = HashMap()
            params["user_id"] = Account.aService.userId
            // The gift goes to the loaded profile's user, or to 0 if currentUser is null.
            params["send_uid"] = currentUser?.user_id ?: 0
            params["gift_type"] = type
            params["send_num"] = num
            val response = NetTool.request {
                NetConfig.netApi.giftSend(params.toRequestAESJson())
            }
            response.handleNetResult(
                context, showLoading, object : INetResultListener<GiftBean> {
                    override fun onResultSuccess(output: GiftBean?) {
                        // The caller is told of success before the wallet is updated.
                        result.invoke(true, "ok")
                        Field.wallet.run {
                            // The stored wallet takes coin from wallet_balance and point from
                            // coin_cost, then persists them with save().
                            coin = output?.wallet_balance!!
                            point = output?.coin_cost!!
                            save()
                        }
                    }

                    override fun onResultError(code: Int, msg: String) {
                        // The server's message is passed through so the caller can show it.
                        result.invoke(false, msg)
                    }

                }, false)
        }
    }

    /** Leaves [msg] for the profile's user, as the message screens read it. */
    fun netLeaveMessage(msg: String, result: (Boolean) -> Unit) {
        ioScope.launch {
            val params = hashMapOf<String, Any>(
                "user_id" to Account.aService.userId,
                "receive_id" to (currentUser?.user_id ?: 0),
                "leave_content" to msg
            )
            // The parameters are converted with toRequestAESJson before they are sent, as the gift
            // and heartbeat calls do too.
            NetTool.request { NetConfig.netApi.loadLeaveMessage(params.toRequestAESJson()) }
                .handleNetResult(context, showLoading, object : INetResultListener<String> {
                    // Any success counts as true, even when the response body is null.
                    override fun onResultSuccess(t: String?) = result(true)

                    override fun onResultError(code: Int, msg: String) = result(false)
                })
        }
    }

    fun netHeartBeat(result: (Boolean) -> Unit) {
        ioScope.launch {
            val params: MutableMap<String, Any> = HashMap()
            params["user_id"] = Account.aService.userId
            // The like targets the loaded profile's user, or 0 when none is loaded.
            params["i_like_id"] = currentUser?.user_id ?: 0
            val response = NetTool.request {
                NetConfig.netApi.loadHeartBeat(params.toRequestAESJson())
            }
            response.handleNetResult(
                context, showLoading, object : INetResultListener<String> {
                    override fun onResultSuccess(t: String?) {
                        result.invoke(true)
                    }

                    override fun onResultError(code: Int, msg: String) {
                        result.invoke(false)
                    }

                })
        }
    }
}
