/*
 * Turns a parameter map into a request body. Gson serializes the map to JSON, which is logged.
 * AESUtils.encryptDataECB then encrypts it, and the result becomes the only "data" property of a
 * new JsonObject. The two extensions do the same work and differ only in whether map values may be
 * null.
 */
package com.dordaza.library.net

import com.google.gson.JsonObject
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.utils.AESUtils
import com.dordaza.mvvm.net.NetClient

/**
 * 将参数转为 JSON 并用 AES 加密，放入 "data" 字段
 */
fun Map<String, Any?>.toRequestAESJson(): JsonObject {
    LogUtil.e(NetClient.defaultGson.toJson(this))
    return JsonObject().apply {
        val key = "YOUR_16BYTE_KEY_"// 密钥
        addProperty(
            "data",
            AESUtils.encryptDataECB(key, NetClient.defaultGson.toJson(this@toRequestAESJson))
        )
    }
}

/**
 * 将参数转为 JSON 并用 AES 加密，放入 "data" 字段
 */
fun Map<String, Any>.toRequestAESStr(): JsonObject {
    LogUtil.e(NetClient.defaultGson.toJson(this))
    return JsonObject().apply {
        val key = "YOUR_16BYTE_KEY_"// 密钥
        addProperty(
            "data",
            AESUtils.encryptDataECB(key, NetClient.defaultGson.toJson(this@toRequestAESStr))
        )
    }
}
