/*
 * Holds one ranking entry parsed by Gson, with a default for every field; reset puts every field
 * back to those same defaults, so an instance can be reused.
 */
package com.dordaza.torvozo.ui.rank.entity

import com.google.gson.annotations.SerializedName
import com.torvozo.R

class RankMan(
    @SerializedName("user_id") var userId: Int=0,
    /** 排名*/
    @SerializedName("list_order") var rankNo: Int=0,
    /** 用户名*/
    @SerializedName("true_name") var rankName: String="",
    /** 头像*/
    @SerializedName("img_url") var rankPhoto: Any= R.drawable.default_background,
    /** vip*/
    var rankVip: Boolean=false,
    /** 关注*/
    @SerializedName("coin_cost") var point: Int=0,
    /** 金币余额*/
    @SerializedName("wallet_balance") var rankCoin: String="0"
){

    fun reset() {
        userId = 0
        rankNo = 0
        rankName = ""
        rankPhoto = R.drawable.default_background
        // rankVip has no serialized name, so Gson fills it only from a key named rankVip.
        rankVip = false
        point = 0
        rankCoin = "0"
    }
}
