/*
 * Sets up two third-party SDKs: AppsFlyer attribution and Baidu OCPC. initAppsflyer registers a
 * conversion listener that passes the AppsFlyer UID and conversion data to the caller's callback,
 * and the listener logs every attribution result. The object keeps no state of its own, so each
 * setup call stands alone.
 */
package com.dordaza.library

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.baidu.mobads.action.BaiduAction
import com.bun.miitmdid.core.JLibrary
import com.dordaza.lib.Utils
import com.dordaza.lib.utils.LogUtil

object Init {

    /**
     * @desc 初始化AppsFlyer
     * @param ctx Context
     * */
    fun initAppsflyer(ctx: Context, success: (uid: String, data: MutableMap<String, Any>?) -> Unit) {
        // init must run before startTracking, which follows it.
        AppsFlyerLib.getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", initAppsflyerConversionListener(success), ctx)
        AppsFlyerLib.getInstance().startTracking(ctx)
    }

    /**
     * @desc 初始化百度ocpc
     * @param ctx Context
     * */
    fun initBaiduOCPC(ctx: Context) {
        // JLibrary is set up before BaiduAction.init.
        JLibrary.InitEntry(ctx)
        // baiduAction为百度提供的SDK主类，init为初始化方法
        BaiduAction.init(ctx, 0, "YOUR_BAIDU_SECRET_KEY")
        BaiduAction.setActivateInterval(ctx, 1)
        BaiduAction.setPrivacyStatus(1)
    }

    private fun initAppsflyerConversionListener(success: (uid: String, data: MutableMap<String, Any>?) -> Unit) = object : AppsFlyerConversionListener {

        // The callback runs even when data is null, and it runs before logging, so a callback that
        // throws skips the log lines.
        override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
            // The UID is read with the application context from Utils, not with the Context passed
            // to initAppsflyer.
            val uid = AppsFlyerLib.getInstance().getAppsFlyerUID(Utils.getApp())
            success.invoke(uid, data)
            data?.apply {
                for ((key, value) in this) {
                    LogUtil.e("conversion_attribute Success: $key = $value")
                }
            }
        }

        // Failures are only logged, and the caller's callback is never invoked, so nothing tells
        // the caller that attribution failed.
        override fun onConversionDataFail(error: String) {
            LogUtil.e("conversion_attribute error: $error")
        }


        override fun onAttributionFailure(error: String) {
            LogUtil.e("conversion_attribute fail: $error")
        }

        // App-open attribution data is only logged and never forwarded to the caller.
        override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
            data?.apply {
                for ((key, value) in this) {
                    LogUtil.e("conversion_attribute Open: $key = $value")
                }
            }
        }
    }
}
