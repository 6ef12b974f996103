/*
 * Checks that a local photo shows exactly one face, and only then uploads it and registers it with
 * the server. checkFaceNum opens and decodes the file on ioScope, then runs the platform
 * FaceDetector. Only a count of one leads to a call to netUploadImage. That method sends the file
 * through a shared UploadManager, then posts the returned key to the add-image API. Observers get
 * results through uploadSuccess and faceKnowResult, while showLoading is raised at the start.
 */
package com.dordaza.dilmil.ui.user.vm

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.FaceDetector
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.torvozo.R
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.dilmil.ui.BaseDMApplication
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.net.INetResultListener
import com.dordaza.library.net.NetViewModel
import com.dordaza.library.net.handleNetResult
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import kotlinx.coroutines.launch

class RegisterStepThreeViewModel(ctx: Context) : NetViewModel(ctx) {

    /**
     * Posted with the caller's slot index and the image's public URL after the server accepts the
     * upload.
     */
    val uploadSuccess = MutableLiveData<Pair<Int, String>>()

    private val MAX_FACES = 3

    private fun netUploadImage(index:Int, uri: String) = ioScope.launch {
        showLoading.postValue(true)
        // Takes the text after the last slash as the file name; "/a/b/c.jpg" gives "c.jpg", and a
        // path with no slash keeps the whole string.
        val dotIndex = uri.lastIndexOf("/") + 1
        val fileName = uri.substring(dotIndex)
        if (BaseDMApplication.uploadManager == null) {
            BaseDMApplication.uploadManager = UploadManager()
        }
        // The storage key puts the current time in milliseconds before the file name, so repeated
        // uploads of the same file name get distinct keys.
        BaseDMApplication.uploadManager?.put(uri, System.currentTimeMillis().toString() + fileName, Account.aService.tokenQiNiu, UpCompletionHandler { key, info, _ ->
            if (info?.isOK != true) {
                showLoading.postValue(false)
                return@UpCompletionHandler
            }
            ioScope.launch {
                val map = HashMap<String, Any>()
                map["user_id"] = Account.aService.userId
                // Type 1 while faceKnowResult is unset or false, 2 once an earlier successful
                // upload has set it to true.
                map["img_type"] = if(faceKnowResult.value != true) 1 else 2
                map["img_url"] = key
                LogUtil.e(map.toString())
                val result = safeApiCall({
                    NetConfig.netApi.loadAddImage(createRequestFormBody(map))
                }, R.string.error_upload)
                result.handleNetResult(context, showLoading, object : INetResultListener<String> {
                    override fun onResultSuccess(t: String?) {
                        uploadSuccess.postValue(Pair(index, "http://images.example/" + key))
                        faceKnowResult.postValue(true)
                    }

                    override fun onResultError(code: Int, msg: String) {
                    }
                })
            }
        }, null)
    }


    /**
     * Posted false when the photo cannot be read or does not hold exactly one face, and true after
     * an upload is registered.
     */
    val faceKnowResult = MutableLiveData<Boolean>()
    /**
     * 检测本地图片中的人脸数量，只有一张人脸时才上传
     */
    @Suppress("DEPRECATION")
    fun checkFaceNum(index: Int, uri: String) {
        showLoading.postValue(true)
        ioScope.launch {
            val uUri = if (Build.VERSION.SDK_INT >= 23) {
                FileProvider.getUriForFile(context!!, context!!.packageName + ".fileProvider", File(uri))
            } else {
                Uri.fromFile(File(uri))
            }

            // Above API 28 the file is read through the content resolver; older versions open the
            // path directly.
            val ins: InputStream? = if (Build.VERSION.SDK_INT > 28) {
                context!!.contentResolver.openInputStream(uUri)
            } else {
                FileInputStream(uri)
            }
            ins ?: run {
                faceKnowResult.postValue(false)
                return@launch
            }
            val decodeBitmap = ins.use { BitmapFactory.decodeStream(it) } ?: run {
                showLoading.postValue(false)
                faceKnowResult.postValue(false)
                return@launch
            }

            // FaceDetector works only on RGB_565 bitmaps, so the decoded image is converted and
            // the original recycled to free its memory.
            val mFace = decodeBitmap.copy(Bitmap.Config.RGB_565, true)
            decodeBitmap.recycle()

            val faceDetect = FaceDetector(mFace.width, mFace.height, MAX_FACES)
            val parseFaces = faceDetect.findFaces(mFace, arrayOfNulls<FaceDetector.Face>(MAX_FACES))
            LogUtil.e("find face num: $parseFaces")
            mFace.recycle()
            showLoading.postValue(false)
            // Zero faces and two or more faces are both rejected.
            if (parseFaces == 1) {
                netUploadImage(index, uri)
            } else {
                faceKnowResult.postValue(false)
            }
        }
    }
}
