package com.dordaza.dilmil.entity

/**
 * 解析登录返回数据
 *
 */
data class ResponseLogin(
        var is_bind_phone: Int = 1,
        val true_name: String?,
        val nickname: String?,
        val avatar_img: String,
        val qiniu_token: String,
        val review_note: String,
        val review_status: Int,
        val birthday: String,
        val last_watch_page: Int,
        val hx_account: String,
        val status: Int,
        val token: String,
        val user_id: Int,
        val verse_str: String,
        val vip_status: Int,
        var wxUnionid: String= "",
        var qqUnionid: String = "",
        var zfb_user_id: String = ""
)
