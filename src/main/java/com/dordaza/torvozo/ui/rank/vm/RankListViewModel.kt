/*
 * Holds leaderboard state for a rank screen: three podium entries, the current user's entry and
 * the remaining rows, filled either from fixed sample data or from a network response. Both
 * loaders do their work in ioScope, then switch to uiScope and call the caller's callback. The
 * callback is the point at which the public fields are ready to read. The network path also copies
 * the user's coin and point totals into the shared wallet and saves it.
 */
package com.dordaza.torvozo.ui.rank.vm

import android.content.Context
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.torvozo.config.Field
import com.dordaza.torvozo.ui.rank.entity.RankMan
import com.dordaza.torvozo.ui.rank.entity.ResponseRank
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The fields are replaced by assignment during a load, so a caller should read them inside the
 * result callback rather than keep references from before the call.
 */
class RankListViewModel(val ctx: Context) : LViewModel(ctx) {
    var rankFirst = RankMan()
    var rankSecond = RankMan()
    var rankThird = RankMan()
    var rankMe = RankMan()
    var rankList = arrayListOf<RankMan>()

    /**
     * Fills the fields with sample entries. rankMe takes its id and avatar from Account.aService
     * and holds rank 10, so the list runs 4 to 9 and then 11 to 15.
     */
    fun loadLocalRankList(result: () -> Unit) {

        showLoading.postValue(true)

        ioScope.launch {

            rankFirst = RankMan(2, 1, "日出日落", R.drawable.match_women_1, false, 10231)
            rankSecond = RankMan(5, 2, "缝隙之间", R.drawable.match_women_2, false, 10001)
            rankThird = RankMan(7, 3, "清风明月", R.drawable.match_women_3, false, 9831)

            rankMe = RankMan(Account.aService.userId, 10, "我", Account.aService.avatar, false, 6666)


            rankList.add(RankMan(14, 4, "晨曦", R.drawable.default_background, false, 8908))
            rankList.add(RankMan(14, 5, "越野龙", R.drawable.default_background, false, 8900))
            rankList.add(RankMan(14, 6, "最后的倔强", R.drawable.default_background, false, 7968))
            rankList.add(RankMan(14, 7, "帝王将相", R.drawable.default_background, false, 7780))
            rankList.add(RankMan(14, 8, "Alex Rivers", R.drawable.default_background, false, 6845))
            rankList.add(RankMan(14, 9, "Sam Fielding", R.drawable.default_background, false, 6843))
            rankList.add(RankMan(14, 11, "Nora Bright", R.drawable.default_background, false, 6621))
            rankList.add(RankMan(14, 12, "赵子龙", R.drawable.default_background, false, 5684))
            rankList.add(RankMan(14, 13, "一笑倾城", R.drawable.default_background, false, 5583))
            rankList.add(RankMan(14, 14, "不良人-大帅", R.drawable.default_background, false, 5046))
            rankList.add(RankMan(14, 15, "喜羊羊", R.drawable.default_background, false, 4985))

            // Keeps the loading indicator visible for at least one second before it is hidden and
            // result runs.
            delay(1000)

            uiScope.launch {
                showLoading.postValue(false)
                result()
            }
        }
    }


    /**
     * Sends gender, defaulting to "女", and the current user id. showLoading is also handed to
     * handleNetResult below.
     */
    fun loadNetRankList(gender: String = "女", result: () -> Unit) {

        showLoading.postValue(false)

        ioScope.launch {

            val userId = Account.aService.userId

            val json = hashMapOf<String, Any>("gender" to gender, "user_id" to userId)

            // The request map is converted by toRequestAESJson before it is passed to
            // loadV3RankList inside NetTool.request.
            val netResult = NetTool.request {
                NetConfig.netApi.loadV3RankList(json.toRequestAESJson())
            }

            handleNetResult(netResult, ctx, showLoading, object : INetResultListener<ResponseRank?> {
                override fun onResultSuccess(output: ResponseRank?) {

                    uiScope.launch {
                    output?.let {

                        // Clear and reset first so entries from an earlier load never mix with
                        // this response. If man is null, rankMe stays reset, and so does each
                        // podium place the users list does not reach.
                        rankList.clear()
                        rankMe.reset()
                        rankFirst.reset()
                        rankSecond.reset()
                        rankThird.reset()

                        it.man?.let { meOutput ->
                            Field.wallet.coin = meOutput.rankCoin.toBigDecimal()
                            Field.wallet.point = meOutput.point
                            Field.wallet.save()

                            // The response object becomes rankMe, but its photo and name are
                            // replaced with the local account's avatar and nickname.
                            rankMe = meOutput
                            rankMe.rankPhoto = Account.aService.avatar
                            rankMe.rankName = Account.aService.nickName
                        }

                        // Only the first 15 users are kept, and each rankNo is overwritten by its
                        // position. For example, with 20 users, indices 0 to 2 fill the podium
                        // with ranks 1 to 3. Indices 3 to 14 go into rankList as ranks 4 to 15,
                        // and the last 5 users are dropped.
                        it.users?.let { users ->

                            val list = if (users.size > 15) users.subList(0, 15) else users

                            // the first three take the podium, the rest go into the list
                            list.forEachIndexed { index, rankMan ->
                                rankMan.rankNo = index + 1
                                when (index) {
                                    0 -> rankFirst = rankMan
                                    1 -> rankSecond = rankMan
                                    2 -> rankThird = rankMan
                                    else -> rankList.add(rankMan)
                                }
                            }
                        }
                    }

                    // result runs once the response is applied, with or without a users list.
                    result()
                    }
                }

                // On error the fields keep whatever they held before. result still runs on
                // uiScope, so the caller is not left waiting.
                override fun onResultError(code: Int, msg: String) {
                    uiScope.launch {
                        result()
                    }
                }
            })
        }
    }

}
