/*
 * Shows the logged-in user's avatar and audit status, and lets the user replace the avatar. The
 * audit status code picks the text colour, the text and, on rejection, a red border. The page_from
 * argument decides what the submit button does. From the profile page it says "back" and pops the
 * screen. From anywhere else it opens MainActivity and finishes this activity. MyAuditType parcels
 * that origin value so a host can recreate the fragment.
 */
package com.dordaza.torvozo.ui.account

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.databinding.ViewDataBinding

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragUserAuditBinding
import com.dordaza.torvozo.ui.base.BasePicFragment
import com.dordaza.torvozo.ui.base.vm.BasePicViewModel
import com.dordaza.torvozo.ui.home.MainActivity
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Events
import com.dordaza.library.listener.click
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.dilmil.entity.Account

class MyAuditFragment : BasePicFragment<BasePicViewModel, FragUserAuditBinding>(),
        Common.OnBackPressedListener, View.OnClickListener {
    companion object {
        /**
         * Equals 256. Only this exact value switches the screen into profile mode.
         */
        const val PAGE_FROM_PROFILE = 1 shl 8
        const val PAGE_FROM = "page_from"

        fun newInstance(from: Int): MyAuditFragment {
            val args = Bundle()
            args.putInt(PAGE_FROM, from)
            val fragment = MyAuditFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays 0 when no argument is given, and also when the user is not logged in, because initView
     * returns before reading it.
     */
    var pageFrom: Int = 0

    override fun getLayoutResId(): Int = R.layout.frag_user_audit

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // 设置状态栏字体颜色
        StatusBarUtil.hackStatusBar(rootView)
        StatusBarUtil.setLightMode(activity)
        vModel = LViewModel.create(this, BasePicViewModel::class.java)
        // 观察Loading
        observerLoading()
        // A logged-out user gets no avatar, no status and no click handlers at all.
        if (!Account.aService.isLogin()) return
        LoaderManager.getLoader().loadNet(binding.auditImage, Account.aService.avatar, ILoader.Options.defaultRoundOption())
        binding.auditImage.setOnClickListener(this)
        arguments?.let {
            pageFrom = it.getInt(PAGE_FROM, 0)
            if (pageFrom == PAGE_FROM_PROFILE) {
                binding.auditSubmit.text = getString(R.string.audit_submit_back)
            }
        }
        // Codes other than 0, 1 and 2 leave the status text as the layout defines it.
        when (Account.aService.auditStatus) {
        // 审核中
            0 -> {
                binding.auditStatus.setTextColor(resources.getColor(R.color.orange))
                binding.auditStatus.text = getString(R.string.audit_status_wait)
            }
        // 通过
            1 -> {
                binding.auditStatus.setTextColor(resources.getColor(R.color.green))
                binding.auditStatus.text = getString(R.string.audit_status_ok)
            }
        // 不通过
            2 -> {
                binding.auditImage.strokeColor = ColorStateList.valueOf(Color.RED)
                binding.auditStatus.setTextColor(resources.getColor(R.color.red))
                binding.auditStatus.text = getString(R.string.audit_status_no)
            }
            else -> {

            }
        }

        // The button's behaviour follows pageFrom as read above. A page_from of 256 goes back, and
        // any other value, including the default 0, goes to MainActivity.
        binding.auditSubmit.click {
            trackEvent("user_audit_continue")
            if (pageFrom == PAGE_FROM_PROFILE) {
                requireActivity().onBackPressed()
            } else {
                startActivity(Intent(mCtx, MainActivity::class.java))
                activity?.finish()
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.audit_image -> {
                choicePicStart(true)
            }
            else -> {

            }
        }
    }

    /**
     * An empty path means no picture was chosen, so the account and the image stay unchanged.
     */
    override fun choicePicOver(path: String) {
        if (path.isNotEmpty()) {
            // The account is updated before the event is posted, so listeners that react to it
            // read the new avatar.
            Account.aService.changeInfo(avatar = path)
            // 通知用户信息已修改
            Events.post(4097)
            LoaderManager.getLoader().loadNet(binding.auditImage, path, ILoader.Options.defaultRoundOption())
        }
    }

    /**
     * Returns true to consume the back press after finishing the whole activity, not just this
     * fragment.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Parcelable factory that keeps the origin value and passes it to newInstance. It defaults to
     * 0, which is the non-profile path.
     */
    class MyAuditType(val from: Int = 0) : Frag {

        @Suppress("UNCHECKED_CAST")
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            return MyAuditFragment.newInstance(from) as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun getTag(): String =
            "UserAuditStatusFragment"

        override fun describeContents(): Int = 0

        /**
         * The origin value is the only field written, and createFromParcel reads it back in the
         * same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(from)
        }

        class Creator : Parcelable.Creator<MyAuditType> {
            override fun createFromParcel(source: Parcel): MyAuditType = MyAuditType(source.readInt())

            override fun newArray(size: Int): Array<MyAuditType?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }
}
