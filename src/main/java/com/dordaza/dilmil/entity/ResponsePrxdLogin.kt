package com.dordaza.dilmil.entity

/**
 * 登录model
 */
data class ResponsePrxdLogin(
        val avatar_img: String?,
        val gender: String?,
        val hx_account: String?,
        val nickname: String?,
        val qiniu_token: String?,
        val status: Int?,
        val time_out: Int?,
        val token: String?,
        val user_id: Int?,
        val user_name: String?,
        val vip_is_finish: Int?,
        val vip_status: Int?,
        val vip_time_balance: Int?
)
