/*
 * Shows a prize image and a number, both read from the arguments that newInstance sets, and closes
 * itself after two seconds. The timer coroutine is stored so onDestroyView can cancel it, and a
 * pending dismiss then does not run after the view is gone.
 */
package com.dordaza.torvozo.ui.game

import android.os.Bundle
import android.view.View
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.GameDialogPrizeTypeBinding
import com.dordaza.mvvm.frag.AbBindDialogFragment
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TigerPrizeDialog : AbBindDialogFragment<LViewModel, GameDialogPrizeTypeBinding>() {
    private val layoutResId: Int = R.layout.game_dialog_prize_type
    private var dismissJob: Job? = null

    override fun getLayoutResId(): Int = layoutResId

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        arguments?.apply {
            // A missing key reads as 0, which would leave no image and a number of 0.
            binding.prizeImage.setImageResource(getInt(MATCH_DIALOG_TIP_RESID))
            binding.num = getInt(MATCH_DIALOG_TIP_NUM)
        }

        // MainScope runs on the main thread, which dismiss needs. It is not tied to this
        // fragment's lifecycle, so the job has to be cancelled by hand.
        dismissJob = MainScope().launch {//使用MainScope
            delay(2000)// 延迟2秒
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Cancelling before the superclass tears down the view stops the timer from calling
        // dismiss on a destroyed dialog.
        dismissJob?.cancel()
        dismissJob = null
        super.onDestroyView()
    }

    companion object {
        const val MATCH_DIALOG_TIP_RESID = "match_dialog_tip_res"
        const val MATCH_DIALOG_TIP_NUM = "match_dialog_tip_num"
        fun newInstance(resId: Int, num: Int) = TigerPrizeDialog().apply {
            arguments = Bundle().apply {
                putInt(MATCH_DIALOG_TIP_RESID, resId)
                putInt(MATCH_DIALOG_TIP_NUM, num)
            }
        }
    }

}
