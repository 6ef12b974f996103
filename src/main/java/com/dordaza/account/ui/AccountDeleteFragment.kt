/*
 * Shows the first account-deletion screen, where the accept button stays disabled while an
 * 11-second countdown runs and then opens the verification screen. The timer is created with the
 * fragment, started in initView and cancelled in onDestroy. Each tick rewrites the button text
 * with the seconds left. Navigation passes a parcelable DeleteFrag descriptor to Cons.startRouter,
 * and that descriptor builds the next fragment.
 */
package com.dordaza.account.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.databinding.ViewDataBinding

import com.dordaza.account.R
import com.dordaza.account.databinding.FragDeleteBinding
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.config.Cons
import com.dordaza.library.listener.click
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

class AccountDeleteFragment :
    AbBindFragment<LViewModel, FragDeleteBinding>() {

    /**
     * A parcelable descriptor holding no state of its own: it writes a single int 1, so reading
     * that parcel back gives a new DeleteFrag.
     */
    class DeleteFrag : Frag {
        private val tag = "AccountDeleteFragment"
        override fun getTag() = tag
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
            AccountDeleteFragment() as AbBindFragment<LViewModel, ViewDataBinding>
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) =
            dest.writeInt(1)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeleteFrag> = Creator()
        }

        class Creator : Parcelable.Creator<DeleteFrag> {
            /**
             * A nonzero int rebuilds the descriptor, and a zero int gives null.
             */
            override fun createFromParcel(source: Parcel) = if (source.readInt() != 0) DeleteFrag() else null
            override fun newArray(size: Int) = arrayOfNulls<DeleteFrag>(size)
        }
    }


    /**
     * 11000 ms in 1000 ms steps; the shown seconds come from integer division, so 10400 ms left
     * displays 10.
     */
    private val verifyCountDownTimer = VerifyCountDownTimer(
        11 * 1000, 1000
    )

    override fun getLayoutResId(): Int = R.layout.frag_delete

    inner class VerifyCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Keeps the button disabled on every tick so it cannot be pressed before the countdown
         * ends.
         */
        override fun onTick(millisUntilFinished: Long) {
            binding.submitAccept.isEnabled = false
            binding.submitAccept.text = getString(
                R.string.set_delete_submit_limit,
                millisUntilFinished / 1000
            )
        }

        /**
         * Re-enables the button and restores its normal label once the full 11 seconds have
         * elapsed.
         */
        override fun onFinish() {
            binding.submitAccept.isEnabled = true
            binding.submitAccept.text = getString(R.string.set_delete_submit)
        }
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        // 状态栏沉陷
        StatusBarUtil.hackStatusBarTitle(rootView)

        verifyCountDownTimer.start()

        binding.submitAccept.click {
            Cons.startRouter(
                requireActivity(),
                AccountDeleteVerifyFragment.DelVerifyFrag()
            )
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so later ticks do not write to the binding of a
        // destroyed view.
        verifyCountDownTimer.cancel()
        super.onDestroy()
    }
}
