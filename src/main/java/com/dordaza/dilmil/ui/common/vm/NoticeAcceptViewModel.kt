/*
 * Asks the server to allow notifications for the signed-in user and reports success through a
 * LiveData flag; the request runs on the IO scope, and errors leave the flag unchanged.
 */
package com.dordaza.dilmil.ui.common.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetViewModel
import com.dordaza.library.net.handleNetResult

import kotlinx.coroutines.launch

class NoticeAcceptViewModel(ctx: Context) : NetViewModel(ctx) {

    /**
     * This class only posts true here, and it uses postValue because the write happens on a
     * background coroutine.
     */
    val noticeResult: MutableLiveData<Boolean> = MutableLiveData()

    fun netNoticeAccept() {
        ioScope.launch {
            val params = HashMap<String, Any>()
            params["token"] = UserInfo.token
            params["allow_noti"] = 1
            val netResult = safeApiCall({ NetConfig.netApi.loadNoticeAccept(createRequestFormBody(params)) })
            netResult.handleNetResult(context, showLoading, object :
                INetResultListener<String> {
                override fun onResultSuccess(data: String?) {
                    noticeResult.postValue(true)
                }

                // Failures are dropped, so observers receive neither a value nor an error.
                override fun onResultError(code: Int, msg: String) {
                }
            })
        }
    }

}
