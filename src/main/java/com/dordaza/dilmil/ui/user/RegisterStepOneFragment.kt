/*
 * First registration screen. Its submit button logs the login_phone_num event and opens the
 * phone-verification screen through Common.start. When an activity result returns with RESULT_OK
 * and REQUEST_VERIFY_CODE, the user is sent to the home activity.
 */
package com.dordaza.dilmil.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragRegisterStepOneBinding
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.listener.click
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import kotlinx.android.parcel.Parcelize

class RegisterStepOneFragment : AbBindFragment<LViewModel, FragRegisterStepOneBinding>() {
    override fun getLayoutResId() = R.layout.frag_register_step_one
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)
        binding.registerOneSubmit.click {
            trackEvent("login_phone_num")

            Common.start(mCtx, RegisterVerifyPhoneFragment.RegisterVerifyPhoneType())
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK stops here, whatever its request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_VERIFY_CODE) {
            // The cast requires the host activity to be an AppCompatActivity.
            UserInfo.startHomeActivity(activity as AppCompatActivity)
        }
    }

    /**
     * Parcelable key for Common.start; newFragment returns a new instance cast to the base
     * fragment's generic type.
     */
    @Parcelize
    class RegisterStepOneType : Common.Type {
        override fun getTag() = "RegisterStepOneFragment"
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
                RegisterStepOneFragment.newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
    }

    companion object {
        fun newInstance(): RegisterStepOneFragment {
            val args = Bundle()
            val fragment = RegisterStepOneFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Kept in the companion object so the code that starts a request and onActivityResult can
         * compare the same value.
         */
        val REQUEST_VERIFY_CODE = 0x9001
    }
}
