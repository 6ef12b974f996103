/*
 * Maps an already received Retrofit Response to a Result with the same codes as NetTool. The try
 * covers only reading this response; anything thrown while obtaining it happens before this
 * extension runs.
 */
package com.dordaza.library.net

import com.dordaza.lib.Utils
import com.dordaza.lib.utils.LogUtil
import com.dordaza.mvvm.net.Result

import retrofit2.Response

/**
 * 使用协程扩展
 * 捕获返回异常
 */
@Deprecated("Exception cannot be caught")
suspend fun <T : Any> Response<T>.safeApiCall(errorMessage: Any = "请求失败"): Result<T> {
    // A String is used as is, an Int is looked up as a string resource, and anything else goes
    // through toString.
    when (errorMessage) {
        is String -> {
            return safeApiResult(errorMessage)
        }
        is Int -> {
            val string = Utils.getApp().getString(errorMessage)
            return safeApiResult(string)
        }
        else -> {
            val s = errorMessage.toString()
            return safeApiResult(s)
        }
    }
}

@Deprecated("Exception cannot be caught")
private suspend fun <T : Any> Response<T>.safeApiResult(errorMessage: String): Result<T> {
    try {
        LogUtil.e("333333")
        return if (this.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            Result(0, this.body() as T)
        } else {
            // A non-2xx response, for example 404, yields Result(404, null, message).
            Result(this.code(), null, this.message())
        }
    } catch (e: Exception) {
        LogUtil.e("333333 -> 2")
        LogUtil.e(e.message)
        return Result(-1, null, e.message ?: errorMessage)
    }
}
