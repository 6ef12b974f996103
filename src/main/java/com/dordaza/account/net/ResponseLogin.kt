/*
 * Payload returned by login and registration, carrying session token, user id, profile, review and
 * vip state, linked third-party ids and wallet.
 */
package com.dordaza.account.net

import com.dordaza.library.entity.Wallet

/**
 * is_bind_phone is 1 when a phone is bound and 0 otherwise, defaulting to 1; wallet defaults to an
 * empty Wallet().
 */
data class ResponseLogin(
    var is_bind_phone: Int = 1, //1-已绑定，0-未绑定
    var gender: String? = "",
    val true_name:String?,
    val nickname:String?,
    val avatar_img: String?,
    val qiniu_token: String,
    val review_note: String?,
    val review_status: Int,
    val birthday:String?,
    val last_watch_page: Int,
    val hx_account:String?,
    val status: Int,
    val token: String,
    val user_id: Int,
    val verse_str: String?,
    val vip_status: Int,
    var wxUnionid:String? = "",
    var qqUnionid:String? = "",
    var zfb_user_id: String? = "",
    var wallet: Wallet = Wallet(),
    )
