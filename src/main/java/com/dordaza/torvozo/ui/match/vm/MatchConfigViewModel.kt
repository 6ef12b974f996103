/*
 * Fetches a user's paged match configurations and keeps two lists: the raw bean groups in
 * resultData, and in matchConfigs one MatchConfig per group, built from that group's first bean.
 * Network calls run on ioScope. Observers learn of each outcome through SingleEvent fields posted
 * from uiScope. Selection flags live on the MatchConfig items, so selectAll and isAllSelected act
 * on every page loaded so far.
 */
package com.dordaza.torvozo.ui.match.vm

import android.content.Context
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.ConfigBean.DataBean
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.torvozo.ui.match.entity.MatchConfig
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.SingleEvent
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.launch

class MatchConfigViewModel(val ctx: Context) : LViewModel(ctx) {
    val loadConfigResult = SingleEvent<Boolean>()
    val delConfigResult = SingleEvent<Boolean>()

    val matchConfigs = ArrayList<MatchConfig>()
    val resultData = ArrayList<List<DataBean>>()
    fun loadMatchConfig(page: Int, num: Int) {
        // Page 1 starts over, while later pages append to matchConfigs. resultData is cleared on
        // every call, so it holds only the latest page.
        if (page == 1)
            matchConfigs.clear()
        resultData.clear()
        ioScope.launch {
            val params = HashMap<String, Any>()
            params["user_id"] = Account.aService.userId
            params["page"] = page
            params["page_size"] = num
            val result = NetTool.request({ NetConfig.netApi.getConfigList(params) }, R.string.public_error)
            result.handleNetResult(context, showLoading, object : INetResultListener<List<List<DataBean>>> {
                override fun onResultSuccess(t: List<List<DataBean>>?) {
                    if (t != null && t.size > 0) {
                        resultData.addAll(t)
                        t.forEach {
                            // Each group must have at least one element, because it[0] is read for
                            // every field.
                            matchConfigs.add(MatchConfig(it[0].user_id, it[0].img_url, 0, it[0].true_name, it[0].age, it[0].height, it[0].weight))
                        }
                    }
                    // loadConfigResult is posted true whether or not the page had any items.
                    uiScope.launch {
                        showLoading.postValue(false)
                        loadConfigResult.postValue(true)
                    }
                }

                override fun onResultError(code: Int, msg: String) {
                }
            })
        }
    }

    fun deleteMatchConfig(ids: String) {
        ioScope.launch {
            val params = HashMap<String, Any>()
            params["user_id"] = Account.aService.userId
            params["in_uids"] = ids
            val result = NetTool.request({ NetConfig.netApi.delConfigList(params) }, R.string.public_error)
            result.handleNetResult(context, showLoading, object : INetResultListener<String> {
                override fun onResultSuccess(t: String?) {
                    uiScope.launch {
                        delConfigResult.postValue(true)
                    }
                }

                override fun onResultError(code: Int, msg: String) {
                }
            })
        }
    }

    /**
     * The callback runs synchronously, once every flag has been set.
     */
    fun selectAll(check: Boolean, result: () -> Unit) {
        matchConfigs.forEach {
            it.select = check
        }
        result()
    }

    fun isAllSelected(): Boolean {
        // all() returns true for an empty list, so with nothing loaded this reports everything as
        // selected.
        return matchConfigs.all { it.select }
    }
}
