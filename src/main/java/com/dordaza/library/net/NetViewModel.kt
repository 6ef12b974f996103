/*
 * Builds encrypted request payloads: params are serialized to JSON with NetClient's shared Gson,
 * then AES-ECB encrypted by AESUtils with a fixed key string.
 */
package com.dordaza.library.net

import android.content.Context

import com.google.gson.JsonObject
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.utils.AESUtils
import com.dordaza.mvvm.net.NetClient
import com.dordaza.mvvm.vm.LRepViewModel

@Deprecated("not support")
open class NetViewModel(ctx: Context) : LRepViewModel(ctx) {

    fun createRequestFormBody(params: Map<String, Any?>): JsonObject {
        // Logs the plaintext JSON at error level before it is encrypted, so params are serialized
        // twice.
        LogUtil.e(NetClient.defaultGson.toJson(params))
        val jsonObject = JsonObject()
        jsonObject.addProperty(
            "data",
            AESUtils.encryptDataECB(
                "YOUR_16BYTE_KEY_",
                NetClient.defaultGson.toJson(params)
            )
        )
        return jsonObject
    }

    /**
     * Returns the bare ciphertext rather than wrapping it under "data", and accepts only non-null
     * values.
     */
    fun createRequestStrFormBody(params: Map<String, Any>): String {
        return AESUtils.encryptDataECB(
            "YOUR_16BYTE_KEY_",
            NetClient.defaultGson.toJson(params)
        )
    }


}
