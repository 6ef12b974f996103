/*
 * Sends a report against the user in userId. Callers first fill reportList with reasons.
 * netReportUser then posts them through NetTool with the reporter id from Account.aService, while
 * reportUser only shows loading for a second. Both run on ioScope and call result when done.
 */
package com.dordaza.torvozo.ui.account.vm

import android.content.Context

import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.mvvm.vm.LViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountReportViewModel(ctx: Context): LViewModel(ctx) {

    var userId: Int = 0
    /**
     * A set, so adding the same reason twice sends it once; its order is not fixed, so the joined
     * reasons may come out in any order.
     */
    val reportList = HashSet<String>()

    fun reportUser(result: () -> Unit) {
        ioScope.launch {
            showLoading.postValue(true)
            delay(1000)
            showLoading.postValue(false)
            result()
        }
    }

    fun netReportUser(result: () -> Unit) {
        ioScope.launch {
            // set contents joined by ", " without the surrounding brackets
            val reportKind = reportList.toString().replace("[", "").replace("]", "")
            val param = HashMap<String, Any>()
            param["user_id"] = Account.aService.userId
            param["reported_id"] = userId
            param["report_kind"] = reportKind
            // The joined reasons fill both kind and note, so two reasons give one string such as
            // "a, b" in each field.
            param["report_note"] = reportKind
            param["report_time"] = System.currentTimeMillis()
            param["report_img"] = ""
            NetTool.request {
                NetConfig.netApi.loadReportUser(param.toRequestAESJson())
            }.handleNetResult(context, showLoading, object : INetResultListener<String> {
                override fun onResultSuccess(t: String?) = result()

                // Left empty, so result never runs when the request fails.
                override fun onResultError(code: Int, msg: String) {
                }
            })
        }
    }

}
