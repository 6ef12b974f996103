/*
 * Screen for reporting another user. Each reason check box adds or removes its own label in the
 * view model's reportList, and the submit button stays enabled only while that list has entries.
 * Submitting calls netReportUser, and its callback shows a toast and leaves the screen. The target
 * userId travels through the fragment arguments built by newInstance. ReportFrag writes the same
 * id to a Parcel so that a host can rebuild this fragment later.
 */
package com.dordaza.torvozo.ui.account

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton

import androidx.databinding.ViewDataBinding

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.AccountFragReportBinding
import com.dordaza.torvozo.ui.account.vm.AccountReportViewModel
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.view.Frag
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AccountReportFragment :
        AbBindFragment<AccountReportViewModel, AccountFragReportBinding>(),
        CompoundButton.OnCheckedChangeListener, TitleBarLayout.TitleBarListener {

    override fun getLayoutResId(): Int = R.layout.account_frag_report

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // 设置状态栏字体颜色
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(requireActivity())
        // The view model must exist before the argument below writes userId into it.
        vModel = LViewModel.create(this, AccountReportViewModel::class.java)
        // 观察Loading
        observerLoading()
        // 接收参数
        arguments?.let {
            // A missing key leaves userId at 0.
            vModel.userId = it.getInt(ACCOUNT_REPORT_USER_ID, 0)
        }
        binding.reportItem1.setOnCheckedChangeListener(this)
        binding.reportItem2.setOnCheckedChangeListener(this)
        binding.reportItem3.setOnCheckedChangeListener(this)
        binding.reportSubmit.setOnClickListener {
            vModel.netReportUser {
                // MainScope dispatches on the main thread, so the toast and the back navigation
                // run there whatever thread netReportUser calls back on.
                MainScope().launch {
                    ToastUtil.showToast(requireContext(), "已收到您的举报信息")
                    requireActivity().onBackPressed()
                }
            }
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            // The visible label is the stored reason, so the list holds text rather than item ids.
            vModel.reportList.add(buttonView.text.toString())
        } else {
            vModel.reportList.remove(buttonView.text.toString())
        }

        // Example: checking items 1 and 2 gives two entries and enables submit. Unchecking both
        // empties the list and disables it again.
        binding.reportSubmit.isEnabled = !vModel.reportList.isEmpty()

    }

    override fun onBackClick() {
        requireActivity().onBackPressed()
    }

    override fun onActionClick() {

    }

    override fun onActionImageClick() {

    }

    /**
     * Parcelable factory for this screen: it stores only the userId and recreates the fragment
     * through newInstance.
     */
    class ReportFrag(private val userId: Int) : Frag {
        override fun getTag(): String =
            "AccountReportFragment"

        @Suppress("UNCHECKED_CAST")
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            return newInstance(userId) as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a single int, and createFromParcel reads that int back, so the two must stay in
         * step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(userId)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<ReportFrag> {
            override fun createFromParcel(source: Parcel): ReportFrag {
                return ReportFrag(source.readInt())
            }

            override fun newArray(size: Int): Array<ReportFrag?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        // 传参key
        private const val ACCOUNT_REPORT_USER_ID = "ACCOUNT_REPORT_USER_ID"

        fun newInstance(userId: Int): AccountReportFragment {
            val args = Bundle()
            args.putInt(ACCOUNT_REPORT_USER_ID, userId)
            val fragment = AccountReportFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
