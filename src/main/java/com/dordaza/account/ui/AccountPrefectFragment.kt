/*
 * Collects a user's gender, name and birthday on a profile form and submits them through
 * PrefectViewModel. Each input listener writes its value into the view model's params map and then
 * recomputes whether the submit button is enabled, so that map is the state shared between the
 * widgets and the submit step. Submitting calls netPrefectInfo and opens FieldAccount when its
 * callback reports true. The nested PrefectFrag is a parcelable descriptor that creates this
 * fragment under a fixed tag.
 */
package com.dordaza.account.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.dordaza.account.R
import com.dordaza.account.config.FieldAccount
import com.dordaza.account.databinding.FragPerfectBinding
import com.dordaza.account.ui.vm.PrefectViewModel
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.listener.LTextWatcher
import com.dordaza.library.listener.click
import com.dordaza.library.view.Frag
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.library.view.WheelDateDialogFragment
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

class AccountPrefectFragment : AbBindFragment<PrefectViewModel, FragPerfectBinding>(),
    TitleBarLayout.TitleBarListener {

    /**
     * Built once in initView and reused for every birthday tap; because it is lateinit, reading it
     * before initView throws.
     */
    lateinit var DateWheelDialog: WheelDateDialogFragment

    companion object {
        fun newInstance(): AccountPrefectFragment {
            val args = Bundle()
            val fragment = AccountPrefectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.frag_perfect
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(requireActivity())

        // Must run before the listeners below, since all of them read vModel.
        vModel = LViewModel.create(this, PrefectViewModel::class.java)
        observerLoading()
        binding.titleBar.setTitleBarListener(this)
        DateWheelDialog = WheelDateDialogFragment.Builder(childFragmentManager)
            .setSelectDate(1995, 6, 1)
            .onWheelDialogListener(object : WheelDateDialogFragment.OnWheelDialogListener {
                override fun onClickRight(dialog: DialogFragment, value: String?) {
                    // An empty pick clears the label but leaves any earlier birthday entry in
                    // params.
                    if (!value.isNullOrEmpty()) vModel.params["birthday"] = value
                    binding.regBirthday.text = value ?: ""
                    binding.submitPrefect.isEnabled = isEnableSubmit()
                }

                override fun onClickLeft(dialog: DialogFragment, value: String?) {

                }
            })
            .create()
        // Both choices write the same key, so gender stays a single entry and toggling never
        // raises the count.
        binding.regSex.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.reg_sex_man -> vModel.params["gender"] = "男"
                R.id.reg_sex_woman -> vModel.params["gender"] = "女"
            }
            binding.submitPrefect.isEnabled = isEnableSubmit()
        }
        binding.regNick.addTextChangedListener(object : LTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Removing the key when the field is emptied lowers the entry count, so the submit
                // button disables again.
                if (!s.isNullOrEmpty()) vModel.params["true_name"] = s.toString()
                else vModel.params.remove("true_name")
                binding.submitPrefect.isEnabled = isEnableSubmit()
            }
        })
        binding.regBirthday.click {
            DateWheelDialog.show()
        }
        binding.submitPrefect.click {
            vModel.netPrefectInfo {
                if (it) {
                    FieldAccount.start(requireActivity() as AppCompatActivity)
                }
            }
        }
    }



    override fun onBackClick() {
        requireActivity().onBackPressed()
    }

    /**
     * Counts entries rather than checking keys: with gender, true_name and birthday set, the size
     * is 3 and this returns true.
     */
    fun isEnableSubmit(): Boolean {
        return vModel.params.size >= 3
    }

    override fun onActionClick() {

    }

    override fun onActionImageClick() {

    }

    /**
     * Rebuilds the fragment from a parcel; it carries no fields beyond a marker int.
     */
    class PrefectFrag() : Frag, Parcelable {

        override fun getTag(): String {
            return "RegPrefectFragment"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // Cast to the base type that Frag declares as its return type.
            return AccountPrefectFragment.newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PrefectFrag> {
            override fun createFromParcel(parcel: Parcel): PrefectFrag? {
                var result = parcel.readInt()
                // The marker written as 1 yields a new PrefectFrag; a 0 yields null.
                return if (result != 0) PrefectFrag() else null
            }

            override fun newArray(size: Int): Array<PrefectFrag?> {
                return arrayOfNulls(size)
            }
        }

    }
}
