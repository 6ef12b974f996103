/*
 * Shows account bindings for three third-party services. Each icon is colored when the cached user
 * info holds that service's id and gray otherwise. Clicks reach onLazyClick, because the layout
 * receives this fragment as fm. Each click logs an event, and the handler stops with a toast if
 * the matching app is not installed. For an Alipay row with no id yet, the view model starts its
 * login flow and reports back through bindSuccess, which re-reads the cached user info to repaint
 * the icons.
 */
package com.dordaza.torvozo.ui.set

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.SetFragBindBinding
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.utils.AppUtil
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

class SetBindFragment : AbBindFragment<SetBindViewModel, SetFragBindBinding>(), OnLazyClickListener {

    companion object {

        fun newInstance(): SetBindFragment {
            val args = Bundle()
            val fragment = SetBindFragment()
            fragment.arguments = args
            return fragment
        }

    }

    class SetBindType : Frag {

        override fun getTag() = "SetBindFragment"

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            return SetBindFragment.newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<SetBindType> {
            override fun createFromParcel(parcel: Parcel): SetBindType? {
                return if (parcel.readInt() == 0) null else SetBindType()
            }

            override fun newArray(size: Int): Array<SetBindType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.set_frag_bind

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(this.activity)
        // Gives the layout this fragment as its fm variable, so clicks in the layout can be routed
        // to onLazyClick.
        binding.fm = this
        // The view model must exist before the Alipay click path calls loginByAli on it.
        vModel = LViewModel.create(this, SetBindViewModel::class.java)
        changeIcon()
    }

    /**
     * Uses isNullOrEmpty, so both a missing user and an empty id count as unbound. With no cached
     * userInfo, all three icons are gray.
     */
    private fun changeIcon() {
        binding.bindQqIcon.setImageResource(
            if (UserInfo.userInfo?.qqUnionid.isNullOrEmpty())
                R.drawable.icon_qq_gray
            else
                R.drawable.icon_qq
        )
        binding.bindWxIcon.setImageResource(
            if (UserInfo.userInfo?.wxUnionid.isNullOrEmpty())
                R.drawable.icon_wx_gray
            else
                R.drawable.icon_wx
        )
        binding.bindZfbIcon.setImageResource(
            if (UserInfo.userInfo?.zfb_user_id.isNullOrEmpty())
                R.drawable.icon_zfb_gray
            else
                R.drawable.icon_zfb
        )
    }

    /**
     * A return after the install-check toast leaves the whole handler, so the id check after it
     * runs only when the app is present.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {

            R.id.bind_qq -> {
                trackEvent("set_bind_qq")
                if (!AppUtil.isQQInstalled(mCtx)) {
                    ToastUtil.showToast(mCtx, R.string.user_login_not_installed_qq)
                    return
                }
                if (UserInfo.userInfo?.qqUnionid.isNullOrEmpty()) {
                }
            }
            R.id.bind_wx -> {
                trackEvent("set_bind_wx")
                if (!AppUtil.isWxInstalled(mCtx)) {
                    ToastUtil.showToast(mCtx, R.string.user_login_not_installed_wx)
                    return
                }
                if (UserInfo.userInfo?.wxUnionid.isNullOrEmpty()) {
                }
            }
            R.id.bind_zfb -> {
                trackEvent("set_bind_zfb")
                if (!AppUtil.isZFBInstalled(mCtx)) {
                    ToastUtil.showToast(mCtx, R.string.user_login_not_installed_zfb)
                    return
                }
                // Rows that already hold an id do nothing further, so tapping a bound row only
                // logs the event.
                if (UserInfo.userInfo?.zfb_user_id.isNullOrEmpty()) {
                    // Passes a reference to bindSuccess, so the outcome of the login and bind
                    // comes back to this fragment.
                    vModel.loginByAli(requireActivity(), this::bindSuccess)
                }
            }
        }
    }

    /**
     * A true result repaints all three icons from the user info. A false result shows a fixed
     * failure toast and leaves the icons unchanged.
     */
    fun bindSuccess(bind: Boolean) {
        if (bind)
            changeIcon()
        else
            ToastUtil.showToast(mCtx, "绑定失败")
    }

}
