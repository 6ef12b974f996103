package com.dordaza.dilmil.entity

/**
 * Answer to a profile-completion report: the wallet after it (balance a decimal string, points
 * an integer string), change "1" when a reward was granted, and the coins granted.
 */
data class UploadMatchProgressBean(
    val wallet_balance: String = "0",
    val coin_cost: String = "0",
    val change: String = "",
    val other_add_num: String = ""
)
