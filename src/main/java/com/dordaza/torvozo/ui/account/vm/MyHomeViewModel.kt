/*
 * Holds the signed-in user's own profile screen state: it loads the user's self info, uploads head
 * or album photos, and sends single profile-field edits. An image goes first to the upload manager
 * under a generated key, and that key is then registered with the server, which triggers a reload
 * of self info or of the image list. Field edits are sent to the server and, on success, written
 * into the cached UserInfo.userInfo. Results reach observers through instance LiveData and through
 * the companion's LiveData, which every instance shares.
 */
package com.dordaza.torvozo.ui.account.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.SelfInfoEntity
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.BaseDMApplication
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetTool
import com.dordaza.library.net.SingleEvent
import com.dordaza.library.net.handleNetResult
import com.dordaza.library.net.toRequestAESJson
import com.qiniu.android.storage.UploadManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.dordaza.dilmil.ui.user.UserInfoChangeFragment

class MyHomeViewModel(ctx: Context) : AccountDetailViewModel(ctx) {
    val uploadSuccess = MutableLiveData<String>()
    val infoChangeResult = MutableLiveData<Boolean>()

    override var ctx: Context = ctx

    companion object {
        /**
         * Lives in the companion, so every instance posts into and observers read from this single
         * LiveData.
         */
        val loadSelfInfoResult = MutableLiveData<SelfInfoEntity>()
        val needRefreshUserInfo = SingleEvent<Boolean>()
    }

    /**
     * The callback runs once netSelfInfo has the data. It posts currentUser even when that is
     * null, so observers must handle null.
     */
    fun loadSelfInfo() {
        netSelfInfo(Account.aService.userId) {
            currentUser?.let {
                UserInfo.initWalletInfo(ctx, it)
                it.wallet?.save()
                // A null or zero user_id means there is no user whose images can be fetched, so
                // the image request is skipped.
                if (it.user_id != null && it.user_id != 0)
                    netUserImages(it.user_id!!)
            }
            loadSelfInfoResult.postValue(currentUser)
        }
    }

    /**
     * 上传图片 isHead 为 true 时为头像，否则为相册图片
     */
    fun netUploadImage(uri: String, isHead: Boolean): Job = ioScope.launch {

        showLoading.postValue(true)
        // Takes the text after the last slash as the file name, e.g. "/a/b/c.jpg" gives "c.jpg".
        // If there is no slash, the index is -1 + 1 = 0 and the whole string is kept.
        val lastIndex = uri.lastIndexOf("/") + 1
        val imgName = uri.substring(lastIndex)
        // The upload manager is created lazily and kept on the application, so later uploads reuse
        // it.
        if (BaseDMApplication.uploadManager == null)
            BaseDMApplication.uploadManager = UploadManager()
        BaseDMApplication.uploadManager?.apply {
            // The upload key is the current millis plus the file name, e.g. "123" + "c.jpg" gives
            // "123c.jpg", so repeated uploads of the same file get different keys.
            put(
                    uri,
                    System.currentTimeMillis().toString() + imgName,
                    Account.aService.tokenQiNiu,
                    { key, info, _ ->
                        if (info == null || !info.isOK) {
                            showLoading.postValue(false)
                            return@put
                        }
                        // The upload callback runs outside any coroutine, so a new one is launched
                        // on ioScope for the network call.
                        ioScope.launch {
                            val map = HashMap<String, Any?>()
                            with(map) {
                                put("user_id", Account.aService.userId)
                                // The server image type is 1 for a head photo and 2 for an album
                                // photo.
                                put("img_type", if (isHead) 1 else 2)
                                put("img_url", key)
                            }
                            LogUtil.e(map.toString())
                            NetTool.request(
                                    {
                                        NetConfig.netApi.loadAddImage(
                                                map.toRequestAESJson()
                                        )
                                    }, R.string.error_upload
                            ).handleNetResult(
                                    context,
                                    showLoading,
                                    object : INetResultListener<String> {
                                        // A head photo change reloads all self info, and that
                                        // reload also fetches the images. An album photo change
                                        // reloads only the image list.
                                        override fun onResultSuccess(result: String?) {
                                            if (isHead)
                                                loadSelfInfo()
                                            else
                                                netUserImages(Account.aService.userId)
                                        }

                                        override fun onResultError(code: Int, msg: String) {
                                        }
                                    }
                            )
                        }
                    }, null
            )
        }

    }

    fun netChangeUserInfo(
            infoType: Int,
            infoValue: String
    ) {
        ioScope.launch {

            // Each infoType adds one field beside user_id. An infoType that matches no branch
            // sends only user_id.
            val params = HashMap<String, Any?>()
            with(params) {
                put("user_id", Account.aService.userId)
                when (infoType) {
                    UserInfoChangeFragment.INFO_TYPE_COMMUNITY -> put("community", infoValue)
                    // Strips the unit before sending, e.g. "175cm" becomes "175".
                    UserInfoChangeFragment.INFO_TYPE_HEIGHT -> put(
                            "height",
                            infoValue.replace("cm", "")
                    )
                    UserInfoChangeFragment.INFO_TYPE_EDUC -> put("education", infoValue)
                    UserInfoChangeFragment.INFO_TYPE_LIVE -> put("live_place", infoValue)
                    UserInfoChangeFragment.INFO_TYPE_JOB -> put("job_occupation", infoValue)
                    UserInfoChangeFragment.INFO_TYPE_AGE -> put("age", infoValue)
                }
            }
            NetTool.request(
                    { NetConfig.netApi.loadChangeSelfInfo(params.toRequestAESJson()) },
                    R.string.error_user_info_change
            ).handleNetResult(
                    context,
                    showLoading,
                    object : INetResultListener<String> {
                        // The local cache is updated only after the server accepts the change,
                        // using the same value transforms as the request.
                        override fun onResultSuccess(result: String?) {
                            when (infoType) {
                                UserInfoChangeFragment.INFO_TYPE_COMMUNITY -> {
                                    UserInfo.userInfo?.community = infoValue
                                }
                                UserInfoChangeFragment.INFO_TYPE_HEIGHT -> {
                                    UserInfo.userInfo?.height =
                                            infoValue.replace("cm", "")
                                }
                                UserInfoChangeFragment.INFO_TYPE_EDUC -> {
                                    UserInfo.userInfo?.education = infoValue
                                }
                                UserInfoChangeFragment.INFO_TYPE_LIVE -> {
                                    UserInfo.userInfo?.live_place = infoValue
                                }
                                UserInfoChangeFragment.INFO_TYPE_JOB -> {
                                    UserInfo.userInfo?.job_occupation = infoValue
                                }
                                UserInfoChangeFragment.INFO_TYPE_AGE -> {
                                    // Age must be numeric text for toInt to succeed.
                                    UserInfo.userInfo?.age = infoValue.toInt()
                                }
                            }
                            // Posts the updated cache to the shared LiveData, so observers of self
                            // info see the edit without a reload.
                            loadSelfInfoResult.postValue(UserInfo.userInfo)
                            infoChangeResult.postValue(true)
                        }

                        // On error, infoChangeResult is not posted, so observers get no false
                        // value.
                        override fun onResultError(code: Int, msg: String) {
                        }
                    }
            )

        }
    }
}
