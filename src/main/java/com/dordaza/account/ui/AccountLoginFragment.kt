/*
 * Runs a two-step phone login. The user types a phone number and asks for a verification code.
 * When the code arrives, the user types a four-digit code, which starts registration. A view
 * switcher first shows the phone page (child 0). When the view model's loadVerifyCode emits true,
 * it flips to the code page (child 1), opens the keyboard and starts a 60-second countdown that
 * locks the resend button. Input listeners write inputPhone and inputVerifyCode into
 * LoginViewModel, and its network results return through LiveData observers.
 */
package com.dordaza.account.ui

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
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
import com.dordaza.account.R
import com.dordaza.account.config.FieldAccount
import com.dordaza.account.databinding.FragLoginBinding
import com.dordaza.account.ui.vm.LoginViewModel
import com.dordaza.library.android.trackEvent
import com.dordaza.library.config.Cons
import com.dordaza.library.entity.WebInfo
import com.dordaza.library.listener.LTextWatcher
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.utils.UriUtil
import com.dordaza.library.view.Frag
import com.dordaza.library.view.WebFragment
import com.dordaza.lib.utils.KeyboardUtil
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.SpanUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.codeview.VerCodeView
import kotlinx.android.parcel.Parcelize

class AccountLoginFragment : AbBindFragment<LoginViewModel, FragLoginBinding>(), OnLazyClickListener {

    override fun getLayoutResId(): Int = R.layout.frag_login

    /**
     * The timer runs 60 000 ms and ticks every 1 000 ms, so the resend label counts down in whole
     * seconds. It is created once per fragment and started each time loadVerifyCode emits true.
     */
    private val verifyCountDownTimer = VerifyCountDownTimer(60 * 1000, 1000)

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(requireActivity())
        // vModel is assigned before any listener or observer below reads or writes it.
        vModel = LViewModel.create(this, LoginViewModel::class.java)
        observerLoading()
        initAgreementSpan()
        binding.viewSwitcher.displayedChild = 0
        binding.submitPhone.setOnClickListener(this)
        binding.submitCode.setOnClickListener(this)
        binding.inputPhone.addTextChangedListener(object : LTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                // Nine or more characters enable the button and store the number, while shorter
                // text only disables the button. Typing "12345678901" and then deleting down to
                // "1234" leaves vModel.inputPhone as "123456789", the last value with nine
                // characters.
                if (s.length >= 9) {
                    binding.submitPhone.isEnabled = true
                    vModel.inputPhone = s.toString()
                } else {
                    binding.submitPhone.isEnabled = false
                }
            }

        })

        vModel.loadVerifyCode.observe(this, object : Observer<Boolean> {
            override fun onChanged(b: Boolean?) {
                // Only true switches to the code page; false or null leave the current page as it
                // is.
                if (b == true) {
                    binding.viewSwitcher.displayedChild = 1
                    KeyboardUtil.showInputMethodWindow(requireActivity())
                    // The status line is reset to the sent message and colour because a failed
                    // registration may have left it red with the error text.
                    binding.verifyCodeState.text = getString(R.string.verify_code_send , vModel.inputPhone)
                    binding.verifyCodeState.setTextColor(ContextCompat.getColor(mCtx, R.color.black2))
                    verifyCountDownTimer.start()

                }
            }

        })

        vModel.loadRegister.observe(this, object : Observer<Boolean> {
            override fun onChanged(success: Boolean?) {
                // Both false and null take the error branch. It shows the message in red, empties
                // the code boxes so the user can retype, and reopens the keyboard.
                if (success == true) {
                    FieldAccount.start(requireActivity() as AppCompatActivity)
                } else {
                    binding.verifyCodeState.text = getString(R.string.verify_code_error)
                    KeyboardUtil.showInputMethodWindow(requireActivity())
                    binding.verifyCodeState.setTextColor(Color.RED)
                    binding.verifyCodeInput.clearInputContent()

                }
            }

        })

        binding.verifyCodeInput.setInputCompleteListener(object : VerCodeView.InputCompleteListener {
            override fun inputChange() {
                LogUtil.e(binding.verifyCodeInput.inputContent)
                vModel.inputVerifyCode = binding.verifyCodeInput.inputContent
                // Registration runs only when the entered code is exactly four characters long.
                // The keyboard is hidden first, and a failure reopens it through the loadRegister
                // observer.
                if (vModel.inputVerifyCode.length == 4) {
                    KeyboardUtil.hideInputMethodWindow(requireActivity())
                    vModel.netUserRegister()
                }
            }

        })
    }

    /**
     * Builds the agreement text as a lead-in, a clickable terms link, a joining word and a
     * clickable privacy link. Both links log the same "login_agreement" event and open a
     * WebFragment with their own title and URL.
     */
    private fun initAgreementSpan() {
        val ss = SpanUtil().append(getString(R.string.login_agreement))
            .append(getString(R.string.login_agreement_click1), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    trackEvent("login_agreement")
                    Cons.startRouter(
                        requireActivity(),
                        WebFragment.WebFrag(
                            WebInfo().apply {
                                defaultTitle = getString(R.string.login_agreement_click1)
                                webUrl = UriUtil.getUrlSLA(mCtx)
                            }
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // super applies the default link styling, and then the link colour is replaced
                    // with purple.
                    ds.color = ContextCompat.getColor(mCtx, R.color.purple)
                }
            })
            .append(getString(R.string.login_agreement_and))
            .append(getString(R.string.login_agreement_click2), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    trackEvent("login_agreement")
                    Cons.startRouter(
                        requireActivity(),
                        WebFragment.WebFrag(
                            WebInfo().apply {
                                defaultTitle = getString(R.string.login_agreement_click2)
                                webUrl = UriUtil.getUrlPrivacy(mCtx)
                            }
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(mCtx, R.color.purple)
                }
            })
        binding.regAgreement.setText(ss)
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan onClick
        // handlers.
        binding.regAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.submit_phone -> {
                // regAgreement is checkable, and a code is requested only while it is checked;
                // otherwise a toast asks the user to accept.
                if (binding.regAgreement.isChecked) {
                    vModel.netVerifyCode()
                } else {
                    ToastUtil.showToast(mCtx, R.string.login_agreement_toast)
                }
            }
            // This resend path requests a new code and discards any digits already typed in the
            // code boxes.
            R.id.submit_code -> {
                trackEvent("login_phone_num_code_retry")
                vModel.netVerifyCode()
                binding.verifyCodeInput.clearInputContent()
                KeyboardUtil.closeKeyBoard(mCtx, binding.inputPhone)
            }
        }
    }

    /**
     * Cancelling stops pending onTick and onFinish calls from touching the binding after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        verifyCountDownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Declared inner so that it can reach binding and getString of the enclosing fragment. Ticks
     * keep the resend button disabled, and onFinish re-enables it with its default label.
     */
    inner class VerifyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            binding.submitCode.isEnabled = true
            binding.submitCode.text = getString(R.string.verify_code)
        }

        override fun onTick(millisUntilFinished: Long) {
            binding.submitCode.isEnabled = false
            // Integer division truncates the remaining time, for example 59 400 ms shows as 59.
            binding.submitCode.text =
                getString(R.string.verify_code_time, millisUntilFinished / 1000)
        }

    }

    /**
     * A parcelable descriptor that names this screen by tag and builds a fresh fragment on
     * request. The cast is unchecked because the generic parameters are erased at runtime.
     */
    @Parcelize
    class LoginFrag : Frag, Parcelable {
        override fun getTag(): String = "AccountLoginFragment"
        @Suppress("UNCHECKED_CAST")
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            return AccountLoginFragment() as AbBindFragment<LViewModel, ViewDataBinding>
        }
    }

}
