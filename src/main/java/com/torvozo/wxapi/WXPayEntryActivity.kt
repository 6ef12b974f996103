/*
 * Receives WeChat payment callbacks. onCreate and onNewIntent both pass the incoming intent to the
 * IWXAPI, which calls back onReq or onResp on this activity. onResp logs the response as JSON. For
 * pay-command responses it reports the outcome and extData to PayViewModel and then closes the
 * screen.
 */
package com.torvozo.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Window

import com.torvozo.R
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.pay.PayViewModel
import com.dordaza.mvvm.net.NetClient
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付返回
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var wxApi: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.pay_result)

        // onNewIntent can only arrive after onCreate, so the lateinit wxApi is already set when it
        // is used there.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")
        wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the callback that was just
        // delivered.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
        Log.v("xxxx:", "---${NetClient.defaultGson.toJson(req)}")
    }

    override fun onResp(resp: BaseResp) {
        Log.v("xxxx:", "---${NetClient.defaultGson.toJson(resp)}")
        LogUtil.e(NetClient.defaultGson.toJson(resp))
        val payResp = resp as PayResp
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of 0 is reported as success, and any other value as failure.
            PayViewModel.handlerWxPayResult(resp.errCode == 0, payResp.extData)
            // Responses of other types leave the activity open.
            finish()
        }
    }

    companion object {
        private const val TAG = "WXPayEntryActivity"
    }
}
