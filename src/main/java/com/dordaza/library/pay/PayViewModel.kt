/*
 * Runs in-app payments through WeChat Pay, Alipay and Google Play Billing, and reports each
 * outcome to one IPayResultHandler kept in the companion object. Because that handler is shared,
 * every instance and the static WeChat entry point report to the same receiver. Call setHandler
 * before starting a payment, because each callback does nothing while the handler is null. WeChat
 * results come back later through handlerWxPayResult, and Alipay blocks inside ioScope until it
 * returns a status string. Google Play connects, queries a subscription SKU, launches the purchase
 * flow, receives onPurchasesUpdated and then consumes the purchase.
 */
package com.dordaza.library.pay

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.R
import com.dordaza.library.net.SingleEvent
import com.dordaza.library.pay.mo.IPayResultHandler
import com.dordaza.library.pay.mo.PayInfoResult
import com.dordaza.library.pay.mo.PayOrderInfo
import com.dordaza.library.pay.mo.PayResult
import com.dordaza.mvvm.net.NetClient
import com.dordaza.mvvm.vm.LViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.ArrayList
import kotlinx.coroutines.launch

open class PayViewModel(open val ctx: Context) : LViewModel(ctx), PurchasesUpdatedListener {
    companion object {
        /**
         * setHandler overwrites this shared value, so the last instance that registers receives
         * every result, including WeChat ones.
         */
        var handler: IPayResultHandler? = null
        /**
         * onPurchasesUpdated sets this to the first purchase's order id, and it keeps its previous
         * value when the list is empty.
         */
        var googlePayOrderId = "00000000"
        val wxPayResult = SingleEvent<Boolean>()

        /**
         * Receives WeChat results from outside this class; on success it passes no order info, the
         * code 4354 and the given extData.
         */
        fun handlerWxPayResult(success: Boolean, extData: String) {
            if (success) {
                if (handler != null) handler!!.OnPaySuccess(null, 4354, extData)
            } else {
                if (handler != null) handler!!.OnPayFail()
            }
        }
    }

    /**
     * startGooglePayNet sets this to the requested type plus one, so a request for 0 stores 1.
     */
    var vipType = 0

    fun setHandler(h: IPayResultHandler) {
        handler = h
    }

    /**
     * Copies each field of the server's prepay result into a PayReq; extData travels with the
     * request so it returns to handlerWxPayResult, and nothing is reported from here.
     */
    fun startWxPay(result: PayInfoResult, extData: String) {
        val request = PayReq()
        request.appId = result.appid
        request.partnerId = result.partnerid
        request.prepayId = result.prepayid
        request.packageValue = result.packageX
        request.nonceStr = result.noncestr
        request.timeStamp = result.timestamp
        request.sign = result.sign
        request.extData = extData
        // Each call creates a new API instance and registers it with the result's appid before
        // sendReq.
        val api: IWXAPI = WXAPIFactory.createWXAPI(ctx, null)
        api.registerApp(result.appid)
        api.sendReq(request)
    }

    fun startAlipay(payInfoResult: PayInfoResult, extData: String) {
        // payV2 blocks until the Alipay flow ends, so it runs inside ioScope; ctx must be an
        // Activity or the cast throws.
        ioScope.launch {
            val alipay = PayTask(ctx as Activity)
            val resultmap = alipay.payV2(payInfoResult.oderstring, true)
            val payResult = PayResult(resultmap)
            val resultStatus = payResult.resultStatus
            // A status string not listed here falls into the empty else branch, so the handler
            // gets no callback at all.
            when (resultStatus) {
                "9000" -> {
                    // Only status "9000" parses the result JSON into PayOrderInfo, and the
                    // callback runs inside the coroutine rather than being moved to another thread
                    // here.
                    val result = NetClient.defaultGson.fromJson(payResult.result, PayOrderInfo::class.java)
                    if (handler != null) handler!!.OnPaySuccess(result,
                        4353, extData)
                }
                "8000" -> {
                    // Status "8000" reports loading, neither success nor failure.
                    if (handler != null) handler!!.OnPayLoading()
                }
                "4000" -> {
                    if (handler != null) handler!!.OnPayFail()
                }
                "6001" -> {
                    if (handler != null) handler!!.OnPayFail()
                }
                "6002" -> {
                    if (handler != null) handler!!.OnPayFail()
                }
                else -> {
                }
            }
        }
    }

    //google支付相关
    val mBillingClient by lazy {
        // Built lazily on first use with this instance as the purchases listener, so results of
        // launchBillingFlow arrive in onPurchasesUpdated.
        BillingClient.newBuilder(ctx).enablePendingPurchases()
            .setListener(this).build()
    }

    /**
     * Shows loading until setup finishes or the service disconnects, and only an OK setup goes on
     * to the SKU query.
     */
    fun startGooglePay(vipType: Int) {
        showLoading.postValue(true)
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                showLoading.postValue(false)
                when (val responseCode = billingResult.responseCode) {
                    BillingClient.BillingResponseCode.OK -> startGooglePayNet(vipType)
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                        ToastUtil.showToast(ctx, R.string.pay_fail_unsupport)
                    }
                    else -> {
                        ToastUtil.showToast(ctx, billingResult.debugMessage)
                    }
                }
            }

            // Only hides loading and logs; there is no reconnect and no handler callback.
            override fun onBillingServiceDisconnected() {
                showLoading.postValue(false)
                LogUtil.e("onBillingServiceDisconnected")
            }

        })
    }

    private fun startGooglePayNet(vipType: Int) {
        showLoading.postValue(true)
        val skuList: ArrayList<String> = ArrayList()

        // Types 0, 1 and 2 each map to one subscription SKU, and any other value leaves skuList
        // empty.
        when (vipType) {
            0 -> {
                skuList.add("20210206_0827.20001")
            }
            1 -> {
                skuList.add("20210206_0834.20002")
            }
            2->{
                skuList.add("20210206_0838.20003")
            }

        }
        // Stored before the query, so it changes even if the purchase flow never launches.
        this.vipType = vipType + 1
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
        mBillingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            // Process the result.
            showLoading.postValue(false)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only the first SKU detail is used; the launch return code is not checked,
                // because the outcome arrives through onPurchasesUpdated.
                if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList[0])
                        .build()
                    val responseCode =
                        mBillingClient.launchBillingFlow(ctx as Activity, flowParams)
                    // Returning skips the toast, so any non-OK response or an empty or null list
                    // falls through to it.
                    return@querySkuDetailsAsync
                }
            }
            ToastUtil.showToast(ctx, R.string.pay_info_google_null)
        }

    }

    /**
     * Only the first purchase is checked. A PENDING state reports loading and stops without
     * consuming. Otherwise the code records the order id, reports success with code 4355 and then
     * consumes the purchase. An OK result with no purchases still reports success but consumes
     * nothing.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (purchases != null && purchases.size > 0 &&
                    purchases[0].purchaseState == Purchase.PurchaseState.PENDING) {
                    if (handler != null) handler!!.OnPayLoading()
                    return
                }
                if (purchases != null && purchases.size > 0) {
                    val orderid = purchases[0].orderId
                    googlePayOrderId = orderid
                }
                if (handler != null) handler!!.OnPaySuccess(null,
                    4355, null)
                if (purchases != null && purchases.size > 0) {
                    val purchaseToken = purchases[0].purchaseToken
                    startGooglePayConsume(purchaseToken)

                }

            }
            // A user cancel and every other response code both report failure.
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                if (handler != null) handler!!.OnPayFail()
            }
            else -> {
                if (handler != null) handler!!.OnPayFail()
            }
        }
    }

    /**
     * Consuming the token lets Google Play sell the same item again.
     */
    private fun startGooglePayConsume(token: String) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(token).build()
        mBillingClient.consumeAsync(consumeParams, object : ConsumeResponseListener {
            override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {
            }

        })
    }

}
