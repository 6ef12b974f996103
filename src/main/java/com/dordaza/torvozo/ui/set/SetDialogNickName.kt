/*
 * Shows a dialog for editing a nickname. newInstance stores a non-empty starting name in the
 * arguments, and initView puts it into the input box. OK closes the keyboard and passes any
 * non-empty text to listener.onClickRight, then dismisses; Cancel only dismisses.
 */
package com.dordaza.torvozo.ui.set

import android.os.Bundle
import android.view.View
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.SetDialogInputBinding
import com.dordaza.lib.utils.KeyboardUtil
import com.dordaza.library.listener.click
import com.dordaza.library.view.WheelSingleDialogFragment
import com.dordaza.mvvm.frag.AbBindDialogFragment
import com.dordaza.mvvm.vm.LViewModel

class SetDialogNickName : AbBindDialogFragment<LViewModel, SetDialogInputBinding>() {
    override fun getLayoutResId(): Int = R.layout.set_dialog_input

    /**
     * Set by the caller after creation. It is not kept in the arguments, so if the dialog is
     * rebuilt it is null, and OK then only dismisses.
     */
    var listener: WheelSingleDialogFragment.OnWheelDialogListener? = null

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        arguments?.let {
            val nickName = it.getString(SET_DIALOG_NICK_NAME)
            binding.dialogContent.setText(nickName)
        }

        binding.dialogCancel.click {
            dismiss()
        }

        binding.dialogOk.click {
            KeyboardUtil.closeKeyBoard(requireContext(), binding.dialogContent)
            val nickName = binding.dialogContent.text.toString()
            // Empty input sends nothing, but the dialog still closes, so clearing the box acts
            // like Cancel.
            if (nickName.isNotEmpty()) {
                listener?.onClickRight(null, nickName)
            }
            dismiss()
        }
    }

    companion object {
        const val SET_DIALOG_NICK_NAME = "set_dialog_nick_name"
        fun newInstance(nickName: String?): SetDialogNickName {
            val args = Bundle()

            // A null or empty name leaves the key out, so the input box starts without a name.
            nickName?.let {
                if (it.isNotEmpty()) {
                    args.putString(SET_DIALOG_NICK_NAME, it)
                }
            }

            val fragment = SetDialogNickName()
            fragment.arguments = args
            return fragment
        }
    }
}
