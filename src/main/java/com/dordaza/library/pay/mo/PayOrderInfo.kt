package com.dordaza.library.pay.mo

/**
 * 支付后返回的订单信息
 */
data class PayOrderInfo (
    var status: String? = null
)
