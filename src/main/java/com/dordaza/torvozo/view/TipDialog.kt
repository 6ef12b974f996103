/*
 * Builds a confirm dialog from a TipEntity passed in arguments. initView fills the title, content,
 * ok text and an optional cancel button from the entity. Each button passes the entity's
 * resultCode to the listener and then dismisses the dialog.
 */
package com.dordaza.torvozo.view

import android.os.Bundle
import android.view.View
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.MatchDialogTipBinding
import com.dordaza.torvozo.listener.OnDialogListener
import com.dordaza.torvozo.view.entity.TipEntity
import com.dordaza.library.listener.click
import com.dordaza.mvvm.frag.AbBindDialogFragment
import com.dordaza.mvvm.vm.LViewModel

/**
 * Only the TipEntity goes into arguments. The listener is held in a constructor field, and the
 * host that showed the dialog answers in its place once the system has restored it.
 */
class TipDialog(private val given: OnDialogListener<TipEntity>? = null) :
    AbBindDialogFragment<LViewModel, MatchDialogTipBinding>() {
    /** The listener given to newInstance; a dialog the system restores answers its host. */
    val listener get() = given ?: host<OnDialogListener<TipEntity>>()

    /**
     * Filled in initView; it stays null when the arguments carry no entity, and the click handlers
     * cover that case with defaults.
     */
    private var tipEntity: TipEntity? = null
    override fun getLayoutResId(): Int = R.layout.match_dialog_tip

    companion object {
        const val MATCH_DIALOG_TIP_ARGUMENT = "match_dialog_tip_argument"

        /**
         * The entity is stored as a Parcelable argument, while the listener is handed to the
         * constructor.
         */
        fun newInstance(
            model: TipEntity,
            listener: OnDialogListener<TipEntity>
        ): TipDialog {
            val bundle = Bundle()
            bundle.putParcelable(MATCH_DIALOG_TIP_ARGUMENT, model)
            val dialog = TipDialog(listener)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        arguments?.run {
            tipEntity = getParcelable(MATCH_DIALOG_TIP_ARGUMENT)
            tipEntity?.run {
                // 设置标题
                if (title == 0) {
                    binding.dialogTitle.visibility = View.GONE
                } else {
                    binding.dialogTitle.setText(title)
                }
                // 设置内容
                binding.dialogContent.setText(content)
                // 设置确定信息
                binding.dialogOk.setText(ok)
                // 设置取消
                if (showCancel) {
                    binding.dialogCancel.visibility = View.VISIBLE
                    binding.dialogCancel.setText(cancel)
                } else {
                    binding.dialogCancel.visibility = View.GONE
                }
            }
        }

        click(binding.dialogCancel) {
            // resultCode falls back to 0 when no entity was read.
            val resultCode = tipEntity?.resultCode ?: 0
            listener.onDialogCancel(resultCode)
            // The listener runs before dismiss, while the dialog is still showing.
            dismiss()
        }

        click(binding.dialogOk) {
            val resultCode = tipEntity?.resultCode ?: 0
            // A default TipEntity is passed when none was read, so onDialogOk always receives a
            // non-null model.
            listener.onDialogOk(resultCode, tipEntity?: TipEntity())
            dismiss()
        }
    }
}
