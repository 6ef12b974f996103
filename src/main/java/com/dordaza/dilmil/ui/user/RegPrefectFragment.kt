/*
 * Collects the nickname, gender and birthday into the view model's params map and submits them.
 * Each input writes or removes its own key and then recomputes whether the submit button is
 * enabled. The birthday comes from a wheel date dialog that is built once in initView. Submitting
 * calls netPrefectInfo and opens the home activity when its callback reports true. RegPrefectType
 * lets Common.start open this fragment by its tag and can be written to and read from a Parcel.
 */
package com.dordaza.dilmil.ui.user

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.RegFragInfoPerfectBinding
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.ui.user.vm.RegPrefectViewModel
import com.dordaza.library.listener.LTextWatcher
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.listener.click
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.library.view.WheelDateDialogFragment
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

class RegPrefectFragment : AbBindFragment<RegPrefectViewModel, RegFragInfoPerfectBinding>()
        , TitleBarLayout.TitleBarListener {

    /**
     * Created in initView and shown from the birthday field's click handler, so it cannot be used
     * before initView has run.
     */
    lateinit var DateWheelDialog: WheelDateDialogFragment;

    override fun getLayoutResId(): Int {
        return R.layout.reg_frag_info_perfect
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(requireActivity())
        // The view model is created here, before any of the listeners below write to
        // vModel.params.
        vModel = LViewModel.create(this, RegPrefectViewModel::class.java)
        observerLoading()

        binding.titleBar.setTitleBarListener(this)

        DateWheelDialog = WheelDateDialogFragment.Builder(childFragmentManager)
                .setSelectDate(1995, 6, 1)
                .onWheelDialogListener(object : WheelDateDialogFragment.OnWheelDialogListener {
                    override fun onClickRight(dialog: DialogFragment?, value: String?) {
                        // Only a non-empty choice is stored under birthday. The field always shows
                        // the returned text, and it shows blank text for null.
                        if (!value.isNullOrEmpty()) {
                            vModel.params["birthday"] = value
                        }
                        binding.regBirthday.setText(value ?: "")
                        binding.submitPrefect.isEnabled = isEnableSubmit()
                    }

                    override fun onClickLeft(dialog: DialogFragment?, value: String?) {

                    }

                }).create()


        // Only the two known radio ids write gender. Any other checked id leaves the map unchanged
        // but still refreshes the submit button.
        binding.regSex.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.reg_sex_man -> {
                    vModel.params["gender"] = "男"
                }
                R.id.reg_sex_woman -> {
                    vModel.params["gender"] = "女"
                }
            }
            binding.submitPrefect.isEnabled = isEnableSubmit()
        }
        binding.regNick.addTextChangedListener(object : LTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the nickname removes its key, so the entry count drops and the submit
                // button can turn off again.
                if (!s.isNullOrEmpty()) {
                    vModel.params["true_name"] = s.toString()
                } else {
                    vModel.params.remove("true_name")
                }
                binding.submitPrefect.isEnabled = isEnableSubmit()
            }

        })

        binding.regBirthday click {
            DateWheelDialog.show()
        }

        binding.submitPrefect click {
            // The callback's boolean decides navigation: on true the home activity opens, and on
            // false the user stays on this screen.
            vModel.netPrefectInfo{
                if (it) {
                    UserInfo.startHomeActivity(requireActivity() as AppCompatActivity)
                }
            }
        }
    }

    /**
     * Counts entries rather than checking keys. If the map holds only what this screen writes,
     * nickname and gender without a birthday give 2, so submit stays off. Adding the third key
     * gives 3 and enables it.
     */
    fun isEnableSubmit(): Boolean {
        return vModel.params.size >= 3
    }

    override fun onActionClick() {
    }

    override fun onBackClick() {
        requireActivity().onBackPressed()
    }

    override fun onActionImageClick() {

    }

    class RegPrefectType : Common.Type{
        override fun getTag(): String {
            return "RegPrefectFragment"
        }
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // Casts the concrete fragment to the generic fragment type that Common.Type declares.
            return RegPrefectFragment.newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a single marker int of 1. createFromParcel rebuilds an instance for any non-zero
         * marker and returns null for 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
        companion object CREATOR : Parcelable.Creator<RegPrefectType>{
            override fun createFromParcel(parcel: Parcel): RegPrefectType? {
                return if(parcel.readInt() != 0) RegPrefectType() else null
            }

            override fun newArray(p0: Int): Array<RegPrefectType?> {
                return arrayOfNulls(p0)
            }
        }
    }

    companion object {
        /**
         * Attaches an empty argument bundle so the new fragment's arguments are not null.
         */
        fun newInstance(): RegPrefectFragment {
            val args = Bundle();
            val fragment = RegPrefectFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
