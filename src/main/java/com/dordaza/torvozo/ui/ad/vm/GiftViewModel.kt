/*
 * Builds the payment options for a gift pack and drives a purchase through the chosen one.
 * loadPayConfig fills payTypeList once, based on channel and language. startPayGift either hands
 * off to Google billing or asks the server for order data and passes it to the matching start
 * method inherited from PayViewModel. After payment, netPaySuccessAdd reports it to the server,
 * stores the returned balances in Field.wallet and hands a success PayResultPage to the caller.
 * payConfig must be set before either network call, since both read it.
 */
package com.dordaza.torvozo.ui.ad.vm

import android.content.Context
import com.android.billingclient.api.PurchasesUpdatedListener
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.vip.VipActivity
import com.dordaza.torvozo.config.Field
import com.dordaza.torvozo.entity.PayResultPage
import com.dordaza.torvozo.entity.RespWallet
import com.dordaza.torvozo.ui.ad.entity.GiftConfig
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.config.Events
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.library.pay.PayViewModel
import com.dordaza.library.pay.mo.PayInfoResult
import com.dordaza.library.utils.ChannelUtil
import com.dordaza.library.utils.LangUtil
import kotlinx.coroutines.launch

class GiftViewModel(override val ctx: Context) : PayViewModel(ctx),
    PurchasesUpdatedListener {

    //支付类型
    val payTypeList = arrayListOf<VipActivity.CustomItem>()

    //礼包支付配置
    var payConfig = GiftConfig()

    /**
     * The list is built only while it is empty; later calls return the same cached list unchanged.
     * Example: a non-Th channel in Chinese gets 4354 and 4353, a non-Th channel in English gets
     * all three, and a Th channel gets only 4355.
     */
    fun loadPayConfig(): ArrayList<VipActivity.CustomItem> {
        if (payTypeList.size <= 0) {
            //非Th渠道支持微信和支付宝支付
            if (!ChannelUtil.isThChannel(ctx)) {
                // 微信
                payTypeList.add(
                    VipActivity.CustomItem(
                        ctx, R.drawable.icon_wx,
                        ctx.getString(R.string.pay_type_wx),
                        4354
                    )
                )
                // 支付宝
                payTypeList.add(
                    VipActivity.CustomItem(
                        ctx, R.drawable.icon_zfb,
                        ctx.getString(R.string.pay_type_ali),
                        4353
                    )
                )
            }

            //Th渠道或非中文支持Google支付
            if (ChannelUtil.isThChannel(ctx) || LangUtil.getLangShort() != "zh") {
                //Google支付
                payTypeList.add(
                    VipActivity.CustomItem(
                        ctx, R.drawable.icon_pay_google,
                        ctx.getString(R.string.pay_type_google),
                        4355
                    )
                )
            }
        }
        return payTypeList
    }

    fun startPayGift(vType: Int = 0, payType: Int) {
        //Google支付
        if (payType == 4355) {
            // Google payment skips the server order request below and does not set vipType here.
            startGooglePay(vType)
            return
        }

        // Maps item codes to the server's pay_type values: 4354 becomes 1 and 4353 becomes 2. Any
        // other code becomes 0 and stops at the next check without a request.
        var rechargeType = when (payType) {
            4354 -> 1 // 微信
            4353 -> 2 // 支付宝
            else -> 0
        }

        if (rechargeType == 0) return

        // Stored in the inherited vipType as vType plus one, so the default 0 is stored as 1.
        vipType = vType + 1
        ioScope.launch {
            val params = HashMap<String, Any?>()
            params["user_id"] = Account.aService.userId
            // The gift's id and title come from payConfig, so it has to be filled in before this
            // call.
            params["recharge_type"] = payConfig.id
            params["recharge_title"] = payConfig.title
            params["pay_type"] = rechargeType

            // Runs on ioScope; pay_info_error is the message resource handed to NetTool for a
            // failed request.
            NetTool.request({
                NetConfig.netApi.loadWalletRechargeInfo(params.toRequestAESJson())
            }, R.string.pay_info_error).handleNetResult(
                context,
                showLoading,
                object : INetResultListener<PayInfoResult> {
                    override fun onResultSuccess(t: PayInfoResult?) {
                        // A null response starts no payment.
                        t?.let {
                            when (payType) {
                                // pay_note is passed as the order note, falling back to
                                // googlePayOrderId when the server sent none.
                                4354 -> startWxPay(
                                    it,
                                    it.pay_note ?: googlePayOrderId
                                )

                                4353 -> startAlipay(
                                    it,
                                    it.pay_note ?: googlePayOrderId
                                )

                            }
                        }
                    }

                    override fun onResultError(code: Int, msg: String) {

                    }
                })
        }

    }

    fun netPaySuccessAdd(
        payType: Int,
        payNote: String,
        result: (PayResultPage) -> Unit
    ) {
        // Loading is shown before the coroutine starts, and showLoading is handed to
        // handleNetResult below.
        showLoading.postValue(true)
        ioScope.launch {
            val params = HashMap<String, Any?>()
            params["user_id"] = Account.aService.userId
            // Uses the same 4354→1, 4353→2 mapping as startPayGift, with 0 for anything else.
            params["pay_type"] = when (payType) {
                4354 -> 1 // 微信
                4353 -> 2 // 支付宝
                else -> 0
            }
            params["pay_num"] = payConfig.money.toDouble()
            params["pay_note"] = payNote
            LogUtil.e(params.toString())

            NetTool.request({
                NetConfig.netApi.loadWalletAddBalance(params.toRequestAESJson())
            }).handleNetResult(
                ctx,
                showLoading,
                object : INetResultListener<RespWallet> {
                    override fun onResultSuccess(output: RespWallet?) {
                        output?.also {
                            // Overwrites the cached coin and point values with the server's
                            // figures, persists them with save, then posts event 4096.
                            Field.wallet.apply {
                                coin = output.coin
                                point = output.point
                                save()
                            }
                            Events.post(4096)
                        }
                        // The success page is delivered even when the response body is null, with
                        // a zero amount and an empty string.
                        result(
                            PayResultPage(
                                R.drawable.pay_result_success, R.string.pay_result_status,
                                java.math.BigDecimal.ZERO, "", false
                            )
                        )
                    }

                    override fun onResultError(code: Int, msg: String) {
                        // The error toast is posted through uiScope rather than shown directly
                        // from the callback.
                        uiScope.launch {
                            ToastUtil.showToast(ctx, R.string.pay_exception)
                        }
                    }

                })
        }

    }

}
