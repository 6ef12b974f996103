/*
 * Turns a TigerHistory entry into a localized scroll line filled with its true_name and coin_num.
 */
@file:JvmName("RespTigerPrizeKt")

package com.dordaza.torvozo.entity

import com.torvozo.R
import com.dordaza.lib.Utils

fun TigerHistory.toPrizeString(): String {
    return Utils.getApp().getString(R.string.game_tiger_prize_scroll, this.true_name, this.coin_num)
}
