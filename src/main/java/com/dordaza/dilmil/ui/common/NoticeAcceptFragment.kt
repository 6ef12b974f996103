/*
 * Runs a registration step that asks the user to accept notices. The accept button calls the view
 * model's netNoticeAccept and waits for noticeResult; the refuse button moves on at once. Both
 * paths end in Cons.startRouter, which opens the MyAuditFragment screen. NoticeAcceptType is the
 * Parcelable Common.Type that LocationFragment passes to Common.start to reach this screen, and
 * pressing back closes the hosting activity.
 */
package com.dordaza.dilmil.ui.common

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragNoticeAcceptBinding
import com.dordaza.dilmil.ui.common.vm.NoticeAcceptViewModel
import com.dordaza.torvozo.ui.account.MyAuditFragment
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.listener.click
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

class NoticeAcceptFragment : AbBindFragment<NoticeAcceptViewModel, FragNoticeAcceptBinding>(),
    Common.OnBackPressedListener {

    override fun getLayoutResId(): Int = R.layout.frag_notice_accept

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(activity)

        vModel = LViewModel.create(this, NoticeAcceptViewModel::class.java)

        click(binding.submitAccept) {
            trackEvent("register_notice_open")
            // The screen does not move on here; it goes forward only once noticeResult delivers
            // true.
            vModel.netNoticeAccept()
        }
        click(binding.submitRefuse) {
            trackEvent("register_notice_no")
            gotoNextPage()
        }
        vModel.noticeResult.observe(this, Observer<Boolean> {
            // A false result leaves the user on this screen, where they can tap accept again or
            // refuse.
            if (it) gotoNextPage()
        })

    }

    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    private fun gotoNextPage() {
        // requireActivity throws if the fragment is detached when a click or an emission arrives.
        Cons.startRouter(requireActivity(), MyAuditFragment.MyAuditType())
    }

    class NoticeAcceptType() : Common.Type {

        /**
         * A fixed string tag, whereas LocationType builds its tag from a class name.
         */
        override fun getTag(): String = "NoticeAcceptFragment"

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // Unchecked cast to the generic base type that Common.Type's signature requires.
            return newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a nonzero marker only, which createFromParcel needs to get a non-null result.
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NoticeAcceptType> = Creator()
        }

        class Creator : Parcelable.Creator<NoticeAcceptType> {
            override fun createFromParcel(parcel: Parcel): NoticeAcceptType? {
                // A nonzero int, such as the 1 written above, rebuilds the type; a 0 gives null.
                return if (parcel.readInt() != 0) NoticeAcceptType() else null
            }

            override fun newArray(size: Int): Array<NoticeAcceptType?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        fun newInstance(): NoticeAcceptFragment {
            // The arguments bundle is empty; this fragment reads no arguments.
            val args = Bundle()
            val fragment = NoticeAcceptFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
