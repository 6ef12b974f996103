/*
 * Sends a leave-message to another user on ioScope and reports success through LiveData.
 * netLeaveMessage packs the account's user id, the receiver id and the text, converts them with
 * toRequestAESJson, and sends them through NetTool.request. handleNetResult then passes the
 * outcome to the listener.
 */
package com.dordaza.dilmil.ui.msg.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import kotlinx.coroutines.launch

/**
 * 留言
 *
 */
class MsgLeaveViewModel(ctx: Context) : BaseChatViewModel(ctx) {
    /**
     * Only ever posted true, and only on success, so observers never receive false.
     */
    val loadLeaveMsgResult = MutableLiveData<Boolean>()

    fun netLeaveMessage(receiveId: Int, msg: String) {
        ioScope.launch {
            val params = hashMapOf<String, Any>(
                "user_id" to Account.aService.userId,
                "receive_id" to receiveId,
                "leave_content" to msg
            )
            val result = NetTool.request {
                NetConfig.netApi.loadLeaveMessage(params.toRequestAESJson())
            }

            result.handleNetResult(context, showLoading, object : INetResultListener<String> {
                override fun onResultSuccess(t: String?) {
                    // postValue rather than setValue, because this callback runs inside the
                    // ioScope coroutine.
                    loadLeaveMsgResult.postValue(true)
                }

                // Errors leave loadLeaveMsgResult untouched.
                override fun onResultError(code: Int, msg: String) {
                }
            })
        }
    }
}
