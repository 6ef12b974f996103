/*
 * Turns a suspending Retrofit call into a Result. request converts the fallback error message to
 * text and passes it to safeApiResult, which runs the call and maps what happens: success gives
 * code 0 with the body, an HTTP failure gives the status code and message, and a null response or
 * any thrown Exception gives code -1.
 */
package com.dordaza.library.net

import com.dordaza.lib.Utils
import com.dordaza.lib.utils.LogUtil
import com.dordaza.mvvm.net.Result

import retrofit2.Response

object NetTool {

    /**
     * Calls with one argument resolve here, since Kotlin prefers the overload that needs no
     * default; it passes the same fallback text.
     */
    suspend fun <T> request(call: suspend () -> Response<T>?): Result<T> = request(call, "请求失败")

    suspend fun <T> request(call: suspend () -> Response<T>?, errorMessage: Any = "请求失败"): Result<T> {
        when (errorMessage) {
            is String -> {
                return safeApiResult(call, errorMessage)
            }
            is Int -> {
                // An Int is treated as a string resource id and looked up through the application
                // context.
                val string = Utils.getApp().getString(errorMessage)
                return safeApiResult(call, string)
            }
            else -> {
                val s = errorMessage.toString()
                return safeApiResult(call, s)
            }
        }
    }

    private suspend fun <T> safeApiResult(call: suspend () -> Response<T>?, errorMessage: String): Result<T> {
        try {
            // A null response is thrown so that it reaches the catch branch, which gives code -1
            // and the message "no response".
            val response = call() ?: throw NullPointerException("no response")
            return if (response.isSuccessful) {
                @Suppress("UNCHECKED_CAST")
                Result(0, response.body() as T)
            } else {
                Result(response.code(), null, response.message())
            }
        } catch (e: Exception) {
            LogUtil.e(e.message)
            // The exception's own message wins; errorMessage is used only when that message is
            // null.
            return Result(-1, null, e.message ?: errorMessage)
        }
    }
}
