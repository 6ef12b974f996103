/*
 * An open base for wallet responses, where Gson maps JSON keys such as wallet_balance onto shorter
 * property names.
 */
package com.dordaza.torvozo.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

open class RespWallet {
    @SerializedName("wallet_id")
    var id = 0
    /**
     * BigDecimal keeps the balance exact, and it stays at zero when the JSON omits the key.
     */
    @SerializedName("wallet_balance")
    var coin: BigDecimal = BigDecimal.ZERO
    @SerializedName("user_id")
    var userId = 0
    @SerializedName("coin_cost")
    var point = 0
}
