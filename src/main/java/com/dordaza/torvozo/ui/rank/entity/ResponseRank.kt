/*
 * Ranking response: your own entry plus the list, each null when absent.
 */
package com.dordaza.torvozo.ui.rank.entity

import com.google.gson.annotations.SerializedName

class ResponseRank{

    /** 自己*/
    @SerializedName("current_cost_info") var man: RankMan?= null

    /** 榜单*/
    @SerializedName("cost_users") var users: List<RankMan>?= null
}
