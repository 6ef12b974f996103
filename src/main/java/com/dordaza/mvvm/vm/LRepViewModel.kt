/*
 * Runs a suspending Retrofit call and packs the outcome into a Result: code 0 with the body, the
 * HTTP code with its message, or -1 with the exception message. The public overloads first turn
 * the fallback message into a String.
 */
package com.dordaza.mvvm.vm

import android.content.Context

import com.dordaza.mvvm.net.Result

import kotlin.TypeCastException

import java.util.concurrent.CancellationException

import retrofit2.Response

@Deprecated("No longer use")
open class LRepViewModel(ctx: Context) : LViewModel(ctx) {

    @Deprecated("No longer use")
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result<T> = safeApiCall(call, "请求失败")

    @Deprecated("No longer use")
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>, errorMessage: Any? = "请求失败"): Result<T> =
        when (errorMessage) {
            is String -> safeApiResult(call, errorMessage)
            is Int -> {
                val string = context?.getString(errorMessage) ?: "请求失败"
                safeApiCall(call, string)
            }
            else -> safeApiCall(call, errorMessage.toString())
        }

    @Deprecated("No longer use")
    private suspend fun <T> safeApiResult(call: suspend () -> Response<T>, errorMessage: String): Result<T> = try {
        val response = call()
        if (response.isSuccessful)
            // A successful response with no body throws here and is caught below, so it becomes
            // code -1.
            Result(0, response.body() ?: throw TypeCastException("null cannot be cast to non-null type T"))
        else {
            Result(response.code(), error = response.message())
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of becoming an error Result.
        throw e
    } catch (e: Exception) {
        Result(-1, error = e.message ?: errorMessage)
    }
}
