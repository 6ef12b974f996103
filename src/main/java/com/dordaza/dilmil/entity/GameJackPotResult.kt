package com.dordaza.dilmil.entity

/**
 * The jackpot: the pool amount, its prizes and the latest wins (recode).
 */
data class GameJackPotResult(
    val pool: Long = 0,
    val list: MutableList<GameJackPotItem> = mutableListOf(),
    val recode: List<GameJackpotRecord> = listOf()
)
