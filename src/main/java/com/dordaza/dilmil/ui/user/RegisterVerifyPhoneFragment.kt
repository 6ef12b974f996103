/*
 * Drives a two-step phone sign-up screen. The first page of a view switcher takes a phone number
 * and, once the agreement box is checked, asks the view model for a code. When the view model
 * reports true, the second page shows and a 60-second timer locks the resend button. Entering four
 * code digits starts registration, and that result either opens the home screen or shows an error
 * and clears the digits. The view model keeps the typed phone and code between these steps, and a
 * Parcelable type object lets a host create the fragment by tag.
 */
package com.dordaza.dilmil.ui.user

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.RegFragVerifyPhoneBinding
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.ui.user.vm.VerifyPhoneViewModel
import com.dordaza.library.listener.LTextWatcher
import com.dordaza.lib.utils.KeyboardUtil
import com.dordaza.lib.utils.SpanUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.entity.WebInfo
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.utils.UriUtil
import com.dordaza.library.view.WebFragment
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.codeview.VerCodeView

class RegisterVerifyPhoneFragment : AbBindFragment<VerifyPhoneViewModel, RegFragVerifyPhoneBinding>(), OnLazyClickListener {
    /**
     * Runs for 60 seconds with one-second ticks; it is created with the fragment and started by
     * the code-sent observer.
     */
    private val verifyCountDownTimer = VerifyCountDownTimer(60000, 1000)

    override fun getLayoutResId() = R.layout.reg_frag_verify_phone

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(requireActivity())

        // vModel must be assigned here, before observerLoading and every listener below that reads
        // it.
        vModel = LViewModel.create(this, VerifyPhoneViewModel::class.java)
        observerLoading()

        initAgreementSpan()

        // Page 0 is phone entry; page 1 is code entry, shown only after loadVerifyCode emits true.
        binding.viewSwitcher.displayedChild = 0
        binding.submitPhone.setOnClickListener(this)
        binding.submitCode.setOnClickListener(this)



        // 绑定输入监听事件
        binding.inputPhone.addTextChangedListener(object : LTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return

                // At 9 or more characters the button is enabled and the text is copied to the view
                // model; shorter text only disables the button and leaves inputPhone at its last
                // accepted value.
                if (s.length >= 9) {
                    binding.submitPhone.isEnabled = true
                    vModel.inputPhone = s.toString()
                } else {
                    binding.submitPhone.isEnabled = false
                }
            }
        })

        // 读取验证码数据
        vModel.loadVerifyCode.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                // False emissions are ignored, so the screen stays on the phone page.
                if (!b) return
                binding.viewSwitcher.displayedChild = 1
                KeyboardUtil.showInputMethodWindow(requireActivity())
                // The status line shows vModel.inputPhone, the same value the code request used.
                binding.verifyCodeState.text = getString(R.string.verify_code_send, vModel.inputPhone)
                binding.verifyCodeState.setTextColor(ContextCompat.getColor(mCtx, R.color.empty_text_color))

                // Each tick keeps the resend button disabled until onFinish enables it again.
                verifyCountDownTimer.start()
            }
        })

        // 注册
        vModel.loadRegister.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                // On true the home screen opens; on false an error shows in opaque red, the
                // keyboard reopens and the code boxes are cleared for another try.
                if (b) {
                    UserInfo.startHomeActivity(activity as AppCompatActivity)
                } else {
                    binding.verifyCodeState.text = getString(R.string.verify_code_error)
                    KeyboardUtil.showInputMethodWindow(requireActivity())
                    binding.verifyCodeState.setTextColor(0xffff0000.toInt())


                    binding.verifyCodeInput.clearInputContent()
                }
            }
        })

        // 设置第三方输入监听事件
        binding.verifyCodeInput.setInputCompleteListener(object : VerCodeView.InputCompleteListener {
            override fun inputChange() {
                vModel.inputVerifyCode = binding.verifyCodeInput.inputContent
                // Every change copies the whole input first, so netUserRegister reads the current
                // code; registration starts once the code reaches four characters.
                if (vModel.inputVerifyCode.length == 4) {
                    KeyboardUtil.hideInputMethodWindow(requireActivity())
                    vModel.netUserRegister()
                }

            }
        })
    }

    /**
     * 用户协议
     */
    private fun initAgreementSpan() {
        // Builds agreement text, first link, joining text and second link; each link logs the same
        // event and opens a WebFragment titled with its own label and loaded from a UriUtil URL.
        val spanUtil = SpanUtil().apply {
            append(getString(R.string.login_agreement))
            append(getString(R.string.login_agreement_click1), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    trackEvent("login_agreement")
                    Cons.startRouter(requireActivity(), WebFragment.WebFrag(WebInfo().apply {
                        defaultTitle = getString(R.string.login_agreement_click1)
                        webUrl = UriUtil.getUrlVip(mCtx)
                    }))
                }

                // Keeps the default link styling from super, then only changes the color to
                // purple.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mCtx, R.color.purple)
                }
            })
            append(getString(R.string.login_agreement_and))

            append(getString(R.string.login_agreement_click2), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    trackEvent("login_agreement")
                    Cons.startRouter(requireActivity(), WebFragment.WebFrag(WebInfo().apply {
                        defaultTitle = getString(R.string.login_agreement_click2)
                        webUrl = UriUtil.getUrlPrivacy(mCtx)
                    }))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mCtx, R.color.purple)
                }
            })
        }
        binding.regAgreement.text = spanUtil
        // Without LinkMovementMethod the ClickableSpan clicks are not delivered.
        binding.regAgreement.movementMethod = LinkMovementMethod.getInstance()
    }



    override fun onLazyClick(v: View) {
        when (v.id) {
            // Without the agreement box checked, only a toast shows and no code is requested.
            R.id.submit_phone ->
                if (binding.regAgreement.isChecked) {
                    vModel.netVerifyCode()
                } else {
                    ToastUtil.showToast(mCtx, R.string.login_agreement_toast)
                }
            // Resend does not check the agreement box; it requests a new code, clears entered
            // digits and closes the keyboard through the phone field.
            R.id.submit_code -> {
                trackEvent("login_phone_num_code_retry")
                vModel.netVerifyCode()
                binding.verifyCodeInput.clearInputContent()
                KeyboardUtil.closeKeyBoard(mCtx, binding.inputPhone)
            }
        }
    }

    override fun onDestroy() {
        // Cancelling first stops later ticks from writing to binding after the fragment is gone.
        verifyCountDownTimer.cancel()
        super.onDestroy()
    }


    /**
     * 验证码输入框-倒计时监听
     */
    inner class VerifyCountDownTimer(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            binding.submitCode.isEnabled = true
            binding.submitCode.text = getString(R.string.verify_code)
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.submitCode.isEnabled = false
            binding.submitCode.text = getString(R.string.verify_code_time, millisUntilFinished / 1000)
        }
    }

    /**
     * Carries no data of its own: the tag names the fragment and newFragment returns a new
     * instance cast to the generic base type.
     */
    class RegisterVerifyPhoneType() : Common.Type {
        override fun getTag() = "RegisterVerifyPhoneFragment"

        @Suppress("UNCHECKED_CAST")
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            return RegisterVerifyPhoneFragment() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a single 1 as a marker; the Creator reads it back and returns null only when
            // it reads 0.
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<Any?> {
            override fun createFromParcel(source: Parcel): Any? {
                return if (source.readInt() == 0) null else RegisterVerifyPhoneType()
            }

            /**
             * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
             */
            override fun newArray(size: Int): Array<out RegisterVerifyPhoneType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Any?> = Creator()
        }
    }
}
