/*
 * Runs the photo step of registration, where the user fills up to three photo slots from the
 * gallery or the camera. Tapping a slot stores its position in currentImagePos, opens a choice
 * menu, and the picker or camera result sends that position and a file path to the view model's
 * checkFaceNum. The view model answers through two LiveData values: uploadSuccess carries a
 * position and image address that refill the slot, and faceKnowResult picks the dialog to show. A
 * headModel argument switches between a submit button that finishes the activity and a back button
 * that reports the result to MyHomeViewModel first.
 */
package com.dordaza.dilmil.ui.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import com.torvozo.R
import com.kongzue.dialog.v3.BottomMenu
import com.kongzue.dialog.v3.CustomDialog
import com.dordaza.dilmil.android.databinding.FragRegisterStepThreeBinding
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.ui.user.vm.RegisterStepThreeViewModel
import com.dordaza.torvozo.ui.account.vm.MyHomeViewModel
import com.dordaza.lib.utils.SpanUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.listener.click
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.qw.photo.CoCo
import com.qw.photo.callback.CoCoAdapter
import com.qw.photo.pojo.DisposeResult
import com.qw.photo.pojo.PickResult
import com.permissionx.guolindev.PermissionX

import java.io.File

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RegisterStepThreeFragment : AbBindFragment<RegisterStepThreeViewModel, FragRegisterStepThreeBinding>(),
    OnLazyClickListener, Common.OnBackPressedListener {
    /**
     * Slot 1 to 3 from the most recent add tap, and 0 before any tap. Every picker callback reads
     * it when its result arrives, so the path goes to the slot tapped last.
     */
    var currentImagePos = 0
    var photoRuleFragment: RegisterPhotoRuleFragment? = null
    /**
     * Taken from the arguments in initView. When true the back button shows and the submit button
     * is hidden; when false it is the other way round.
     */
    var headModel = false
    /**
     * One set of load options shared by all three slot images; init sets its scale type to
     * FIT_CENTER.
     */
    private val loader: ILoader.Options =
        ILoader.Options.RoundOptions(10, R.drawable.photo_add_background, R.drawable.photo_add_background)
    /**
     * Both permissions are requested together, and the camera opens only when all of them are
     * granted.
     */
    private val cameraPermission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    init {
        loader.style = ImageView.ScaleType.FIT_CENTER
    }

    override fun getLayoutResId(): Int {
        return R.layout.frag_register_step_three
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)
        vModel = LViewModel.create(this, RegisterStepThreeViewModel::class.java)
        observerLoading()
        // Missing arguments give null here, and comparing with true turns that into false.
        headModel = arguments?.getBoolean(CURRENT_MODEL, false) == true
        binding.submitPhoto.visibility = if (headModel) View.GONE else View.VISIBLE
        binding.titlebarBack.visibility = if (headModel) View.VISIBLE else View.GONE
        // Builds the tip text from three strings. Only the middle one is clickable: it opens the
        // photo rules dialog, created on first tap and reused after that.
        val util = SpanUtil()
        util.append(getString(R.string.register_photo_tip_01))
        util.append(
            getString(R.string.register_photo_tip_02),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    trackEvent("register_scan_rules")
                    if (photoRuleFragment == null) photoRuleFragment = RegisterPhotoRuleFragment()
                    photoRuleFragment?.show(childFragmentManager, "photo_rule")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.BLUE
                }
            })
        util.append(getString(R.string.register_photo_tip_03))
        binding.photoTip.text = util
        // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
        binding.photoTip.movementMethod = LinkMovementMethod.getInstance()
        binding.photoTip.setHintTextColor(Color.TRANSPARENT)
        binding.photoFirstAdd.setOnClickListener(this)
        binding.photoSecondAdd.setOnClickListener(this)
        binding.photoThirdAdd.setOnClickListener(this)
        binding.titlebarBack.setOnClickListener(this)
        binding.submitPhoto.setOnClickListener(this)
        binding.welcomeUser.text = getString(R.string.register_photo_welcome, Account.aService.nickName)
        // The pair's first value is the slot position and its second is the image passed to
        // loadNet. Each successful upload also enables submit again.
        vModel.uploadSuccess.observe(this) {
            binding.submitPhoto.isEnabled = true
            // any position other than 2 or 3 falls back to the first slot
            var imageView: ImageView = binding.photoFirstImage
            var imageAdd: ImageView = binding.photoFirstAdd
            when (it.first) {
                1 -> {
                    imageView = binding.photoFirstImage
                    imageAdd = binding.photoFirstAdd
                }
                2 -> {
                    imageView = binding.photoSecondImage
                    imageAdd = binding.photoSecondAdd
                }
                3 -> {
                    imageView = binding.photoThirdImage
                    imageAdd = binding.photoThirdAdd
                }
            }
            LoaderManager.getLoader().loadNet(imageView, it.second, loader)
            // Swapping the add icon for the edit icon marks the slot as filled, while the same
            // button still reopens the picker.
            imageAdd.setImageResource(R.drawable.icon_edit)
        }
        vModel.faceKnowResult.observe(this) {
            showDialog(if (it) R.layout.dialog_photo_add_ok else R.layout.dialog_photo_add_no)
        }
    }

    /**
     * The position is stored before the menu opens because every later result callback reads
     * currentImagePos rather than getting the slot passed in.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.photo_first_add -> {
                trackEvent("register_upload_avatar")
                currentImagePos = 1
                startChoiceImage()
            }
            R.id.photo_second_add -> {
                trackEvent("register_upload_avatar")
                currentImagePos = 2
                startChoiceImage()
            }
            R.id.photo_third_add -> {
                trackEvent("register_upload_avatar")
                currentImagePos = 3
                startChoiceImage()
            }
            R.id.submit_photo -> {
                trackEvent("register_submit_UPLOAD")
                // This calls the fragment's own onBackPressed, so submitting finishes the whole
                // activity.
                onBackPressed()
            }
            R.id.titlebar_back -> {
                // Posts the latest face check result, which is null if no check has reported yet,
                // so the home screen can decide whether to refresh.
                MyHomeViewModel.needRefreshUserInfo.postValue(vModel.faceKnowResult.value)
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Menu index 0 opens the gallery and index 1 asks for camera permissions; any other index does
     * nothing. The host must be an AppCompatActivity or the cast throws.
     */
    private fun startChoiceImage() {
        BottomMenu.build(activity as AppCompatActivity)
            .setCancelButtonText(R.string.cancel)
            .setMenuTextList(resources.getStringArray(R.array.pic_choice_types))
            .setOnMenuItemClickListener { _, i ->
                when (i) {
                    0 -> openImagePick()
                    1 -> requestCameraPermission()
                }
            }
            .show()
    }

    private fun openImagePick() {
        CoCo.with(this).pick().range(0).type(0).start(object : CoCoAdapter<PickResult>() {
            override fun onSuccess(data: PickResult) {
                super.onSuccess(data)
                data.localPath?.let {
                    // The check is case-insensitive, so "IMG.JPG" passes and is checked, while
                    // "a.webp" only shows the error toast. A null localPath is skipped silently.
                    if (!it.endsWith("png", true) && !it.endsWith("jpg", true) && !it.endsWith("jpeg", true)) {
                        ToastUtil.showToast(mCtx, R.string.register_photo_error)
                    } else vModel.checkFaceNum(currentImagePos, it)
                }
            }
        })
    }

    private fun openImageCamera() {
        // The temp file lands in the external cache, named by the current millisecond with a
        // ".PNG" suffix. The path of the processed result's savedFile is what gets checked.
        CoCo.with(this)
            .take(
                File.createTempFile(
                    "${System.currentTimeMillis()}",
                    "." + Bitmap.CompressFormat.PNG.name,
                    mCtx.externalCacheDir
                )
            )
            .then()
            .dispose()
            .start(object : CoCoAdapter<DisposeResult>() {
                override fun onSuccess(data: DisposeResult) {
                    vModel.checkFaceNum(currentImagePos, data.savedFile!!.absolutePath)
                }
            })
    }

    var tempFile = File("")
    private fun requestCameraPermission() {
        // If any permission is denied the request ends without feedback, and the camera is not
        // opened.
        MainScope().launch {
            PermissionX.init(this@RegisterStepThreeFragment)
                .permissions(*cameraPermission)
                .request { allGranted, _, _ -> if (allGranted) openImageCamera() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped before either request code is looked at.
        if (resultCode != Activity.RESULT_OK) return
        // 4097: picked from the gallery, 4098: taken with the camera into tempFile
        if (requestCode == 4097) {
            val uri = data!!.data
            // Asks the content resolver for the MediaStore DATA column to turn the returned uri
            // into a file path.
            val ss = arrayOf(MediaStore.Images.Media.DATA)
            var cursor: Cursor? = null
            if (uri != null) {
                cursor = mCtx.contentResolver.query(uri, ss, null, null, null);
            }
            if (cursor != null) {
                // Only the first row of the query is read; an empty result or a missing column
                // gives no path, and the cursor is closed either way.
                var picPath: String? = null
                try {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(ss[0]);
                        if (columnIndex >= 0) picPath = cursor.getString(columnIndex);
                    }
                } finally {
                    cursor.close();
                }
                if (picPath != null) vModel.checkFaceNum(currentImagePos, picPath)
            }
        } else if (requestCode == 4098) {
            vModel.checkFaceNum(currentImagePos, tempFile.path)
        }
    }

    /**
     * The dialog layout must contain a dialog_ok button. Tapping it logs an event matching the
     * layout, then dismisses the dialog.
     */
    private fun showDialog(@LayoutRes resId: Int) {
        CustomDialog.show(activity as AppCompatActivity, resId) { dialog: CustomDialog, v: View ->
            click(v.findViewById<Button>(R.id.dialog_ok)) {
               when(resId){
                   R.layout.dialog_photo_add_ok -> trackEvent("register_upload_ok")
                   R.layout.dialog_photo_add_no -> trackEvent("register_upload_no")
               }
                dialog.doDismiss()
            }
        }
    }

    /**
     * Returning true tells the caller the back press was handled; the activity is finished instead
     * of popping this fragment.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Parcelable description of this screen: getTag names it and newFragment builds it with
     * headModel. The flag goes into the parcel as 1 or 0, and any nonzero value reads back as
     * true.
     */
    class RegisterStepThreeType(val headModel: Boolean = false) : Common.Type {
        override fun getTag(): String {
            return "RegisterStepThreeFragment"
        }

        @Suppress("UNCHECKED_CAST")
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // The unchecked cast lets the typed fragment be returned through the generic
            // AbBindFragment signature.
            return RegisterStepThreeFragment.newInstance(headModel) as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (headModel) 1 else 0)
        }

        /**
         * Parcelable looks up a static field named CREATOR, which is why the companion carries
         * that name.
         */
        companion object CREATOR : Parcelable.Creator<RegisterStepThreeType> {
            override fun createFromParcel(parcel: Parcel): RegisterStepThreeType {
                return RegisterStepThreeType(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<RegisterStepThreeType?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val CURRENT_MODEL = "current_model"

        /**
         * The flag is put into the arguments so it survives the fragment being recreated; initView
         * reads it back under CURRENT_MODEL.
         */
        fun newInstance(headModel: Boolean): RegisterStepThreeFragment {
            val args = Bundle()
            args.putBoolean(CURRENT_MODEL, headModel)
            val fragment = RegisterStepThreeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
