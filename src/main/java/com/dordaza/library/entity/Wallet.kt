/*
 * Keeps the user's wallet as JSON in one key-value store entry; save writes this object, and read
 * loads it back into the same instance.
 */
package com.dordaza.library.entity

import com.google.gson.annotations.SerializedName
import com.dordaza.library.config.FieldLib
import com.dordaza.library.utils.MMKVUtil
import java.math.BigDecimal

/**
 * 用户钱包
 * */
class Wallet {
    @SerializedName("wallet_id")
    var id: Int = 0

    @SerializedName("coin_cost")
    var point: Int = 0

    @SerializedName("list_order")
    var rankNo: Int = 0

    var rank: Int = 0

    @SerializedName("wallet_balance")
    var coin: BigDecimal = BigDecimal.ZERO

    /**
     * When the store yields "{}", every field stays at zero. Fields are copied into this object,
     * so existing references see the loaded values.
     */
    fun read(): Wallet {
        val wallet = FieldLib.gson.fromJson(
            MMKVUtil.getString(FieldLib.SP_USER_COIN_WALLET, "{}"),
            Wallet::class.java
        )
        coin = wallet.coin
        point = wallet.point
        id = wallet.id
        rankNo = wallet.rankNo
        rank = wallet.rank
        return this
    }

    fun save(): Wallet {
        MMKVUtil.put(FieldLib.SP_USER_COIN_WALLET, FieldLib.gson.toJson(this))
        return this
    }
}
