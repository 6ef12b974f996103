/*
 * Uploads a local image file to Qiniu storage, then registers the stored key with the backend, and
 * reports the resulting URL or an empty string through the caller's callback. The work starts in
 * an IO coroutine that turns loading on and uploads through an UploadManager shared on the
 * application. When the upload succeeds, a second IO coroutine sends the backend request, and the
 * listener passes the URL on. When either step fails, the callback receives an empty string.
 */
package com.dordaza.torvozo.ui.base.vm

import android.content.Context
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.BaseDMApplication
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.dordaza.mvvm.vm.LViewModel
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

open class BasePicViewModel(val ctx: Context) : LViewModel(ctx) {

    /**
     * The returned Job covers only the start of the upload; the callback runs later from Qiniu's
     * completion handler, so callers must wait for result rather than join the Job.
     */
    fun netUploadImage(isHead: Boolean = false, uri: String, result: (String) -> Unit): Job =
        ioScope.launch {
            showLoading.postValue(true)
            // The suffix keeps the dot, so "/a/b.jpg" gives ".jpg" and the stored key becomes
            // something like "12345.jpg".
            val suffix = uri.substring(uri.lastIndexOf("."))
            // The manager is created once and then reused by every later upload.
            if (BaseDMApplication.uploadManager == null) {
                BaseDMApplication.uploadManager = UploadManager()
            }
            BaseDMApplication.uploadManager?.put(
                uri, "${System.currentTimeMillis()}$suffix", Account.aService.tokenQiNiu,
                UpCompletionHandler { _: String, resp: ResponseInfo, json: JSONObject ->
                    if (resp.isOK) {
                        ioScope.launch {
                            val map = HashMap<String,Any>()
                            map["user_id"] = Account.aService.userId
                            // The backend tells avatars from other images by type 1 versus 2.
                            map["img_type"] = if (isHead) 1 else 2
                            // The storage key comes from the Qiniu response body, not from the
                            // name generated above.
                            map["img_url"] = json.optString("key")
                            LogUtil.e(map.toString())
                            NetTool.request({
                                NetConfig.netApi.loadAddImage(map.toRequestAESJson())
                            }, R.string.error_upload)
                                .handleNetResult(context, showLoading, object :INetResultListener<String>{
                                    override fun onResultSuccess(t: String?) {
                                        // The public URL is the stored key appended to a fixed
                                        // host prefix.
                                        val url = "http://images.example/" + json.optString("key")
                                        if (isHead) {
                                            // Avatar uploads also update the cached account info
                                            // before the caller is notified.
                                            Account.aService.changeInfo(avatar = url)
                                        }
                                        result(url)
                                    }

                                    override fun onResultError(code: Int, msg: String) {
                                        result("")
                                        MainScope().launch {
                                            // A toast appears only when the error carries no
                                            // message text.
                                            if (msg.isEmpty()) {
                                                ToastUtil.showToast(ctx, R.string.error_upload)
                                            }
                                        }
                                    }

                                })
                        }
                    } else {
                        LogUtil.e(resp.toString())
                        //上传失败
                        showLoading.postValue(false)
                        // Upload failure reports an empty string, the same as a backend failure.
                        result("")
                        // The toast is posted to the main thread through a new MainScope.
                        MainScope().launch {
                            ToastUtil.showToast(ctx, R.string.error_upload)
                        }
                    }
                },
                null
            )
        }


}
