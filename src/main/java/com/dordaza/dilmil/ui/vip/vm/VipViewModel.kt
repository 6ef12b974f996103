/*
 * Drives the VIP purchase screen: it loads the plan list, starts a payment for the chosen plan and
 * reports the result. loadPayConfig fetches plans in the device's short language code, or the Thai
 * code on Thai channels, and stores them in payConfigs. startPayVip sends code 4355 to Google
 * billing; for 4353 or 4354 it first requests order info from the server, then opens Alipay or
 * WeChat. submitPayResult and shareAppsflyerEvent both read the shared payConfig, along with the
 * inherited vipType and googlePayOrderId.
 */
package com.dordaza.dilmil.ui.vip.vm

import android.content.Context
import com.android.billingclient.api.PurchasesUpdatedListener
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.android.TrackEvent
import com.dordaza.library.android.trackBDEvents
import com.dordaza.library.android.trackEvents
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.SingleEvent
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.library.pay.PayViewModel
import com.dordaza.library.pay.mo.PayConfig
import com.dordaza.library.pay.mo.PayInfoResult
import com.dordaza.library.utils.ChannelUtil
import com.dordaza.library.utils.LangUtil
import kotlinx.coroutines.launch

class VipViewModel(override val ctx: Context) : PayViewModel(ctx), PurchasesUpdatedListener {


    /**
     * Starts empty and is replaced as a whole on each successful load with a non-null result.
     */
    var payConfigs: ArrayList<PayConfig> = arrayListOf()


    /**
     * Posts "0" only when loadPayConfig was called with notice true, so observers learn that the
     * plan list has been refreshed.
     */
    val payAmount = SingleEvent<String>()

    /**
     * Price and title are read from whatever plan was assigned last; null fields fall back to ""
     * or "0" where they are used.
     */
    var payConfig: PayConfig = PayConfig()


    /**
     * 加载支付配置
     */
    fun loadPayConfig(notice: Boolean) {

        //TH  专用语言

        val language: String = if (ChannelUtil.isThChannel(ctx)) LangUtil.getLangThShort() else LangUtil.getLangShort()

        ioScope.launch {
            val response =
                NetTool.request { NetConfig.netApi.loadPayConfigNew(language) }
            response.handleNetResult(context, showLoading, object : INetResultListener<List<PayConfig>?> {
                override fun onResultSuccess(t: List<PayConfig>?) {
                    if (t != null) {
                        // A null result leaves the previous list in place.
                        payConfigs = t as ArrayList<PayConfig>
                        if (notice) payAmount.postValue("0")
                    }
                }

                // Failures are ignored, so the list keeps its earlier contents.
                override fun onResultError(errorCode: Int, errorMsg: String) {

                }
            })
        }

    }

    /**
     * 发起支付金额
     */
    fun startPayVip(vType: Int = 0, payType: Int) {
        // 4355: local Google Play billing, for the chosen plan's zero-based index
        if (payType == 4355) {
            startGooglePay(vipType = vType)
            return
        }
        // Maps client codes to server pay types: 4353 becomes 2 and 4354 becomes 1; any other code
        // leaves 0 and returns without a request.
        var pay = 0
        when (payType) {
            4353 -> {
                pay = 2

            }
            4354 -> {
                pay = 1
            }
        }
        if (pay == 0) return
        // The server expects a one-based plan, so vType 0 with payType 4354 sends vip_type 1 and
        // pay_type 1. This is set only after the code check, so unsupported codes leave vipType
        // unchanged.
        vipType = vType + 1

        ioScope.launch {

            val params = HashMap<String, Any>()
            params["user_id"] = Account.aService.userId
            params["vip_type"] = vipType
            params["vip_title"] = payConfig.pay_tittle ?: ""
            params["pay_type"] = pay
            val response = NetTool.request({
                NetConfig.netApi.loadPayVipInfo(params.toRequestAESJson())
            }, R.string.pay_info_error)
            response.handleNetResult(context, showLoading, object : INetResultListener<PayInfoResult?> {
                override fun onResultSuccess(t: PayInfoResult?) {
                    t?.let {
                        // Branches on the caller's original code, not the mapped pay value.
                        when (payType) {
                            4353 -> {
                                //支付宝
                                startAlipay(t, t?.pay_note ?: googlePayOrderId)
                            }
                            4354 -> {
                                //微信
                                startWxPay(t, t?.pay_note ?: googlePayOrderId)

                            }
                        }

                    }
                }

                override fun onResultError(errorCode: Int, errorMsg: String) {
                }
            })
        }
    }

    /**
     * 提交VIP支付信息
     */
    fun submitPayResult(payType: Int, listener: INetResultListener<String?>) {
        ioScope.launch {
            val params = HashMap<String, Any>()
            params["user_id"] = Account.aService.userId
            // Always sends 1 here, whatever plan was started.
            params["vip_type"] = 1
            params["pay_type"] = payType
            params["user_language"] = LangUtil.getLangShort()
            params["pay_num"] = payConfig.pay_price ?: ""

            // The Google order id is attached only for pay type 4.
            if (payType == 4) {
                params["pay_note"] = googlePayOrderId
            }

            LogUtil.e(params.toString())
            val response = NetTool.request({
                NetConfig.netApi.loadSubmitPayVipResult(params.toRequestAESJson())
            })
            response.handleNetResult(context, showLoading, listener)
        }
    }

    fun shareAppsflyerEvent() {
        trackEvents(
            TrackEvent.PURCHASE, mapOf(
                TrackEvent.REVENUE to (payConfig.pay_price ?: "0"),
                TrackEvent.CURRENCY to if (LangUtil.getLangShort() == "ja") "JPY" else "CNY",
                TrackEvent.CUSTOMER_USER_ID to (Account.aService.userId ?: "0")
            )
        )
        // Records the same purchase a second time through the other tracker, without parameters.
        trackBDEvents("PURCHASE")
    }
}
