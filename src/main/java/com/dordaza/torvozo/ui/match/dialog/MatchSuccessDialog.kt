/*
 * Shows a match dialog with two round avatars: the matched user's image, taken from the arguments,
 * on the left and the signed-in account's avatar on the right. A status code picks the title, text
 * and OK label. Unless a button is pressed first, a main-thread coroutine dismisses the dialog
 * after one second and reports OK with the stored result code. Each button cancels that coroutine
 * before dismissing, so a press does not also trigger the timed OK.
 */
package com.dordaza.torvozo.ui.match.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.MatchDialogSuccessBinding
import com.dordaza.dilmil.entity.Account
import com.dordaza.torvozo.listener.OnDialogListener
import com.dordaza.torvozo.view.entity.TipEntity
import com.dordaza.library.listener.click
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.mvvm.frag.AbBindDialogFragment
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MatchSuccessDialog(private val given: OnDialogListener<TipEntity>? = null) :
    AbBindDialogFragment<LViewModel, MatchDialogSuccessBinding>() {
    /** The listener given to newInstance; a dialog the system restores answers its host. */
    val listener get() = given ?: host<OnDialogListener<TipEntity>>()
    private var resultCode: Int = 0
    /**
     * Handle to the pending one-second auto-confirm, kept so the buttons can cancel it.
     */
    private var autoOkJob: Job? = null
    override fun getLayoutResId(): Int =
        R.layout.match_dialog_success
    /**
     * Rounded, center-cropped loader options shared by both avatar loads.
     */
    private var option: ILoader.Options = ILoader.Options.defaultRoundOption().apply {
        style = ImageView.ScaleType.CENTER_CROP
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        resultCode = arguments?.getInt("match_dialog_tip_argument") ?: 0
        // A missing status counts as 0 and gets the first set of texts.
        val matchStatus = arguments?.getInt(MATCH_DIALOG_TIP_STATUS) ?: 0
        val head = arguments?.getString(MATCH_DIALOG_TIP_MATCH) ?: ""

        // Only 0 and 1 set texts; any other status keeps the strings from the layout.
        when (matchStatus) {
            0 -> {
                binding.dialogTitle.setText(R.string.match_dialog_matching_title)
                binding.dialogContent.setText(R.string.match_dialog_matching_tip)
                binding.dialogOk.setText(R.string.match_dialog_matching_ok)
            }

            1 -> {
                binding.dialogTitle.setText(R.string.match_dialog_succ_title)
                binding.dialogContent.setText(R.string.match_dialog_succ_tip)
                binding.dialogOk.setText(R.string.match_dialog_succ_ok)
            }
        }

        LoaderManager.getLoader().loadNet(binding.dialogHeadLeft, head, option)
        LoaderManager.getLoader().loadNet(
            binding.dialogHeadRight, Account.aService.avatar, option
        )

        binding.dialogCancel.click {
            autoOkJob?.cancel()
            dismiss()
            listener.onDialogCancel(resultCode)
        }
        binding.dialogOk.click {
            autoOkJob?.cancel()
            dismiss()
            listener.onDialogOk(resultCode, TipEntity())
        }
        // MainScope uses the main dispatcher, so dismiss and the callback run on the UI thread;
        // after 1000 ms this acts like an OK press with the same result code.
        autoOkJob = MainScope().launch {
            delay(1000)
            dismiss()
            listener.onDialogOk(resultCode, TipEntity())
        }
    }

    companion object {
        /**
         * Argument keys read back in initView; the result code uses a literal key that
         * MatchRewardDialog also uses.
         */
        const val MATCH_DIALOG_TIP_STATUS = "match_dialog_status"
        const val MATCH_DIALOG_TIP_MATCH = "match_dialog_head"

        /**
         * status: 0 正在寻找 1成功
         * */
        fun newInstance(
            head: String = "",
            status: Int = 0,
            resultCode: Int,
            listener: OnDialogListener<TipEntity>
        ): MatchSuccessDialog {
            // Status, result code and head URL go into the bundle so that initView can read them
            // again when the system recreates the dialog.
            val arguments = Bundle()
            arguments.putInt(MATCH_DIALOG_TIP_STATUS, status)
            arguments.putInt("match_dialog_tip_argument", resultCode)
            arguments.putString(MATCH_DIALOG_TIP_MATCH, head)
            val fragment = MatchSuccessDialog(listener)
            fragment.setArguments(arguments)
            return fragment
        }
    }
}
