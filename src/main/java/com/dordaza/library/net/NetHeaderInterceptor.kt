/*
 * Adds common headers and a signature to every OkHttp request. The companion object holds the
 * header values process-wide, so all instances share them. Its init fills those values and
 * rebuilds signMap, and each constructor calls it. intercept locks on signMap, adds a fresh
 * timestamp and the language, and sends each entry as a header. It also joins the entries into a
 * key=value string, which it encrypts and sends as the sign header.
 */
package com.dordaza.library.net

import android.content.Context
import com.dordaza.lib.Utils
import com.dordaza.lib.utils.MetaDataUtil
import com.dordaza.library.utils.AESUtils
import com.dordaza.library.utils.DeviceIdUtil
import com.dordaza.library.utils.LangUtil
import com.dordaza.library.utils.MMKVUtil
import com.dordaza.library.utils.SystemUtil
import okhttp3.Interceptor
import okhttp3.Response

class NetHeaderInterceptor(c: Context) : Interceptor {


    companion object {
        const val AppType = "android"


        var Version: String = ""                              // 版本 1021

        var Channel: String = ""                              // 渠道


        var DeviceType: String = "";                         //设备名
        var OSVersion: String = "";                          //系统版本
        var AppVersion: String = "";                          //App版本
        var UniqueId: String = "";                          //设备唯一标识
        var Language: String = "zh";                      // 语言
        const val DEFAULT_DEVICE_ID = "00000000"
        var TimesTamp: String = "";                          //时间戳
        var sign: String = ""

        /**
         * Holds the name/value pairs that are sent as headers and also signed; intercept reads and
         * writes it only while holding its lock.
         */
        val signMap = HashMap<String, Any>()


        /***
         * 初始化公共请求头参数
         * @param c Context
         */
        fun init(c: Context) {
            DeviceType = SystemUtil.systemModel
            OSVersion = SystemUtil.systemVersion
            AppVersion = "1.9"
            // When the device id lookup throws, the value falls back to DEFAULT_DEVICE_ID, which
            // intercept treats as a signal to retry later.
            UniqueId = try {
                DeviceIdUtil.getDeviceId(Utils.getApp())
            } catch (exception: Exception) {
                // ignore
                DEFAULT_DEVICE_ID
            }
            Version = 1021.toString()
            Channel = MetaDataUtil.getMetaDataFromApp(c, "BUGLY_APP_CHANNEL")
            Language = LangUtil.getLangShort()
            // Cleared first so that calling init again replaces the entries instead of adding to
            // them; timestamp and language are added per request in intercept.
            signMap.clear()
            signMap["apptype"] = AppType
            signMap["appversion"] = AppVersion
            signMap["devicetype"] = DeviceType
            signMap["osversion"] = OSVersion
            signMap["uniqueid"] = UniqueId
            signMap["version"] = Version
            signMap["channel"] = Channel
        }
    }


    /**
     * Each new instance runs the companion init again, which overwrites the shared values for all
     * instances.
     */
    init {
        init(c)
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val sb = StringBuffer()
        synchronized(signMap) {
        // Retries the device id lookup only while the fallback value is in use, and writes any new
        // result back into signMap.
        if (UniqueId == DEFAULT_DEVICE_ID) {
            UniqueId = try {
                DeviceIdUtil.getDeviceId(Utils.getApp())
            } catch (exception: Exception) {
                // ignore
                DEFAULT_DEVICE_ID
            }
            signMap["uniqueid"] = UniqueId
        }
        // Replaced on every request, so the signed string, and therefore the sign header, changes
        // from call to call.
        signMap.put("timestamp", System.currentTimeMillis())
        signMap["language"] = Language
        // For example, the entries apptype=android and version=1021 produce two headers and sb
        // "apptype=android&version=1021&", with the trailing & kept; the order follows HashMap
        // iteration.
        signMap.keys.forEach {
            val value = signMap[it] ?: return@forEach
            builder.addHeader(it, value.toString())
            sb.append(it)
            sb.append("=")
            sb.append(value)
            sb.append("&")
        }
        }
        // 添加 token 请求头
        builder.addHeader("token", MMKVUtil.getString("user_token"))

        val key = "YOUR_16BYTE_KEY_"// 密钥
        // Only the signMap entries are encrypted into sign; the token header added just above is
        // not part of the signed string.
        val aes = AESUtils.encryptDataECB(key, sb.toString())
        builder.addHeader("sign", aes)
        // Any exception from the chain is printed and then rethrown unchanged.
        return try {
            chain.proceed(builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }
}
