/*
 * ReportUserViewModel uploads a report screenshot to Qiniu storage and then submits a user report.
 * netUploadImage posts the stored key into uploadImageResult, and netReportUser later reads that
 * value as report_img, so a successful upload must come first. Loading state goes out through
 * showLoading, and outcomes go out through the two LiveData fields.
 */
package com.dordaza.dilmil.ui.home.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.BaseDMApplication
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetViewModel
import com.dordaza.library.net.handleNetResult
import com.qiniu.android.storage.UploadManager

import kotlinx.coroutines.launch

/**
 * Description: 举报处理的ViewModel
 */
class ReportUserViewModel(ctx: Context) : NetViewModel(ctx) {

    // 用户举报图片上传
    val uploadImageResult = MutableLiveData<String>()

    // 举报结果是否成功
    val reportResult = MutableLiveData<Boolean>()

    /**
     * 图片上传
     */
    fun netUploadImage(uri: String) {
        ioScope.launch {
            showLoading.postValue(true)
            //上传到七牛云
            var imgName = uri
            // Keeps only the text after the last slash. For example, "a/b/c.jpg" becomes "c.jpg".
            // With no slash, -1 + 1 gives 0, so the whole uri is kept.
            val ix = imgName.lastIndexOf("/") + 1
            imgName = imgName.substring(ix)
            // The uploader is created lazily and shared on the application object.
            if (BaseDMApplication.uploadManager == null) {
                BaseDMApplication.uploadManager = UploadManager()
            }
            // The key is the current millis followed by the file name. Loading is cleared on every
            // callback, but only an OK response publishes the key.
            BaseDMApplication.uploadManager?.put(
                uri, System.currentTimeMillis().toString() + imgName,
                Account.aService.tokenQiNiu, { key, info, _ ->
                    showLoading.postValue(false)
                    if (info.isOK) {
                        uploadImageResult.postValue(key)
                    }
                }, null
            )
        }

    }

    /**
     * 进行用户举报的处理
     */
    fun netReportUser(userId: Int, type: String, content: String) {
        ioScope.launch {
            val param = HashMap<String, Any>()
            param["user_id"] = Account.aService.userId
            param["reported_id"] = userId
            param["report_kind"] = type
            param["report_note"] = content
            param["report_time"] = System.currentTimeMillis()
            // Requires a previously posted upload key; if the value is null, the !! throws.
            param["report_img"] = uploadImageResult.value!!
            val result = safeApiCall({ NetConfig.netApi.loadReportUser(createRequestFormBody(param)) }, "举报失败")
            result.handleNetResult(context, showLoading, object : INetResultListener<String> {
                override fun onResultSuccess(t: String?) {
                    reportResult.postValue(true)
                }

                // On failure reportResult is not posted, so observers only ever see true.
                override fun onResultError(code: Int, msg: String) {
                }
            })
        }
    }


}
