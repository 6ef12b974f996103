/*
 * Turns a finished request Result into UI effects: it clears the loading flag, calls the listener
 * and can show a toast. When the Result succeeded with non-null data, NetResult.code decides the
 * outcome, and only 0 counts as success. Otherwise the failure is mapped to a text based on its
 * HTTP code.
 */
@file:JvmName("NetResultKt")

package com.dordaza.library.net

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.mvvm.net.Result
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 处理网络请求结果：关闭加载状态，回调监听，并按需提示错误信息
 *
 * @param T
 * @receiver Result<NetResult<T>>
 * @param ctx 用于取错误文案和弹出提示
 * @param showLoading 加载状态
 * @param listener 结果回调
 * @param toast 失败时是否弹出提示
 */
suspend fun <T> Result<out NetResult<out T?>?>.handleNetResult(
    ctx: Context?,
    showLoading: MutableLiveData<Boolean>,
    listener: INetResultListener<in T>? = null,
    toast: Boolean = true
) {
    if (isSuccess() && this.data != null) {
        showLoading.postValue(false)
        val result = this.data as NetResult<T>
        when (val code = result.code) {
            0 -> {
                listener?.onResultSuccess(result.data)
            }

            else -> {
                if (toast) {
                    // MainScope runs on the main dispatcher, so the toast is shown on the main
                    // thread no matter which thread this runs on.
                    MainScope().launch {
                        ToastUtil.showToast(ctx, result.msg)
                    }
                }
                listener?.onResultError(code, result.msg)
            }
        }
    } else {
        // 404 and 403 get fixed strings, which are null when ctx is null. Any other code uses the
        // Result's error text, or a generic network string if that text is empty.
        val errText = when (code) {
            404 -> {
                ctx?.getString(com.dordaza.library.R.string.error_net_url)
            }

            403 -> {
                ctx?.getString(com.dordaza.library.R.string.error_forbidden)
            }

            else -> {
                error.ifEmpty { ctx?.getString(com.dordaza.library.R.string.error_net) ?: "" }
            }
        }
        // postValue lets the loading flag be cleared from any thread, and this happens before the
        // listener is told of the error.
        showLoading.postValue(false)
        listener?.onResultError(code, errText ?: "")
        if (toast) {
            MainScope().launch {
                ToastUtil.showToast(ctx, errText)
            }
        }
    }
}
