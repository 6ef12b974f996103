/*
 * Holds the state and network calls behind a tiger prize game screen, building on the inherited
 * wallet view model. The init block fills four fixed reel items and posts the user's wallet
 * summary through tigerMan, and login and refreshTigerWallet keep that summary current. A spin
 * goes through either loadRandomPrize, which picks a tier locally after a balance change, or
 * loadRandomPrize2, which gets a prize, new coin and point totals and matched users from the
 * server. Both spins leave their outcome in prizeResult, and receiveTigerPrize reads it later to
 * pay out, so the payout depends on the last spin.
 */
package com.dordaza.torvozo.ui.game.vm

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.HomeUserEntity
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.torvozo.config.Field
import com.dordaza.torvozo.entity.RespTigerPrize
import com.dordaza.torvozo.entity.TigerHistory
import com.dordaza.torvozo.entity.TigerPrize
import com.dordaza.torvozo.entity.toPrizeString
import com.dordaza.torvozo.ui.base.vm.BaseWalletViewModel
import com.dordaza.torvozo.ui.game.entity.TigerEntity
import com.dordaza.torvozo.ui.match.entity.MatchConfig
import com.dordaza.torvozo.ui.rank.entity.RankMan
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.config.Events
import com.dordaza.library.entity.Wallet
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.SingleEvent
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class TigerViewModel(override var ctx: Context) : BaseWalletViewModel(ctx) {

    /**
     * Ascending upper bounds for the roll in loadRandomPrize: the first bound above the roll gives
     * the prize index, and the last bound of 100 covers every roll from 0 to 99.
     */
    val prize = arrayOf(10, 16, 19, 20, 100)

    /** 50 75 100 200 **/
    var prizeResult = TigerPrize()

    /**
     * Rebuilt from scratch by each loadMatchConfig call.
     */
    val matchConfigs = ArrayList<MatchConfig>()

    /**
     * Cached copy of the stored wallet, re-read by refreshTigerWallet.
     */
    var wallet: Wallet = Field.wallet.read()

    /**
     * Observers receive the user's rank, coin and point summary each time refreshTigerWallet runs,
     * starting from init.
     */
    val tigerMan = MutableLiveData<RankMan>()

    val items: ArrayList<TigerEntity> = ArrayList()

    /**
     * Starts with three placeholder rows that the first successful loadPrizeHistory replaces.
     */
    val prizeHistory =
        arrayListOf("11111111111111111", "22222222222222222", "33333333333333333")
    /**
     * Posts true after prizeHistory has been refilled and false when the request fails, so
     * observers know whether to redraw the list.
     */
    val prizeHistoryObserver = SingleEvent<Boolean>()

    /**
     * Fills the four reel images in a fixed order with their stroke colours, then publishes the
     * wallet so the screen has data before any request returns.
     */
    init {
        items.add(
            TigerEntity(
                img = R.drawable.game_tiger_gift1,
                stoke = Color.parseColor("#8D00EC")
            )
        )
        items.add(
            TigerEntity(
                img = R.drawable.game_tiger_gift2,
                stoke = Color.parseColor("#47E15B")
            )
        )
        items.add(
            TigerEntity(
                img = R.drawable.game_tiger_gift3,
                stoke = Color.parseColor("#40C8F5")
            )
        )
        items.add(
            TigerEntity(
                img = R.drawable.game_tiger_gift4,
                stoke = Color.parseColor("#F83BC8")
            )
        )
        refreshTigerWallet()
    }

    fun login() {
        // TextUtils.isEmpty is true for both null and an empty gender, so a silent login runs only
        // when none is stored yet.
        if (TextUtils.isEmpty(Account.aService.gender))
            ioScope.launch {
                // The callback arguments are ignored, so the wallet is refreshed whatever the
                // login result is.
                Account.aService.loginSilent { _, _ ->
                    refreshTigerWallet()
                }
            }
    }

    fun loadPrizeHistory() {
        showLoading.postValue(true)
        ioScope.launch {
            NetTool.request {
                NetConfig.netApi.loadGameTigerHistory()
            }.handleNetResult(context, showLoading, object : INetResultListener<List<TigerHistory>> {
                override fun onResultSuccess(output: List<TigerHistory>?) {
                    // Clearing first replaces the placeholders and any earlier load. If the output
                    // is null, the list ends up empty, but true is still posted.
                    prizeHistory.clear()

                    // keep at most the first 20 records
                    val result = if (output.isNullOrEmpty() || output.size <= 20) {
                        output
                    } else {
                        output.subList(0, 20)
                    }

                    result?.forEach { his ->
                        val append = his.toPrizeString()
                        prizeHistory.add(append)
                    }

                    prizeHistoryObserver.postValue(true)
                }

                // The list keeps its previous rows on error.
                override fun onResultError(code: Int, msg: String) {
                    prizeHistoryObserver.postValue(false)
                }

            }, false)
        }
    }

    fun loadMatchConfig(result: () -> Unit) {
        showLoading.postValue(true)
        ioScope.launch {
            // Clearing first keeps repeated calls from stacking duplicate copies of the four fixed
            // configs.
            matchConfigs.clear()

            matchConfigs.add(
                MatchConfig(
                    0,
                    image = R.drawable.match_women_1,
                    imageNum = 6,
                    name = "Owen",
                    age = 26,
                    height = "170",
                    weight = "45"
                )
            )
            matchConfigs.add(
                MatchConfig(
                    0,
                    image = R.drawable.match_women_2,
                    imageNum = 8,
                    name = "Lida",
                    age = 24,
                    height = "167",
                    weight = "50"
                )
            )
            matchConfigs.add(
                MatchConfig(
                    0,
                    image = R.drawable.match_women_3,
                    imageNum = 4,
                    name = "Lina",
                    age = 23,
                    height = "160",
                    weight = "48"
                )
            )
            matchConfigs.add(
                MatchConfig(
                    0,
                    image = R.drawable.match_women_4,
                    imageNum = 6,
                    name = "Ailin",
                    age = 26,
                    height = "180",
                    weight = "56"
                )
            )
            // Holds the loading state for one second before the result is reported.
            delay(1000)

            // The loading flag is cleared and the callback runs on the UI scope, so the caller can
            // touch views directly.
            uiScope.launch {
                showLoading.postValue(false)
                result.invoke()
            }
        }
    }

    fun loadPrizeMan(gender: String = "\u5973") {
        showLoading.postValue(true)
        ioScope.launch {
            val map = HashMap<String, Any>()
            map.put("gender", gender)
        }
    }

    fun loadRandomPrize2(result: (Int, List<TigerEntity>) -> Unit) {
        ioScope.launch {
            showLoading.postValue(true)
            val body = hashMapOf<String, Any>(
                "user_id" to Account.aService.userId,
                "update_type" to 2
            )

            val response = NetTool.request {
                NetConfig.netApi.loadGameTigerPrize(body.toRequestAESJson())
            }
            response.handleNetResult(context, showLoading, object :
                INetResultListener<RespTigerPrize> {
                override fun onResultSuccess(output: RespTigerPrize?) {
                    if (output != null) {
                        // This local `prize` shadows the threshold array field. prizeType is read
                        // here, before prizeResult.prizeType is reset to 0 below, so the callback
                        // still receives the server's value.
                        val prize = output.prize
                        val prizeType = prize.prizeType
                        prizeResult = output.prize
                        // The server's type is kept in prizeTypeId, and prizeType is set to 0,
                        // which is the 50 case in receiveTigerPrize.
                        prizeResult.prizeTypeId = prizeResult.prizeType
                        prizeResult.prizeType = 0

                        // save coin and point
                        Field.wallet.run {
                            this.coin = output.coin
                            this.point = output.point
                            save()
                        }

                        // 匹配id，设置列表
                        val matchs: List<HomeUserEntity> = output.matchs
                        val users = java.util.ArrayList<TigerEntity>()
                        // The result list never has fewer than three entries. Three or more
                        // matches are all used, one or two matches become three copies of the
                        // first (a second match is dropped), and none gives three fixed users.
                        if (matchs.size >= 3) {
                            for (m in matchs) {
                                users.add(
                                    TigerEntity(
                                        m.user_id,
                                        m.img_url ?: "",
                                        Color.parseColor("#FDA60A"),
                                        true
                                    )
                                )
                            }
                            result.invoke(prizeType, users)
                        } else if (matchs.isNotEmpty()) {
                            matchs[0].run {
                                val tigerEntity = TigerEntity(
                                    this.user_id,
                                    this.img_url ?: "",
                                    Color.parseColor("#FDA60A"),
                                    true
                                )
                                users.add(tigerEntity)
                                users.add(tigerEntity)
                                users.add(tigerEntity)
                            }
                            result.invoke(prizeType, users)
                        } else {
                            // no matches returned, fall back to fixed users
                            users.add(
                                TigerEntity(
                                    2,
                                    "http://images.example/Fhc2dSBQnxH16f5loS_E0tgAy0_R",
                                    Color.parseColor("#FDA60A"),
                                    true
                                )
                            )
                            users.add(
                                TigerEntity(
                                    5,
                                    "http://images.example/FjIixW9R5l2mWBlDCJYbHsY8wgDI",
                                    Color.parseColor("#FDA60A"),
                                    true
                                )
                            )
                            users.add(
                                TigerEntity(
                                    7,
                                    "http://images.example/Fi_rVn5VhA3iPynJxa9yCU7Ua3Z2",
                                    Color.parseColor("#FDA60A"),
                                    true
                                )
                            )
                            result.invoke(prizeType, users)
                        }
                    }
                }

                override fun onResultError(code: Int, msg: String) {
                    // Any other error code is ignored, with no callback and no dialog.
                    if (code == 1) { // 1 : balance not enough
                        MainScope().launch {
                            rechargeDialog.show()
                        }
                    }
                }
            })
        }
    }

    fun loadRandomPrize(result: () -> Unit) {
        // Calls the inherited netChangeBalance with false and 50, and the roll happens only inside
        // its callback.
        netChangeBalance(false, 50) { _ ->
            val oat = Random.nextInt(100)
            Events.post(4096)

            // Example: a roll of 5 gives index 0, 12 gives 1, 17 gives 2, 19 gives 3, and anything
            // from 20 to 99 gives 4. Because the last bound is 100, index is never -1 for a roll
            // from 0 to 99.
            val index = prize.indexOfFirst { p ->
                p > oat
            }
            if (index != -1) {
                prizeResult.prizeType = index
                LogUtil.e("$oat-->$prizeResult")
                result.invoke()
            }
        }
    }

    fun receiveTigerPrize() {
        // Maps the tier from the last spin to an amount: 0 to 50, 1 to 75, 2 to 100, 3 to 200.
        // Index 4, which comes from rolls of 20 to 99 in loadRandomPrize, falls to 0.
        val offer: Int = when (prizeResult.prizeType) {
            0 -> 50
            1 -> 75
            2 -> 100
            3 -> 200
            else -> 0
        }

        // netChangeBalance still runs when offer is 0, but the event is posted only on success
        // with a non-zero amount.
        netChangeBalance(true, offer) { isSucc ->
            if (isSucc && offer != 0)
                Events.post(4096)
        }
    }

    fun refreshTigerWallet() {
        // Re-reads the stored wallet so that coin and point values saved by loadRandomPrize2 or
        // elsewhere show up. The rank number is read straight from Field.wallet rather than from
        // this copy.
        wallet = Field.wallet.read()
        LogUtil.e("refreshTigerWallet")
        tigerMan.postValue(
            RankMan(
                userId = Account.aService.userId,
                rankNo = Field.wallet.rank,
                rankName = Account.aService.nickName,
                rankPhoto = Account.aService.avatar,
                rankVip = Account.aService.isVip,
                point = wallet.point,
                rankCoin = wallet.coin.toString()
            )
        )
    }
}
