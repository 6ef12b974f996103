/*
 * Holds the match screen's candidate list and drives its network actions: loading candidates,
 * sending super-likes and topping up the wallet. Work runs on ioScope. Results come back through
 * uiScope or through the listener passed to handleNetResult, which also receives showLoading.
 * matchConfigs is shared state: loadMatchConfig fills it with four fixed entries, while
 * refreshConfig replaces it with the server list, so whichever call finishes last decides its
 * contents. refreshTimes and mProgress are read from MMKV once, at construction.
 */
package com.dordaza.torvozo.ui.match.vm

import android.content.Context

import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.torvozo.config.Field
import com.dordaza.torvozo.entity.RespWallet
import com.dordaza.torvozo.ui.match.entity.MatchConfig
import com.dordaza.library.config.Events
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.mvvm.vm.LViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchViewModel(val ctx: Context) : LViewModel(ctx) {
    /**
     * Progress percentages indexed by refreshTimes, so getMatchProgress needs refreshTimes to stay
     * within 0..4.
     */
    private val progressValue = arrayOf(0, 20, 39, 55, 70)

    val matchConfigs = ArrayList<MatchConfig>()

    /**
     * Defaults to 1 when nothing is stored, so getMatchProgress starts at 20.
     */
    var refreshTimes = MMKVUtil.getInt("match_history_times", 1)

    var mProgress = MMKVUtil.getInt("user_match_progress", 0)


    /**
     * Shows loading, replaces matchConfigs with four built-in entries and waits one second, then
     * hides loading and calls result on uiScope.
     */
    fun loadMatchConfig(result: () -> Unit) {
        showLoading.postValue(true)
        ioScope.launch {
            matchConfigs.clear()
            matchConfigs.add(MatchConfig(2, R.drawable.match_women_1, 6, "Owen", 26, "170", "45", false))
            matchConfigs.add(MatchConfig(5, R.drawable.match_women_2, 8, "Lida", 24, "167", "50", false))
            matchConfigs.add(MatchConfig(7, R.drawable.match_women_3, 4, "Lina", 23, "160", "48", false))
            matchConfigs.add(MatchConfig(13, R.drawable.match_women_4, 6, "Ailin", 26, "180", "56", false))
            delay(1000)
            uiScope.launch {
                showLoading.postValue(false)
                result.invoke()
            }

        }
    }

    fun refreshConfig(result: () -> Unit) {
        loadMatchLove(result)
    }

    /**
     * Returns early when the token is empty, so result is never called in that case. On success a
     * non-null list replaces matchConfigs before result runs on uiScope. Errors leave both the
     * list and result untouched.
     */
    private fun loadMatchLove(result: () -> Unit) {
        ioScope.launch {
            val token = Account.aService.token
            if (token.isEmpty()) return@launch
            val netResult = NetTool.request { NetConfig.netApi.loadV3Match(token) }
            val listener = object : INetResultListener<List<MatchConfig>> {
                override fun onResultSuccess(t: List<MatchConfig>?) {
                    t?.let {
                        matchConfigs.clear()
                        matchConfigs.addAll(t)
                        uiScope.launch {
                            result.invoke()
                        }
                    }
                }

                override fun onResultError(code: Int, msg: String) {

                }
            }
            netResult.handleNetResult(ctx, showLoading, listener)
        }
    }


    /**
     * Reports true on success and false on error, each delivered on uiScope.
     */
    fun netSuperLike(likeId: Int, result: (Boolean) -> Unit) {
        ioScope.launch {
            val map = HashMap<String, Any>()
            map["user_id"] = Account.aService.userId
            map["super_like_id"] = likeId
            val netResult = NetTool.request { NetConfig.netApi.loadSuperLike(map.toRequestAESJson()) }
            val listener = object : INetResultListener<String> {
                override fun onResultSuccess(t: String?) {
                    uiScope.launch {
                        result.invoke(true)
                    }

                }

                override fun onResultError(code: Int, msg: String) {
                    uiScope.launch {
                        result.invoke(false)
                    }
                }

            }
            netResult.handleNetResult(context, showLoading, listener)
        }
    }

    /**
     * Requests a fixed top-up of 250 with type 2. On success, coin and point are copied into
     * Field.wallet, the wallet is saved and event 4096 is posted. result(true) is still called
     * when the body is null.
     */
    fun netAddBalance(cost: Boolean, result: (Boolean) -> Unit) {
        showLoading.postValue(true)
        ioScope.launch {
            val params = HashMap<String, Any>()
            params["user_id"] = Account.aService.userId
            params["other_type"] = 2
            params["other_add_num"] = 250
            val allOfCatch = NetTool.request { NetConfig.netApi.loadWalletAddBalance(params.toRequestAESJson()) }
            val listener = object : INetResultListener<RespWallet> {
                override fun onResultSuccess(res: RespWallet?) {
                    res?.let {
                        Field.wallet.apply {
                            coin = it.coin
                            point = it.point
                        }.save()
                        Events.post(4096)
                    }
                    result.invoke(true)
                }

                override fun onResultError(code: Int, msg: String) {
                    result.invoke(false)
                }
            }
            allOfCatch.handleNetResult(context,showLoading, listener)
        }
    }

    /**
     * Example: refreshTimes 3 gives 55.
     */
    fun getMatchProgress() = progressValue[refreshTimes]
}
