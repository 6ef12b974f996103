/*
 * Shows a four-page swipeable intro with a radio-button page indicator, an agreement line with a
 * tappable privacy link, and two login entries: phone and third-party. Clicks arrive in
 * onLazyClick. Both login entries first require the agreement checkbox; otherwise they only show a
 * toast. The third-party choices come from thirdLoginList, shown in a ShareDialog. Its fourth
 * choice calls the view model's loginByAli, whose result goes to thirdLoginSuccess, which opens
 * home or falls back to the phone flow. An OK verify-code result in onActivityResult also opens
 * home, and back finishes the host activity.
 */
package com.dordaza.dilmil.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.torvozo.R
import com.kongzue.dialog.v3.ShareDialog
import com.dordaza.dilmil.android.databinding.FragUserLoginHomeBinding
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.ui.user.adapter.LoginHomeAdapter
import com.dordaza.dilmil.ui.user.vm.UserLoginHomeViewModel
import com.dordaza.lib.lang.MultiLanguageUtil
import com.dordaza.lib.utils.ConvertUtil
import com.dordaza.lib.utils.SpanUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.entity.WebInfo
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.utils.AppUtil
import com.dordaza.library.utils.ChannelUtil
import com.dordaza.library.utils.LangUtil
import com.dordaza.library.utils.UriUtil
import com.dordaza.library.view.WebFragment
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UserLoginHomeFragment : AbBindFragment<UserLoginHomeViewModel, FragUserLoginHomeBinding>(),
    ViewPager.OnPageChangeListener, OnLazyClickListener, Common.OnBackPressedListener {
    override fun getLayoutResId(): Int = R.layout.frag_user_login_home
    /**
     * Describes this screen to Common by a fixed tag and a factory for a new fragment; it carries
     * no other data, so its parcel form is only a marker int.
     */
    class UserLoginHomeType: Common.Type{
        private val tag ="UserLoginHomeFragment"

        override fun getTag(): String {
            return tag
        }
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
           // The cast to the generic LViewModel/ViewDataBinding form is unchecked; type arguments
           // are erased at runtime, so it cannot fail there.
           return UserLoginHomeFragment.newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 1 as a non-null marker; createFromParcel below rebuilds an instance for any
            // nonzero value and returns null for 0.
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<UserLoginHomeType> {
            override fun createFromParcel(parcel: Parcel): UserLoginHomeType? {
                val notNull=parcel.readInt()
                return if(notNull!=0) UserLoginHomeType() else null
            }

            override fun newArray(size: Int): Array<UserLoginHomeType?> {
                return arrayOfNulls(size)
            }

        }
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserLoginHomeType> = Creator()
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(activity)
        binding.fm = this
        vModel = LViewModel.create(this, UserLoginHomeViewModel::class.java)
        // Each pair holds two drawable ids for one intro page and goes to LoginHomeAdapter; the
        // list size (four) also sets how many indicator buttons are made.
        val mData = arrayListOf<Pair<Int, Int>>()
        mData.add(Pair(R.drawable.login_home_bg1, R.drawable.login_home_bg1_str))
        mData.add(Pair(R.drawable.login_home_bg2, R.drawable.login_home_bg2_str))
        mData.add(Pair(R.drawable.login_home_bg3, R.drawable.login_home_bg3_str))
        mData.add(Pair(R.drawable.login_home_bg4, R.drawable.login_home_bg4_str))

        // Either this check or the locale check below can hide the third-party entry; neither ever
        // shows it again. INVISIBLE keeps its layout space.
        if (LangUtil.isThLang() || ChannelUtil.isThChannel(mCtx) || LangUtil.isEnLang()) {
            binding.loginThird.visibility = View.INVISIBLE
        }

        val adapter = LoginHomeAdapter(mCtx, mData)
        // Indicator buttons exist before the listener and adapter are attached, so onPageSelected
        // can index them by page position.
        initPageIndicator(mData)
        binding.viewPager.addOnPageChangeListener(this)
        binding.viewPager.adapter = adapter

        // The list belongs to the fragment instance, so this guard stops duplicate entries if the
        // view is built again. Their order, 0 to 3, must match the position branches in
        // onLazyClick.
        if(thirdLoginList.size==0){
            thirdLoginList.add(ShareDialog.Item(mCtx, R.drawable.prxd_ic_launcher, getString(R.string.user_login_with_prxd)))
            thirdLoginList.add(ShareDialog.Item(mCtx, R.drawable.icon_wx, getString(R.string.user_login_with_wx)))
            thirdLoginList.add(ShareDialog.Item(mCtx, R.drawable.icon_qq, getString(R.string.user_login_with_qq)))
            thirdLoginList.add(ShareDialog.Item(mCtx, R.drawable.icon_zfb, getString(R.string.user_login_with_zfb)))
        }

        // Only the second appended string carries the ClickableSpan; the first stays plain text.
        val sbAgreement = SpanUtil()
            .append(getString(R.string.login_agreement))
            .append(getString(R.string.login_agreement_click), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    trackEvent("login_agreement")
                    // Opens the privacy URL in a WebFragment through the router, titled with the
                    // link text and with a back button.
                    val hostActivity = requireActivity()
                    val info = WebInfo()
                    info.defaultTitle = getString(R.string.login_agreement_click)
                    info.showBack = true
                    val url = UriUtil.getUrlPrivacy(mCtx)
                    info.webUrl = url
                    Cons.startRouter(hostActivity, WebFragment.WebFrag(info))
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The super call applies the default link styling, including the underline,
                    // before the colour is replaced with purple.
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mCtx, R.color.purple)
                }
            })
        binding.loginAgreement.text = sbAgreement
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.loginAgreement.movementMethod = LinkMovementMethod.getInstance()

        //隐藏第三方登录
        val lang = MultiLanguageUtil.getInstance().sysLocale
        if (lang.language != "zh") {
            binding.loginThird.visibility = View.INVISIBLE
        }

    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            // Here only an event is logged; going to the privacy page is done by the span's
            // onClick.
            R.id.login_agreement -> trackEvent("login_agreement")
            R.id.login_phone -> {
                if(binding.loginAgreementCb.isChecked){
                    trackEvent("login_with_phone")
                    trackEvent("login_phone_num")
                    Common.start(mCtx, RegisterVerifyPhoneFragment.RegisterVerifyPhoneType())
                }else{
                    ToastUtil.showToast(mCtx, R.string.login_agreement_toast)
                }
            }
            R.id.login_third ->{
                if(binding.loginAgreementCb.isChecked){
                    trackEvent("login_with_third")
                    ShareDialog.build(activity as AppCompatActivity)
                        .setTitle(R.string.user_login_third_title)
                        .setItems(thirdLoginList)
                        .setOnItemClickListener { dialog, position, item ->
                            when (position) {
                                0 -> {
                                    trackEvent("login_with_third_prxd")
                                    Common.start(mCtx, UserLoginWithPrxdFragment.UserLoginWithPrxdType());
                                }
                                1 -> {
                                    trackEvent("login_with_third_wx")
                                    if (!AppUtil.isWxInstalled(mCtx)) ToastUtil.showToast(
                                        mCtx,
                                        R.string.user_login_not_installed_wx
                                    )
                                }
                                2 -> {
                                    trackEvent("login_with_third_qq")
                                    if (!AppUtil.isQQInstalled(mCtx)) ToastUtil.showToast(
                                        mCtx,
                                        R.string.user_login_not_installed_qq
                                    )
                                }
                                3 -> {
                                    trackEvent("login_with_third_zfb")
                                    // If the app is missing, the branch returns at once, so
                                    // loginByAli is never called.
                                    if (!AppUtil.isZFBInstalled(mCtx)) {
                                        ToastUtil.showToast(mCtx, R.string.user_login_not_installed_zfb)
                                        return@setOnItemClickListener false

                                    }
                                    // The callback's Boolean goes to thirdLoginSuccess.
                                    vModel.loginByAli(activity){
                                        thirdLoginSuccess(it)
                                    }
                                }
                            }
                            // Every branch that reaches the end returns false to the dialog.
                            false
                        }.show()
                }else{
                    ToastUtil.showToast(mCtx, R.string.login_agreement_toast)
                }

            }
        }
    }

    fun thirdLoginSuccess(success: Boolean) {
        // MainScope runs the block on the main dispatcher, so the UI work happens there whatever
        // thread calls this.
        MainScope().launch {
            if (success) {
                UserInfo.startHomeActivity(activity as AppCompatActivity)
            } else {
                // On failure it acts as if the phone button were tapped, so the agreement check
                // runs again before phone verification opens.
                onLazyClick(binding.loginPhone)
            }
        }
    }

    /**
     * Declared below initView, but property initializers run at construction, so the list exists
     * before initView uses it.
     */
    private val thirdLoginList = ArrayList<ShareDialog.Item>()

    companion object {
        // Attaches an empty Bundle, so the fragment has arguments even though none are read here.
        fun newInstance(): UserLoginHomeFragment {
            val args = Bundle()
            val fragment = UserLoginHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 初始化viewPager page指示器
     */
    private fun initPageIndicator(dataList: List<*>) {

        // With one page or none, no buttons are added and the visibility stays as set in the
        // layout. onPageSelected checks that visibility before indexing.
        if (dataList.size > 1) {
            binding.pagerIndicator.visibility = View.VISIBLE
            for (i in dataList.indices) binding.pagerIndicator.addView(createRadioButton())

            // Checks the first button so the indicator matches page 0 at start.
            val rb = binding.pagerIndicator.getChildAt(0) as RadioButton
            rb.isChecked = true
        }
    }

    /**
     * 创建RadioButton
     * @return RadioButton实例
     */
    private fun createRadioButton(): RadioButton {
        val rb = RadioButton(mCtx)
        // Each button is 8dp wide with 2dp margins on both sides, so four pages take 4 × (8 + 2 +
        // 2) = 48dp.
        val params = RadioGroup.LayoutParams(ConvertUtil.dp2px(8f), RadioGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(ConvertUtil.dp2px(2f), 0, ConvertUtil.dp2px(2f), 0)
        rb.layoutParams = params
        rb.gravity = Gravity.BOTTOM
        rb.setButtonDrawable(R.drawable.splash_indicatior_selector)
        return rb
    }

    override fun onBackPressed(): Boolean {
        // Finishes the whole host activity instead of leaving only this screen; true tells Common
        // the press was handled.
        activity?.finish()

        return true
    }

    override fun onPageSelected(position: Int) {
        if (binding.pagerIndicator.visibility == View.VISIBLE) {
            // Child index equals page position because one button was added per page. RadioGroup
            // unchecks the button that was checked before.
            val rb = binding.pagerIndicator.getChildAt(position) as RadioButton
            rb.isChecked = true
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is ignored. Among OK results, only the verify-code
        // request opens the home screen.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            RegisterStepOneFragment.REQUEST_VERIFY_CODE -> { //验证码登录成功
                UserInfo.startHomeActivity(activity as AppCompatActivity)
            }
        }
    }
}
