/*
 * Dialog offering a recommended app, built from a PRXDEntity passed in through newInstance
 * arguments. initView reads the request code and entity, binds this fragment to the layout, and
 * loads the entity's image when one is set. Cancel logs an event and closes; OK logs an event,
 * reports the request code to the hosting activity, closes, and then opens jump_url in whatever
 * app handles it.
 */
package com.dordaza.dilmil.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.DialogRecommendAppBinding
import com.dordaza.dilmil.entity.PRXDEntity
import com.dordaza.library.android.trackEvent
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.frag.AbBindDialogFragment
import com.dordaza.mvvm.vm.LViewModel

class RecommendAppDialog : AbBindDialogFragment<LViewModel, DialogRecommendAppBinding>(), OnLazyClickListener {
    /**
     * Passed back to the activity on OK; stays 0 when no arguments were set.
     */
    var requestCode : Int = 0
    var recommendApp: PRXDEntity? = null

    override fun getLayoutResId(): Int = R.layout.dialog_recommend_app

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // Gives the layout access to this fragment, which implements OnLazyClickListener for the
        // two buttons.
        binding.fm = this
        arguments?.let {
            requestCode = it.getInt(RECOMMEND_REQUEST_CODE)
            recommendApp = it.getParcelable(RECOMMEND_REQUEST_APP)
        }
        recommendApp?.apply {
            img_url?.let {
                LoaderManager.getLoader().loadNet(binding.image,it,
                        ILoader.Options.CenterCropOptions())
            }
        }
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.dialog_cancel ->{
                trackEvent("home_dialog_prxd_no")
                dismiss()
            }
            R.id.dialog_ok ->{
                trackEvent("home_dialog_prxd_ok")
                // Hands the request code to the activity through onActivityReenter with no data
                // intent, before the dialog is dismissed.
                activity?.onActivityReenter(requestCode,null)
                dismiss()
                // Nothing is opened when jump_url is null.
                recommendApp?.jump_url?.apply {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))
                    // If no installed app can handle the URI, the exception is swallowed and the
                    // tap only closes the dialog.
                    try { mCtx.startActivity(intent) } catch (e: ActivityNotFoundException) { }
                }
            }
        }
    }

    companion object {
         const val RECOMMEND_REQUEST_CODE = "recommend_request_code"
         const val RECOMMEND_REQUEST_APP = "recommend_request_app"

        fun newInstance(requestCode: Int, app: PRXDEntity): RecommendAppDialog {
            return RecommendAppDialog().apply {
                arguments = Bundle().apply {
                    putInt(RECOMMEND_REQUEST_CODE, requestCode)
                    putParcelable(RECOMMEND_REQUEST_APP, app)
                }
            }
        }
    }
}
