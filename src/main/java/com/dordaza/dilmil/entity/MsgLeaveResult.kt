package com.dordaza.dilmil.entity

/**
 * One page of left messages and the total count of all of them.
 */
data class MsgLeaveResult(
    val lm_count_total: Int = 0,
    val data: MutableList<MsgLeaveItem> = mutableListOf()
)
