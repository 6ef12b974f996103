/*
 * Lets the user choose a picture from the gallery or the camera, uploads it through the view model
 * and passes the upload's result string to the subclass. choicePicStart shows a bottom menu, each
 * option first requests its runtime permissions with PermissionX, and then opens the picker or the
 * camera through CoCo. Both paths call vModel.netUploadImage with the same isHead flag, and a
 * non-empty result is handed to choicePicOver on the main scope.
 */
package com.dordaza.torvozo.ui.base

import android.Manifest
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.torvozo.R
import com.kongzue.dialog.v3.BottomMenu
import com.dordaza.torvozo.ui.base.vm.BasePicViewModel
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.mvvm.frag.AbBindFragment
import com.permissionx.guolindev.PermissionX
import com.qw.photo.CoCo
import com.qw.photo.callback.CoCoAdapter
import com.qw.photo.pojo.DisposeResult
import com.qw.photo.pojo.PickResult
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class BasePicFragment<VM : BasePicViewModel, B : ViewDataBinding> : AbBindFragment<VM, B>() {
    /**
     * Spread into the permission request for the camera path, so the capture starts only when all
     * three are granted.
     */
    private val cameraPermission = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * isHead is not used here; it is forwarded unchanged to netUploadImage by both menu options.
     */
    fun choicePicStart(isHead:Boolean = false){
        BottomMenu.build(activity as AppCompatActivity)
            .setCancelButtonText(R.string.cancel)
            .setMenuTextList(resources.getStringArray(R.array.pic_choice_types))
            .setOnMenuItemClickListener { _, index ->
                when(index) {
                    // Gallery option: only read access is requested, and a denial shows a toast.
                    0 -> {
                        MainScope().launch {
                            PermissionX.init(this@BasePicFragment)
                                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request { allGranted, _, _ ->
                                    if (allGranted) {
                                        openImagePick(isHead)
                                    }else{
                                        ToastUtil.showToast(mCtx, R.string.permissionx_manage_external_storage)
                                    }
                                }
                        }
                    }
                    // Camera option: unlike the gallery path, a denial gives no feedback.
                    1 -> requestCameraPermission(isHead)
                }
            }.show()
    }

    private fun requestCameraPermission(isHead:Boolean){
        MainScope().launch {
            PermissionX.init(this@BasePicFragment)
                .permissions(*cameraPermission)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        openImageCamera(isHead)
                    }
                }
        }
    }

    private fun openImagePick(isHead:Boolean){
        CoCo.with(this)
            .pick()
            .range(0)
            .type(0)
            .start(object : CoCoAdapter<PickResult>() {
                override fun onSuccess(data: PickResult) {
                    super.onSuccess(data)
                    // A null local path ends the flow silently, with no upload and no toast.
                    data.localPath?.let{
                        // Only png/jpg/jpeg images are accepted for upload
                        if(it.endsWith("png", true) || it.endsWith("jpg", true) || it.endsWith("jpeg", true)){
                            vModel.netUploadImage(isHead,it){
                                // An empty result string skips choicePicOver; otherwise the call
                                // is moved onto the main scope before reaching the subclass.
                                if(it.length > 0){
                                    MainScope().launch {
                                        choicePicOver(it)
                                    }
                                }
                            }
                        }else{
                            ToastUtil.showToast(mCtx, R.string.register_photo_error)
                        }

                    }
                }
            })
    }

    private fun openImageCamera(isHead:Boolean){
        // The temp file is named from the current milliseconds with the suffix ".PNG" in the
        // external cache directory, then the capture goes through dispose, whose saved file is
        // uploaded.
        CoCo.with(this).take(File.createTempFile(System.currentTimeMillis().toString(),"."+Bitmap.CompressFormat.PNG.name,mCtx.externalCacheDir)).then().dispose().start(object : CoCoAdapter<DisposeResult>(){
            override fun onSuccess(data: DisposeResult) {
                vModel.netUploadImage(isHead,data.savedFile!!.absoluteFile.path){
                    if(it.length > 0){
                        MainScope().launch {
                            choicePicOver(it)
                        }
                    }
                }
            }

        })
    }

    /**
     * Receives only non-empty strings returned by the upload callback, from either path.
     */
    abstract fun choicePicOver(path:String)
}
