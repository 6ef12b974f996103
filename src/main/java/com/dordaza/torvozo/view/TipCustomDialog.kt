/*
 * Shows a tip dialog whose drawable resource id arrives through its arguments, and dismisses
 * itself two seconds after its view is set up, unless the view is destroyed first.
 */
package com.dordaza.torvozo.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.MatchDialogTipBinding
import com.dordaza.mvvm.frag.AbBindDialogFragment
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TipCustomDialog : AbBindDialogFragment<LViewModel, MatchDialogTipBinding>() {
    private var resId = 0
    /**
     * Holds the delayed dismiss that initView launches.
     */
    private var closeJob: Job? = null
    override fun getLayoutResId(): Int = R.layout.match_dialog_tip

    companion object {
        const val MATCH_DIALOG_TIP_RESID = "match_dialog_tip_res"

        /**
         * The id travels in the fragment arguments, so it is still available when the system
         * recreates the fragment.
         */
        fun newInstance(@DrawableRes resId: Int): TipCustomDialog {
            val bundle = Bundle()
            bundle.putInt(MATCH_DIALOG_TIP_RESID, resId)
            val dialog = TipCustomDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With no arguments, resId stays 0.
        arguments?.run {
            resId = getInt(MATCH_DIALOG_TIP_RESID)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // 延迟2秒关闭自身
        closeJob = MainScope().launch {
            delay(2000)
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Cancelling before super prevents the pending dismiss from running once the view is gone.
        closeJob?.cancel()
        closeJob = null
        super.onDestroyView()
    }
}
