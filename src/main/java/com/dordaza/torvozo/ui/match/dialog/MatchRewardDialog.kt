/*
 * Shows a cancel/OK dialog for a reward and hands a result code back to a listener. newInstance
 * stores the code in the arguments bundle and initView reads it back. Each button dismisses the
 * dialog first and then calls the listener with that code; OK also passes a new, empty TipEntity.
 */
package com.dordaza.torvozo.ui.match.dialog

import android.os.Bundle
import android.view.View
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.MatchDialogRewardBinding
import com.dordaza.torvozo.listener.OnDialogListener
import com.dordaza.torvozo.view.entity.TipEntity
import com.dordaza.library.listener.click
import com.dordaza.mvvm.frag.AbBindDialogFragment
import com.dordaza.mvvm.vm.LViewModel

class MatchRewardDialog(private val given: OnDialogListener<TipEntity>? = null) :
    AbBindDialogFragment<LViewModel, MatchDialogRewardBinding>() {
    /** The listener given to newInstance; a dialog the system restores answers its host. */
    val listener get() = given ?: host<OnDialogListener<TipEntity>>()
    /**
     * Stays 0 when the dialog has no arguments.
     */
    private var resultCode: Int = 0
    override fun getLayoutResId(): Int =
        R.layout.match_dialog_reward

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // Read from arguments, which the system keeps when it recreates the fragment, unlike the
        // constructor parameter.
        resultCode = arguments?.getInt("match_dialog_tip_argument") ?: 0
        binding.dialogCancel.click {
            dismiss()
            listener.onDialogCancel(resultCode)
        }
        binding.dialogOk.click {
            dismiss()
            listener.onDialogOk(resultCode, TipEntity())
        }
    }

    companion object {
        fun newInstance(
            resultCode: Int,
            listener: OnDialogListener<TipEntity>
        ): MatchRewardDialog {
            val arguments = Bundle()
            arguments.putInt("match_dialog_tip_argument", resultCode)
            val fragment = MatchRewardDialog(listener)
            fragment.setArguments(arguments)
            return fragment
        }
    }
}
