/*
 * Builds a form from the advertising id, the stored user id, the optional attribution map and the
 * app's channel meta-data, then posts it on the IO scope without using the response.
 */
package com.dordaza.dilmil.ui.common.vm

import android.content.Context
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.lib.Utils
import com.dordaza.lib.utils.MetaDataUtil
import com.dordaza.lib.utils.SPUtils
import com.dordaza.library.net.NetViewModel
import kotlinx.coroutines.launch

class AppViewModel(ctx: Context) : NetViewModel(ctx) {
    fun netAppsflyerData(
        adId: String, appsflyerDatas: Map<String, Any>?
    ) {
        ioScope.launch {
            val params = HashMap<String, Any>()
            params["user_advertising_id"] = adId
            // A stored id of 0 means no user is saved, so u_id is left out of the form.
            val uid = SPUtils.getInstance().getInt("user_storage_user_id", 0)
            if (uid != 0) {
                params["u_id"] = uid
            }
            if (appsflyerDatas != null) {
                params["appsflyer_dic"] = appsflyerDatas
            }
            params["market_name"] =
                MetaDataUtil.getMetaDataFromApp(Utils.getApp(), "BUGLY_APP_CHANNEL")
            safeApiCall({
                NetConfig.netApi.loadAppsflyerData(createRequestFormBody(params))
            })
        }
    }
}
