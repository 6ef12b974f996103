/*
 * Uploads a local image to Qiniu storage, records the stored key with the backend, then emits a
 * URL built from that key once. The upload's completion callback starts a second coroutine for the
 * add-image request, and only a successful response fires uploadSuccess.
 */
package com.dordaza.dilmil.ui.user.vm

import android.content.Context
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.BaseDMApplication
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetViewModel
import com.dordaza.library.net.SingleEvent
import com.dordaza.library.net.handleNetResult
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import kotlinx.coroutines.launch

class UserAuditViewModel(val ctx: Context) : NetViewModel(ctx) {
	val uploadSuccess = SingleEvent<String>()
	
	fun netUploadImage(uri: String) = ioScope.launch {
		showLoading.postValue(true)
		// Keeps the text after the last slash, so "/sdcard/a/b.jpg" gives "b.jpg"; a uri without a
		// slash stays whole because lastIndexOf returns -1.
		val fileName = uri.substring(uri.lastIndexOf("/") + 1)
		// The upload manager is created on first use and reused through the application object.
		if (BaseDMApplication.uploadManager == null)
			BaseDMApplication.uploadManager = UploadManager()
		BaseDMApplication.uploadManager?.put(uri,
			System.currentTimeMillis().toString() + fileName,
			Account.aService.tokenQiNiu,
			UpCompletionHandler { key, info, _ ->
				if (info?.isOK != true) {
					// A failed upload hides the loading state and skips the backend request.
					showLoading.postValue(false)
					return@UpCompletionHandler
				}
				// register the uploaded file with the backend
				ioScope.launch {
					val map = HashMap<String, Any>()
					map["user_id"] = Account.aService.userId
					map["img_type"] = 1
					map["img_url"] = key
					LogUtil.e(map.toString())
					val result = safeApiCall(
						call = { NetConfig.netApi.loadAddImage(createRequestFormBody(map)) },
						errorMessage = R.string.error_upload
					)
					result.handleNetResult(ctx = context, showLoading = showLoading,
						listener = object : INetResultListener<String> {
							override fun onResultError(code: Int, msg: String) {
							}
							
							override fun onResultSuccess(t: String?) {
								uploadSuccess.postValue("http://cdn.example/$key")
							}
						})
				}
			}, null)
	}
}
