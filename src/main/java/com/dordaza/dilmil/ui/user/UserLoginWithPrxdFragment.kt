/*
 * Login screen that takes a phone number and a password, keeps the submit button enabled only
 * while both fields hold text, and hands both strings to UserLoginWithPrxdViewModel on click.
 * initView wires the views, the text watchers and an observer on the view model's loadRegister
 * result. When that result arrives, the keyboard is hidden, and a true value closes the host
 * activity and opens the home activity. The nested type lets the fragment be created by tag and
 * passed through a Parcel.
 */
package com.dordaza.dilmil.ui.user

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer

import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragLoginPrxdBinding
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.ui.user.vm.UserLoginWithPrxdViewModel
import com.dordaza.library.listener.LTextWatcher
import com.dordaza.lib.utils.KeyboardUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.XEditText

class UserLoginWithPrxdFragment : AbBindFragment<UserLoginWithPrxdViewModel, FragLoginPrxdBinding>(), View.OnClickListener {
    override fun getLayoutResId(): Int = R.layout.frag_login_prxd

    //phone
    private lateinit var etPhone: XEditText

    //password
    private lateinit var etPassword: XEditText

    private lateinit var submit: TextView

    /**
     * vModel must be assigned before the loadRegister observer is registered below, because that
     * call reads it.
     */
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(activity)
        vModel = LViewModel.create(this, UserLoginWithPrxdViewModel::class.java)

        etPhone = rootView.findViewById(R.id.et_phone)
        etPassword = rootView.findViewById(R.id.et_password)
        submit = rootView.findViewById(R.id.login_tv)

        // Each field gets its own watcher, but both recompute the same rule over both fields, so
        // editing either one updates the button.
        etPhone.addTextChangedListener(this.getInputTextChanged())
        etPassword.addTextChangedListener(this.getInputTextChanged())

        submit.setOnClickListener(this)

        vModel.loadRegister.observe(this,
            Observer { b: Boolean ->
                KeyboardUtil.hideInputMethodWindow(activity)
                // The keyboard is hidden on both true and false results; only true leaves the
                // screen.
                if (b) {
                    activity?.finish()
                    // The cast requires the host activity to be an AppCompatActivity.
                    UserInfo.startHomeActivity(activity as AppCompatActivity)
                }
            })
    }


    private fun getInputTextChanged(): LTextWatcher {
        return object : LTextWatcher() {
            /**
             * A null text counts as filled, since null != true; only a present, empty text
             * disables the button.
             */
            override fun afterTextChanged(s: Editable?) {
                // enabled only when neither field is empty
                submit.isEnabled =
                    etPhone.text?.isEmpty() != true && etPassword.text?.isEmpty() != true
            }
        }
    }

    /**
     * Only the login button is handled; the raw field texts are passed on without trimming.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_tv -> {
                vModel.loginWithPrxd(etPhone.text.toString(), etPassword.text.toString())
            }
        }
    }

    /**
     * Type descriptor for this fragment: its tag identifies it, and newFragment builds a fresh
     * instance cast to the generic base type.
     */
    class UserLoginWithPrxdType : Common.Type {
        override fun getTag(): String {
            return "UserLoginWithPrxdFragment"
        }

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            return UserLoginWithPrxdFragment() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        constructor()
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes marker 1, which createFromParcel reads back: 1 gives a new UserLoginWithPrxdType
         * and 0 gives null.
         */
        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Any?> = object : Parcelable.Creator<Any?> {
                override fun createFromParcel(`in`: Parcel): Any? {
                    return if (`in`.readInt() == 0) null else UserLoginWithPrxdType()
                }

                @Suppress("UNCHECKED_CAST")
                override fun newArray(size: Int): Array<Any?> {
                    return arrayOfNulls<UserLoginWithPrxdType>(size) as Array<Any?>
                }
            }
        }
    }
}
