package com.dordaza.torvozo.view

import android.os.Bundle
import android.view.View
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.CoinDialogTipBinding
import com.dordaza.torvozo.listener.OnDialogListener
import com.dordaza.torvozo.view.entity.CoinTipEntity
import com.dordaza.library.listener.click
import com.dordaza.mvvm.frag.AbBindDialogFragment
import com.dordaza.mvvm.vm.LViewModel

/**
 * Asks before an action that costs coins. Only the CoinTipEntity goes into arguments; the
 * listener is held in a constructor field, and after a restore the host fragment answers.
 */
class CoinTipDialog(private val given: OnDialogListener<CoinTipEntity>? = null) :
    AbBindDialogFragment<LViewModel, CoinDialogTipBinding>() {
    /** The listener given to newInstance; a dialog the system restores answers its host. */
    val listener get() = given ?: host<OnDialogListener<CoinTipEntity>>()

    private var tipEntity: CoinTipEntity? = null
    override fun getLayoutResId(): Int = R.layout.coin_dialog_tip

    companion object {
        const val COIN_DIALOG_TIP_ARGUMENT = "coin_dialog_tip_argument"

        fun newInstance(
            entity: CoinTipEntity,
            listener: OnDialogListener<CoinTipEntity>
        ): CoinTipDialog {
            val bundle = Bundle()
            bundle.putParcelable(COIN_DIALOG_TIP_ARGUMENT, entity)
            val dialog = CoinTipDialog(listener)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        tipEntity = arguments?.getParcelable(COIN_DIALOG_TIP_ARGUMENT)
        tipEntity?.run {
            binding.dialogContent.setText(content)
            binding.dialogSub.setText(sub)
            binding.dialogNum.text = num.toString()
        }

        click(binding.dialogCancel) {
            listener.onDialogCancel(tipEntity?.requestCode ?: 0)
            dismiss()
        }

        click(binding.dialogOk) {
            tipEntity?.let { listener.onDialogOk(it.requestCode, it) }
            dismiss()
        }
    }
}
