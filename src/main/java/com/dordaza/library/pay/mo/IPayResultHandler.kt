package com.dordaza.library.pay.mo

/**
 * 支付结果回调
 */
interface IPayResultHandler {
    /**
     * 支付成功
     *
     * @param info 订单实体
     */
    fun OnPaySuccess(info: PayOrderInfo?, payType: Int, extData: String?)

    /**
     * 支付需要进行网络查询支付进展
     */
    fun OnPayLoading()

    /**
     * 支付失败
     */
    fun OnPayFail()
}
