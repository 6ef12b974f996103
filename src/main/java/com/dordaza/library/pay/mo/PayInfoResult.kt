package com.dordaza.library.pay.mo

import com.google.gson.annotations.SerializedName

/**
 * wx支付完返回的信息
 */
data class PayInfoResult (
    var oderstring: String? = null,//支付订单实体
    var pay_note: String? = null,//支付备注
    var appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    @SerializedName("package")
    val packageX: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    var sign: String? = null
)
