/*
 * Shows the settings home screen and turns each tap on its entries into tracking and navigation.
 * initView binds this fragment into the layout and hides the bind entry outside Chinese locales.
 * onLazyClick switches on the view id; most branches log an event with trackEvent and then open a
 * routed screen, a store page, a web page, an update check or a confirmation dialog. SetType is
 * the Parcelable Frag given to the router: it supplies a tag and builds the fragment through
 * newInstance.
 */
package com.dordaza.torvozo.ui.set

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.torvozo.R
import com.kongzue.dialog.v3.MessageDialog
import com.dordaza.account.config.FieldAccount
import com.dordaza.account.ui.AccountDeleteFragment
import com.dordaza.dilmil.android.databinding.SetFragHomeBinding
import com.dordaza.lib.lang.MultiLanguageUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.entity.WebInfo
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.utils.UriUtil
import com.dordaza.library.view.Frag
import com.dordaza.library.view.WebFragment
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.tencent.bugly.beta.Beta

class SetHomeFragment : AbBindFragment<LViewModel, SetFragHomeBinding>(), OnLazyClickListener {
    override fun getLayoutResId(): Int = R.layout.set_frag_home

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        (StatusBarUtil.hackStatusBarTitle(rootView))
        StatusBarUtil.setLightMode(activity)
        // Gives the layout this fragment as its fm variable, which the layout can use to reach
        // onLazyClick.
        binding.fm = this@SetHomeFragment

        // The bind entry is only offered for a Chinese system locale
        val localUtil = MultiLanguageUtil.getInstance()
        val locale = localUtil.sysLocale
        // Only the language code is compared, so zh_CN and zh_TW both keep the entry, while every
        // other language hides it.
        if (locale.language != "zh") {
            binding.setBind.visibility = View.GONE
        }
    }

    /**
     * Each branch matches one entry id; an id that is not listed does nothing.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.set_about -> {
                trackEvent("set_about")
                Cons.startRouter(requireActivity(), SetAboutFragment.SetAboutType())
            }

            R.id.set_bind -> {
                trackEvent("set_bind")
                Cons.startRouter(requireActivity(), SetBindFragment.SetBindType())
            }

            R.id.set_evaluate -> {
                trackEvent("set_evaluation")
                // The market: URI needs a store app to handle it. When none can, startActivity
                // throws, and the catch shows a toast instead of crashing.
                try {
                    val uri = "market://details?id=${mCtx.packageName}"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    ToastUtil.showToast(mCtx, R.string.error_market_not_install)
                }
            }

            R.id.set_feed_back -> {
                trackEvent("set_feed_back")
                startActivity(Intent(context, com.dordaza.dilmil.ui.java_ui.FeedActivity::class.java))
            }

            R.id.set_gov -> {
                trackEvent("set_gov")
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse("http://www.gov-info.example")
                }
                startActivity(intent)
            }

            // The only branch that asks for confirmation; nothing happens unless OK is pressed.
            R.id.set_logout -> {
                MessageDialog.show(requireActivity() as AppCompatActivity, R.string.set_logout, R.string.set_logout_title, R.string.ok, R.string.cancel)
                    .setOnOkButtonClickListener { baseDialog, v ->
                        FieldAccount.logout()
                        // After the account is cleared, the welcome route is started with
                        // NEW_TASK, CLEAR_TOP and CLEAR_TASK flags, which ask Android to drop the
                        // old task so Back does not return to settings.
                        Cons.start("/app/welcome", Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        return@setOnOkButtonClickListener true
                    }
            }

            R.id.set_privacy_text -> {
                trackEvent("set_agreement")
                // Both web entries build a WebInfo with a URL from UriUtil and a title from a
                // string resource, then route a WebFrag that holds it.
                Cons.startRouter(requireActivity(), WebFragment.WebFrag(WebInfo().apply {
                    webUrl = UriUtil.getUrlSLA(mCtx)
                    defaultTitle = getString(R.string.set_privacy)
                }))
            }

            R.id.set_update -> {
                trackEvent("set_update")
                Beta.checkUpgrade()
            }
            // Like logout, this branch logs no event before navigating.
            R.id.set_user_delete -> {
                Cons.startRouter(requireActivity(), AccountDeleteFragment.DeleteFrag())
            }
            R.id.set_vip_price -> {
                trackEvent("set_VIP")
                Cons.startRouter(requireActivity(), WebFragment.WebFrag(WebInfo().apply {
                    webUrl = UriUtil.getUrlVip(mCtx)
                    defaultTitle = getString(R.string.set_vip_prive)
                }))
            }
        }
    }

    /**
     * The router uses this type to tag and create the settings screen. It has no fields, so
     * parceling only has to record that an instance exists.
     */
    class SetType() : Frag {
        override fun getTag(): String =
            "SettingFragment"

        @Suppress("UNCHECKED_CAST")
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
            newInstance() as AbBindFragment<LViewModel, ViewDataBinding>

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Always writes 1, so createFromParcel takes its else branch and builds a new SetType;
            // a 0 would be read back as null.
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }

        class Creator : Parcelable.Creator<SetType> {
            override fun createFromParcel(parcel: Parcel): SetType? {
                return when (parcel.readInt()) {
                    0 -> null
                    else -> SetType()
                }
            }

            override fun newArray(size: Int): Array<SetType?> = arrayOfNulls(size)
        }
    }

    companion object {
        fun newInstance(): SetHomeFragment {
            // The bundle stays empty, but setting it still gives the fragment non-null arguments.
            val args = Bundle()

            val fragment = SetHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
