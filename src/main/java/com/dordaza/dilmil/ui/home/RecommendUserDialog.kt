/*
 * Dialog showing a recommended user, built from a MsgResult passed in through newInstance
 * arguments. It follows RecommendAppDialog: initView reads the request code and user and loads the
 * user's picture blurred, and onLazyClick logs which button was pressed before closing. Only OK
 * notifies the hosting activity, through onActivityReenter with the request code and no intent;
 * this dialog opens nothing itself.
 */
package com.dordaza.dilmil.ui.home

import android.os.Bundle
import android.view.View
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.DialogRecommendUserBinding
import com.dordaza.dilmil.entity.MsgResult
import com.dordaza.library.android.trackEvent
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.frag.AbBindDialogFragment
import com.dordaza.mvvm.vm.LViewModel

class RecommendUserDialog : AbBindDialogFragment<LViewModel, DialogRecommendUserBinding>(), OnLazyClickListener {
    var requestCode : Int = 0
    /**
     * Null when no user was passed, in which case no image is loaded.
     */
    var recommendUser: MsgResult? = null

    override fun getLayoutResId(): Int = R.layout.dialog_recommend_user

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.fm = this
        arguments?.let {
            requestCode = it.getInt(RECOMMEND_REQUEST_CODE)
            recommendUser = it.getParcelable(RECOMMEND_REQUEST_USER)
        }
        recommendUser?.apply {
            img_url?.let {
                // Unlike the app dialog, the picture is loaded with a blur transform.
                LoaderManager.getLoader().loadBlurTransNet(binding.image, it,
                        ILoader.Options.CenterCropOptions())
            }
        }
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.dialog_cancel ->{
                trackEvent("home_dialog_like_no")
                dismiss()
            }
            R.id.dialog_ok ->{
                trackEvent("home_dialog_like_ok")
                // Reports the request code to the activity before dismissing, the same order as in
                // RecommendAppDialog.
                activity?.onActivityReenter(requestCode,null)
                dismiss()
            }
        }
    }

    companion object {
         /**
          * Same key string as in RecommendAppDialog; each dialog reads only its own arguments
          * bundle.
          */
         const val RECOMMEND_REQUEST_CODE = "recommend_request_code"
         const val RECOMMEND_REQUEST_USER = "recommend_request_user"

        fun newInstance(requestCode: Int, user:MsgResult): RecommendUserDialog {
            return RecommendUserDialog().apply {
                arguments = Bundle().apply {
                    putInt(RECOMMEND_REQUEST_CODE, requestCode)
                    putParcelable(RECOMMEND_REQUEST_USER, user)
                }
            }
        }
    }
}
