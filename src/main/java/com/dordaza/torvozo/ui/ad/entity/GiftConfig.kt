/*
 * Holds one gift entry's texts, drawable resource, money amount and coin count.
 */
package com.dordaza.torvozo.ui.ad.entity

import com.torvozo.R
import java.math.BigDecimal

/**
 * Defaults let any field be omitted, and only the first six fields can be reassigned afterwards.
 */
data class GiftConfig(
    var id: Int = 0,
    var title: String = "",
    var image: Int = R.drawable.gift_level1,
    var content: String = "",
    var money:BigDecimal = BigDecimal.TEN,
    var explain1: String = "",
    val explain2: String = "",
    val explain3: String = "",
    val explain4: String = "",
    val coin: Int = 0,
)
