package com.dordaza.dilmil.entity

/**
 * 解析检查是否在看直播间
 */
data class ResponseWatch(
        val is_watching: String
)
