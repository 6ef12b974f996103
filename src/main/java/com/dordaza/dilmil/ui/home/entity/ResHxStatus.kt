package com.dordaza.dilmil.ui.home.entity

/**
 * Description: 环信账号登陆后的状态管理
 */
data class ResHxStatus(
    var hx_account: String? = "",
    var heart_time: Int? = 30
)
