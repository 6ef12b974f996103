/*
 * Holds one history record as plain values; every property has a default, so it can be built
 * without arguments.
 */
package com.dordaza.torvozo.entity

data class TigerHistory(
    val coin_cost: Int = 0,
    val coin_num: Int = 0,
    val gender: String = "",
    val img_url: String = "",
    val prize_id: Int = 0,
    val true_name: String = "",
    val type: Int = 0,
    val update_note: String = "",
    val update_time: String = "",
    val user_id: Int = 0
)
