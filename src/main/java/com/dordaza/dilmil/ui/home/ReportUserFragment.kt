/*
 * Builds a screen for reporting a user: the user picks a report type from a wheel dialog, writes a
 * description, and attaches one image from the gallery or the camera. initView reads the target
 * user id from the arguments, wires a text watcher, and observes two LiveData values on
 * ReportUserViewModel. Image results arrive in onActivityResult, which passes a file path to
 * netUploadImage and shows a preview. Every input change and every uploadImageResult change
 * re-runs checkSubmitEnable, which enables submit only when type, text and uploaded image are all
 * present. ReportUserType is a Parcelable Common.Type that carries only the user id and rebuilds
 * the fragment through newInstance.
 */
package com.dordaza.dilmil.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.torvozo.R
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.interfaces.OnMenuItemClickListener
import com.kongzue.dialog.v3.BottomMenu
import com.dordaza.dilmil.android.databinding.FragReportUserBinding
import com.dordaza.dilmil.ui.home.vm.ReportUserViewModel
import com.dordaza.library.listener.LTextWatcher
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.library.view.WheelSingleDialogFragment
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.mvvm.act.Common
import com.permissionx.guolindev.PermissionX
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Implements OnLazyClickListener so taps on report_type, report_image and report_submit all route
 * through onLazyClick.
 */
class ReportUserFragment : AbBindFragment<ReportUserViewModel, FragReportUserBinding>(),
    OnLazyClickListener {

    companion object {

        const val REQUEST_USER_ID = "request_user_id"

        /**
         * The id travels in the arguments Bundle, so it is restored with the fragment instead of
         * being passed to a constructor.
         */
        fun newInstance(userId: Int): ReportUserFragment {
            return ReportUserFragment().apply {
                arguments = Bundle().apply {
                    putInt(REQUEST_USER_ID, userId)
                }
            }
        }
    }

    /**
     * Stays 0 when the fragment is created without arguments, and that 0 is then sent with the
     * report.
     */
    var userId: Int = 0

    /**
     * The same add-photo drawable is passed for both drawable slots of the rounded preview.
     */
    private val loader = ILoader.Options.RoundOptions(
        10,
        R.drawable.photo_add_background,
        R.drawable.photo_add_background
    )
    /**
     * Camera capture starts only when every permission in this array is granted.
     */
    val cameraPermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )
    /**
     * Replaced with a new timestamped cache file on every camera launch, and read back when
     * request 4098 returns.
     */
    var tempFile = File("")
    var typeDialogFragment = ReportTypeDialogFragment()
    /**
     * Empty means no type chosen yet, which keeps submit disabled.
     */
    var reportType = ""

    override fun getLayoutResId(): Int = R.layout.frag_report_user

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)
        arguments?.let {
            userId = it.getInt(REQUEST_USER_ID)
        }
        binding.fm = this
        vModel = LViewModel.create(this, ReportUserViewModel::class.java)
        binding.reportContent.addTextChangedListener(object : LTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                // Whitespace-only text shows 0, but any other text counts every character, so "a
                // b" shows 3/400.
                val count = if (s.isNotBlank()) s.length else 0
                binding.reportContentCount.text = "$count" + "/400"
                checkSubmitEnable()
            }
        })
        vModel.uploadImageResult.observe(this@ReportUserFragment, Observer {
            checkSubmitEnable()
        })
        // The emitted Boolean is ignored, so either result closes the screen through the back
        // action.
        vModel.reportResult.observe(this@ReportUserFragment, Observer<Boolean> {
            activity?.onBackPressed()
        })
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.report_type -> {
                trackEvent("user_report_type")
                // The wheel opens with an empty selection each time, not the previously chosen
                // type.
                WheelSingleDialogFragment.Builder(fragmentManager)
                    .setWheelDataWithArrayId(mCtx, R.array.report_type)
                    .setSelectedText("")
                    .onWheelDialogListener(object : WheelSingleDialogFragment.OnWheelDialogListener {
                        override fun onClickRight(dialog: DialogFragment?, value: String?) {
                            // Only the confirm button stores a type; the left button and scrolling
                            // leave reportType unchanged.
                            value?.let {
                                reportType = value
                                checkSubmitEnable()
                                binding.reportType.text = reportType
                            }
                        }

                        override fun onClickLeft(dialog: DialogFragment?, value: String?) {
                        }

                        override fun onValueChanged(dialog: DialogFragment?, value: String?) {
                        }

                    }).create().show()
            }
            R.id.report_image -> {
                trackEvent("user_report_upload")
                startChoiceImage()
            }
            R.id.report_submit -> {
                trackEvent("user_report_submit")
                // The text is sent exactly as typed, without trimming.
                val content = binding.reportContent.text.toString()
                vModel.netReportUser(userId, reportType, content)
            }
        }
    }

    private fun startChoiceImage() {
        BottomMenu.show(
            activity as AppCompatActivity,
            resources.getStringArray(R.array.pic_choice_types),
            OnMenuItemClickListener { _: String?, index: Int ->
                when (index) {
                    0 -> {
                        trackEvent("user_report_upload_gallery")
                        openImagePick()
                    }
                    1 -> {
                        trackEvent("user_report_upload_camera")
                        requestCameraPermission()
                    }
                }
            }).setOnCancelButtonClickListener(OnDialogButtonClickListener { baseDialog, view ->
            trackEvent("user_report_upload_cancel")
            baseDialog.doDismiss()
            true
        }).setCancelButtonText(R.string.cancel)
    }

    private fun checkSubmitEnable() {
        val typeFlag = reportType.isNotEmpty()
        val contentFlag = !TextUtils.isEmpty(binding.reportContent.text)
        // Evaluates to true only for a non-null, non-empty upload result; null becomes "" and
        // gives false.
        val imageFlag = if (vModel.uploadImageResult.value ?: "" != "") true else false
        binding.reportSubmit.isEnabled = typeFlag && contentFlag && imageFlag

    }

    /**
     * Request code 4097 is matched in onActivityResult to read the picked image's path.
     */
    private fun openImagePick() {
        // pick an image from the gallery
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), 4097
        )
    }

    fun openImageCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // The name is the current millis plus the enum name, giving something like "<millis>.PNG"
        // in the external cache directory.
        tempFile = File(
            mCtx.externalCacheDir,
            "${System.currentTimeMillis()}.${Bitmap.CompressFormat.PNG.name}"
        )
        // From Android M on, a FileProvider content URI is used with the authority packageName +
        // ".fileProvider", which has to match a provider the app declares.
        val outputUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FileProvider.getUriForFile(
                mCtx,
                "${mCtx.packageName}.fileProvider",
                tempFile
            )
        } else {
            Uri.fromFile(tempFile)
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
        captureIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString())
        captureIntent.putExtra("autofocus", true)
        captureIntent.putExtra("showActionIcons", false)
        // When no app can handle the capture intent, nothing starts, even though tempFile has
        // already been replaced.
        if (captureIntent.resolveActivity(context!!.packageManager) != null) {
            startActivityForResult(captureIntent, 4098)
        }
    }

    private fun requestCameraPermission() {
        // Runs on the main thread, which PermissionX needs in order to attach its request to this
        // fragment.
        MainScope().launch {
            PermissionX.init(this@ReportUserFragment)
                .permissions(*cameraPermission)
                .request { allGranted: Boolean, _: List<String>, _: List<String> ->
                    if (allGranted) {
                        openImageCamera()
                    }
                }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped for every request code, so the previous image
        // and type stay as they were.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            4097 -> {
                // get image path from data
                if (data == null) {
                    // A gallery result without an Intent throws instead of being skipped.
                    throw NullPointerException()
                }
                val selectedImage = data.data
                // Queries the DATA column to get a file path for the picked URI; the cursor stays
                // null when the result has no URI.
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)
                var cursor: Cursor? = null
                if (selectedImage != null) {
                    cursor = mCtx.contentResolver.query(
                        selectedImage,
                        filePathColumn,
                        null,
                        null,
                        null
                    )
                }
                if (cursor != null) {
                    var imagePath: String? = null
                    try {
                        if (cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndex(filePathColumn[0])
                            // getColumnIndex returns -1 when the provider has no such column; the
                            // path then stays null and nothing is uploaded.
                            if (columnIndex >= 0) imagePath = cursor.getString(columnIndex)
                        }
                    } finally {
                        cursor.close()
                    }
                    if (imagePath != null) {
                        // The upload starts before the preview loads, and its result drives submit
                        // through the uploadImageResult observer.
                        vModel.netUploadImage(imagePath)
                        LoaderManager.getLoader()
                            .loadNet(binding.reportImage, File(imagePath), loader)
                    }
                }
            }

            4098 -> {
                // The camera wrote to tempFile through EXTRA_OUTPUT, so the result Intent is not
                // read here.
                LoaderManager.getLoader().loadNet(binding.reportImage, tempFile, loader)
                val imagePath = tempFile.path
                vModel.netUploadImage(imagePath)
            }
            4099 -> {
                // If data or the extra is null, Kotlin's toString on null gives the text "null",
                // which is non-empty and counts as a chosen type.
                reportType = data?.getStringExtra("request_extra_data").toString()
                checkSubmitEnable()
                binding.reportType.text = reportType
            }
        }
    }

    /**
     * Only the user id is parcelled, so the fragment can be rebuilt from this type in another
     * component.
     */
    class ReportUserType(private val userId: Int) : Common.Type {
        override fun getTag(): String {
            return "ReportUserFragment"
        }

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // The cast is unchecked; generic erasure lets it succeed at runtime for any
            // AbBindFragment.
            @Suppress("UNCHECKED_CAST")
            return newInstance(userId) as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // createFromParcel reads back this single int, so the two must stay in the same order.
            dest.writeInt(userId)
        }

        companion object CREATOR : Parcelable.Creator<ReportUserType> {
            override fun createFromParcel(parcel: Parcel): ReportUserType {
                return ReportUserType(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ReportUserType?> {
                // Fills a typed array with nulls, as Parcelable.Creator requires for parcelled
                // arrays.
                return arrayOfNulls(size)
            }
        }
    }

}
