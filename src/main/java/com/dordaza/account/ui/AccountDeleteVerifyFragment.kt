/*
 * Runs the second step of account deletion: it requests a verification code, blocks further
 * requests for 60 seconds, and then sends the typed code to delete the account. initView must run
 * first; it creates vModel, fills the phone hint, wires both buttons and the input watcher,
 * observes loadVerifyCode, and then requests the first code. A true result from loadVerifyCode
 * shows the keyboard and starts the countdown; any other value shows the error label. The deletion
 * callback logs out through FieldAccount, shows a toast and restarts the app at "/app/welcome"
 * with a cleared task.
 */
package com.dordaza.account.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.dordaza.account.R
import com.dordaza.account.config.FieldAccount
import com.dordaza.account.databinding.FragDeleteVerifyBinding
import com.dordaza.account.ui.vm.DeleteVerifyViewModel
import com.dordaza.lib.utils.KeyboardUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.config.Cons
import com.dordaza.library.listener.LTextWatcher
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AccountDeleteVerifyFragment :
    AbBindFragment<DeleteVerifyViewModel, FragDeleteVerifyBinding>()
    , OnLazyClickListener {

    /**
     * Works the same way as DeleteFrag in the first screen, with a single int marker, and differs
     * only in its tag.
     */
    class DelVerifyFrag : Frag {
        private val tag = "SetDeleteVerifyFragment"
        override fun getTag() = tag
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
            AccountDeleteVerifyFragment() as AbBindFragment<LViewModel, ViewDataBinding>
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) =
            dest.writeInt(1)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DelVerifyFrag> = Creator()
        }

        class Creator : Parcelable.Creator<DelVerifyFrag> {
            override fun createFromParcel(source: Parcel) = if (source.readInt() != 0) DelVerifyFrag() else null
            override fun newArray(size: Int) = arrayOfNulls<DelVerifyFrag>(size)
        }
    }

    /**
     * A 60-second resend lockout ticking each second; with 59500 ms left the label shows 59.
     */
    private val verifyCountDownTimer = VerifyCountDownTimer(
        60 * 1000, 1000
    )

    override fun getLayoutResId(): Int = R.layout.frag_delete_verify

    inner class VerifyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            binding.codeGet.isEnabled = false
            binding.codeGet.text = getString(
                R.string.verify_code_time,
                millisUntilFinished / 1000
            )
        }

        override fun onFinish() {
            binding.codeGet.isEnabled = true
            binding.codeGet.text = getString(R.string.verify_code_send_again)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // 状态栏沉陷
        StatusBarUtil.hackStatusBarTitle(rootView)

        // vModel must be assigned here, before vModel.mobile is read and before the observer below
        // is registered.
        vModel = LViewModel.create(this, DeleteVerifyViewModel::class.java)

        binding.deletePhone.text = getString(
            R.string.set_delete_verify_tip,
            vModel.mobile
        )
        // Both buttons go to onLazyClick, which tells them apart by view id.
        binding.codeGet.setOnClickListener(this)
        binding.submitDelete.setOnClickListener(this)

        binding.codeInput.addTextChangedListener(object : LTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (binding.codeError.visibility == View.VISIBLE)
                    binding.codeError.visibility = View.INVISIBLE

                // Any edit hides the error label, and submit is enabled only from 4 characters on:
                // "123" leaves it disabled and "1234" enables it.
                binding.submitDelete.isEnabled = (!(s == null || s.isEmpty())) && s.length >= 4
            }
        })

        vModel.loadVerifyCode.observe(this, object : Observer<Boolean> {
            override fun onChanged(success: Boolean?) {
                // A null or false value counts as failure and only shows the error.
                if (success == true) {
                    KeyboardUtil.showInputMethodWindow(requireActivity())
                    // The countdown starts only after a successful request, so a failed request
                    // leaves the code button usable for a retry.
                    verifyCountDownTimer.start()
                } else {
                    binding.codeError.visibility = View.VISIBLE
                }
            }
        })

        // Calls the handler directly, so a code is requested as soon as the screen opens without a
        // tap.
        onLazyClick(binding.codeGet)
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.code_get -> {
                vModel.netVerifyCode()
            }

            R.id.submit_delete -> {
                // Guards against empty input, even though the watcher already disables submit
                // below 4 characters.
                if (binding.codeInput.text.isNullOrEmpty()) return
                vModel.netDeleteUser(binding.codeInput.text.toString()) {
                    FieldAccount.logout()

                    // MainScope runs on the main dispatcher, so the toast and navigation happen on
                    // the UI thread whatever thread invokes the callback.
                    MainScope().launch {
                        ToastUtil.showToast(this@AccountDeleteVerifyFragment.mCtx, R.string.set_delete_success)
                        // The new-task and clear-task flags remove the current task, so Back
                        // cannot return to the deleted account's screens.
                        Cons.start("/app/welcome", Intent.FLAG_ACTIVITY_NEW_TASK, Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the resend countdown so it no longer updates the code button after the fragment is
        // destroyed.
        verifyCountDownTimer.cancel()
        super.onDestroy()
    }
}
