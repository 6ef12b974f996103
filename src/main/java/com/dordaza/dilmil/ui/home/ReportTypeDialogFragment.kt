/*
 * Bottom-sheet dialog letting the user pick a report reason from a wheel filled with the
 * report_type string array. The choice is read from the wheel only when OK is pressed and sent to
 * targetFragment's onActivityResult with RESULT_OK under the request_extra_data extra.
 */
package com.dordaza.dilmil.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.DialogReportTypeBinding
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.mvvm.frag.AbBindBottomDialogFragment
import com.dordaza.mvvm.vm.LViewModel

class ReportTypeDialogFragment : AbBindBottomDialogFragment<LViewModel,DialogReportTypeBinding>(), OnLazyClickListener {
    /**
     * Kept so OK can turn the wheel's selected index back into the reason text.
     */
    private var typeDatas = arrayOf<String>()
    override fun getLayoutResId(): Int = R.layout.dialog_report_type
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        binding.fm = this
        typeDatas = resources.getStringArray(R.array.report_type)
        binding.dialogWheel.setItems(typeDatas.asList())
        // The scroll callback only logs the item at the new position; it does not store a
        // selection.
        binding.dialogWheel.setListener {
            position -> LogUtil.e(typeDatas[position])
        }
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.dialog_ok ->{
                // With no target fragment, OK does nothing and the dialog stays open.
                targetFragment?.let {
                    val report = typeDatas[binding.dialogWheel.selectedItem]
                    val intent = Intent()
                    intent.putExtra("request_extra_data",report)
                    it.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                    dismiss()
                }
            }
            R.id.dialog_cancel ->{
                dismiss()
            }
        }
    }
}
