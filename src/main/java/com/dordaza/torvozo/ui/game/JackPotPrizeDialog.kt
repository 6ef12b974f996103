/*
 * Full-screen, frameless dialog for a jackpot prize. onCreate sets the no-frame style, and
 * onCreateView removes the title and padding and stretches the window to fill its parent before
 * the base class inflates the layout. A tap anywhere on the root view dismisses it.
 */
package com.dordaza.torvozo.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.GameDialogJackpotPrizeBinding
import com.dordaza.mvvm.frag.AbBindDialogFragment
import com.dordaza.mvvm.vm.LViewModel

class JackPotPrizeDialog : AbBindDialogFragment<LViewModel, GameDialogJackpotPrizeBinding>() {

    override fun getLayoutResId(): Int =
        R.layout.game_dialog_jackpot_prize

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        window?.decorView?.setPadding(0, 0, 0, 0)

        // The attributes are edited and then assigned back, so the window applies the new size.
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = this
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CommonDialogStyle)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // Back presses can also cancel the dialog, on top of the root-view tap below.
        isCancelable = true
        rootView.setOnClickListener {
            dismiss()
        }
    }
}
