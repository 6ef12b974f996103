package com.dordaza.dilmil.entity

import com.torvozo.R
import com.dordaza.lib.Utils

/**
 * One jackpot win, shown in the marquee through toString().
 */
data class GameJackpotRecord(
    val true_name: String = "",
    val coin_num: Long = 0
) {
    override fun toString(): String {
        return Utils.getApp().getString(R.string.game_tiger_prize_scroll, true_name, coin_num)
    }
}
