package com.dordaza.dilmil.entity

/**
 * One jackpot prize: the gift and the pool amount it needs. enable and check are set on the
 * client. Items sort by coin_num, smallest first.
 */
data class GameJackPotItem(
    val pool_id: String = "",
    val gift: String = "",
    val coin_num: Long = 0,
    var enable: Boolean = false,
    var check: Boolean = false
) : Comparable<GameJackPotItem> {

    override fun compareTo(other: GameJackPotItem): Int = coin_num.compareTo(other.coin_num)
}
