/*
 * Holds a prize result; SerializedName maps JSON keys such as prize_id and coin_cost onto renamed
 * properties.
 */
package com.dordaza.torvozo.entity

import com.google.gson.annotations.SerializedName

data class TigerPrize(
    @SerializedName("prize_id")
    var prizeType:Int = 0,
    var prizeTypeId:Int = 0,
    @SerializedName("wallet_balance") var costBalance:Int = 0,
    @SerializedName("coin_cost") var costCoin:Int = 100){

}
