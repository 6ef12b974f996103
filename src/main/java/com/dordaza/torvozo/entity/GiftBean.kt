package com.dordaza.torvozo.entity

import java.math.BigDecimal

/**
 * The wallet after a gift was sent: the coin balance and the points.
 */
data class GiftBean(
    val wallet_balance: BigDecimal? = null,
    val coin_cost: Int? = null
)
