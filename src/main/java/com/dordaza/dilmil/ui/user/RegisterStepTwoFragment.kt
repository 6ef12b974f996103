/*
 * Runs a five-step sign-up wizard inside one fragment, collecting in order a name, an email, a
 * birthday, a gender and a place of residence. The integer field step decides which of two view
 * switchers is visible and which child it shows, and changeStep redraws the screen from that
 * value. Each submitted answer is written into the view model's userModel. The final list choice
 * calls netRegisterSecond, and the observed result opens the location screen. Back navigation
 * lowers step by one, and on the first step it finishes the activity instead.
 */
package com.dordaza.dilmil.ui.user

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvozo.R
import com.dordaza.dilmil.android.GhostColorDivider
import com.dordaza.dilmil.android.databinding.FragRegisterStepTwoBinding
import com.dordaza.dilmil.entity.UserModel
import com.dordaza.dilmil.ui.common.LocationFragment
import com.dordaza.dilmil.ui.user.adapter.RegisterChoiceViewBinder
import com.dordaza.dilmil.ui.user.vm.RegisterStepTwoViewModel
import com.dordaza.library.listener.LTextWatcher
import com.dordaza.lib.utils.KeyboardUtil
import com.dordaza.lib.utils.RegexUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.lib.utils.ToastUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.library.view.WheelDateDialogFragment
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.LinearItemDecoration

import me.drakeet.multitype.MultiTypeAdapter

class RegisterStepTwoFragment : AbBindFragment<RegisterStepTwoViewModel, FragRegisterStepTwoBinding>(),
    Common.OnBackPressedListener, OnLazyClickListener, TitleBarLayout.TitleBarListener,
    RegisterChoiceViewBinder.OnChoiceItemListener {

    /**
     * Built once in initView and shown when the birthday field is tapped, so it must not be
     * touched before initView runs. The picked value becomes the birthday text, which the birthday
     * submit later splits on "-".
     */
    lateinit var DateWheelDialog: WheelDateDialogFragment

    /**
     * Starts at 1, which equals STEP_ONE. initView never calls changeStep, so the layout's initial
     * state must already match step one.
     */
    private var step = 1

    /**
     * One adapter serves both choice lists; changeStep swaps its items between the gender array
     * and the province array.
     */
    val mAdapter = MultiTypeAdapter()

    override fun getLayoutResId(): Int = R.layout.frag_register_step_two

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)
        // The view model is created before any observer is registered, because every later call
        // reads vModel.
        vModel = LViewModel.create(this, RegisterStepTwoViewModel::class.java)

        observerLoading()

        // Any emitted value opens the location screen; its content is ignored.
        vModel.registerSecondResult.observe(this, Observer {
            Common.start(mCtx, LocationFragment.LocationType())
        })

        // The picker opens preselected on 1995, 6, 1 until the user chooses another date.
        DateWheelDialog = WheelDateDialogFragment.Builder(childFragmentManager)
            .setSelectDate(1995, 6, 1)
            .onWheelDialogListener(object : WheelDateDialogFragment.OnWheelDialogListener {
                override fun onClickRight(dialog: DialogFragment?, value: String?) {
                    binding.inputUserBirthdayYear.setText(value ?: "")
                    // The birthday submit button is enabled only after a date has been confirmed
                    // here.
                    binding.submitUserBirthday.isEnabled = true
                }

                override fun onClickLeft(dialog: DialogFragment?, value: String?) {
                }
            })
            .create()

        binding.titleBar.setTitleBarListener(this)
        binding.titleBar.hideTitleBarHomeIcon()

        binding.submitUserName.setOnClickListener(this)
        binding.submitUserEmail.setOnClickListener(this)
        binding.submitUserBirthday.setOnClickListener(this)

        // String items are drawn by RegisterChoiceViewBinder with this fragment as listener, so a
        // tapped row reaches onItemChoice with its text.
        mAdapter.register(String::class.java, RegisterChoiceViewBinder(this))
        binding.recycleViewSex.apply {
            setLayoutManager(LinearLayoutManager(mCtx))
            addItemDecoration(LinearItemDecoration.Builder(mCtx).divider(GhostColorDivider()).build())
            adapter = mAdapter
        }

        binding.inputUserFirstName.addTextChangedListener(inputNameChangeObserver)
        binding.inputUserLastName.addTextChangedListener(inputNameChangeObserver)
        binding.inputUserEmail.addTextChangedListener(inputEmailChangeObserver)
        binding.inputUserBirthdayYear.setOnClickListener(this)
    }

    /**
     * The getter builds a new watcher on each access, so the two name fields get separate
     * instances. Each instance checks both fields, so an edit in either field updates the button.
     */
    private val inputNameChangeObserver: LTextWatcher
        get() = object : LTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                binding.submitUserName.isEnabled =
                    !TextUtils.isEmpty(binding.inputUserFirstName.text) && !TextUtils.isEmpty(binding.inputUserLastName.text)
            }
        }

    private val inputEmailChangeObserver: LTextWatcher
        get() = object : LTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The button stays disabled until RegexUtil.isEmail accepts the current text.
                binding.submitUserEmail.isEnabled = RegexUtil.isEmail(s)
            }
        }

    /**
     * Only the last two steps react to list taps; at any other step a choice does nothing.
     */
    override fun onItemChoice(pos: Int, item: String) {
        when (step) {
            // At the last step the chosen province completes userModel, and the network call is
            // made with everything collected so far.
            STEP_FIVE -> {
                trackEvent("register_submit_sex")
                vModel.userModel.live_place = item
                vModel.netRegisterSecond()
            }
            STEP_FOUR -> {
                // The step is moved to STEP_FIVE and the list redrawn, so the next choice in the
                // list is stored as live_place.
                vModel.userModel.gender = item
                step = STEP_FIVE
                changeStep()
            }
        }
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.input_user_birthday_year -> DateWheelDialog.show()
            R.id.submit_user_name -> {
                trackEvent("register_submit_name")
                // A fresh UserModel is created on every name submit. Going back to step one and
                // resubmitting therefore drops the earlier answers, and all later steps write into
                // this new object.
                vModel.userModel = UserModel()
                vModel.userModel
                    .apply {
                        firstName = binding.inputUserFirstName.text.toString()
                        lastName = binding.inputUserLastName.text.toString()
                    }
                step = STEP_TWO
                changeStep()
            }
            R.id.submit_user_email -> {
                vModel.userModel.email = binding.inputUserEmail.text.toString()
                step = STEP_THREE
                changeStep()
            }
            R.id.submit_user_birthday -> {
                trackEvent("register_submit_birth")
                val birthday = binding.inputUserBirthdayYear.text.toString()
                // For example "1995-06-01" splits into 1995, 6 and 1, and getAge turns those three
                // numbers into an age. The text must have exactly three numeric parts, or the
                // indexing and toInt fail.
                val spitList = birthday.split("-")
                val age = with(vModel) { getAge(spitList[0].toInt(), spitList[1].toInt(), spitList[2].toInt()) }
                // The range is inclusive, so ages 18 and 80 are accepted.
                if (age in 18..80) {
                    vModel.userModel
                        .apply {
                            this.bitrhday = birthday
                            this.age = age
                        }
                    step = STEP_FOUR
                    KeyboardUtil.hideInputMethodWindow(activity)
                    changeStep()
                } else {
                    // A toast reports an age under 18 or over 80, and step stays unchanged so the
                    // user can pick again.
                    if (age < 18) ToastUtil.showToast(mCtx, R.string.register_user_birthday_error_b)
                    else ToastUtil.showToast(mCtx, R.string.register_user_birthday_error_t)
                }
            }
        }
    }

    /**
     * Steps one and two use viewSwitcher01, and steps three to five use viewSwitcher02. Steps four
     * and five share child 1 and differ only in title and list contents. The home icon is hidden
     * only on step one, so the title-bar back button cannot leave from the first screen that way.
     * Any other value of step changes nothing.
     */
    private fun changeStep() = with(binding) {
        when (step) {
            STEP_ONE -> {
                viewSwitcher01.visibility = View.VISIBLE
                viewSwitcher01.displayedChild = 0
                viewSwitcher02.visibility = View.GONE
                titleBar.titleView.text = getString(R.string.register_user_name)
                titleBar.hideTitleBarHomeIcon()
            }
            STEP_TWO -> {
                viewSwitcher01.visibility = View.VISIBLE
                viewSwitcher01.displayedChild = 1
                viewSwitcher02.visibility = View.GONE
                titleBar.titleView.text = getString(R.string.register_user_email)
                titleBar.showTitleBarHomeIcon()
            }
            STEP_THREE -> {
                viewSwitcher02.visibility = View.VISIBLE
                viewSwitcher02.displayedChild = 0
                viewSwitcher01.visibility = View.GONE
                titleBar.titleView.text = getString(R.string.register_user_birthday)
                titleBar.showTitleBarHomeIcon()
            }
            STEP_FOUR -> {
                viewSwitcher02.visibility = View.VISIBLE
                viewSwitcher02.displayedChild = 1
                viewSwitcher01.visibility = View.GONE
                titleBar.titleView.text = getString(R.string.register_user_sex)
                titleBar.showTitleBarHomeIcon()
                // The gender list is reloaded every time this step is shown, including on a return
                // from step five.
                val items = resources.getStringArray(R.array.register_user_sex).asList()
                mAdapter.setItems(items)
                mAdapter.notifyDataSetChanged()
            }
            STEP_FIVE -> {
                viewSwitcher02.visibility = View.VISIBLE
                viewSwitcher02.displayedChild = 1
                viewSwitcher01.visibility = View.GONE
                titleBar.titleView.text = getString(R.string.register_user_live_place)
                titleBar.showTitleBarHomeIcon()
                val items = resources.getStringArray(R.array.register_user_province).asList()
                mAdapter.setItems(items)
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Stored answers stay in userModel when stepping back. For example, moving from step five to
     * step four reloads the gender list, and a new choice then overwrites gender.
     */
    override fun onBackClick() {
        if (step > STEP_ONE) {
            step--
            changeStep()
        } else {
            activity?.finish()
        }
    }

    /**
     * Always returns true, so every back press is consumed here, and leaving happens only through
     * onBackClick's finish.
     */
    override fun onBackPressed(): Boolean {
        onBackClick()
        return true
    }

    /**
     * The title bar's action image and action text do nothing on this screen.
     */
    override fun onActionImageClick() {
    }

    override fun onActionClick() {
    }

    companion object {
        /**
         * The steps are consecutive integers 1 to 5, which makes step-- and the step > STEP_ONE
         * check move exactly one screen.
         */
        private const val STEP_ONE = 0x01
        private const val STEP_TWO = STEP_ONE + 1
        private const val STEP_THREE = STEP_TWO + 1
        private const val STEP_FOUR = STEP_THREE + 1
        private const val STEP_FIVE = STEP_FOUR + 1

        /**
         * The fragment is created with an empty argument bundle and takes no parameters.
         */
        fun newInstance(): RegisterStepTwoFragment {
            val bundle = Bundle()
            val fragment = RegisterStepTwoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A parcelable descriptor that Common.start can pass to open this screen, identified by the
     * tag below.
     */
    class RegisterStepTwoType : Common.Type {
        override fun getTag(): String = "RegisterStepTwoFragment"

        /**
         * An unchecked cast to the generic fragment type the Common.Type interface expects.
         */
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
            newInstance() as AbBindFragment<LViewModel, ViewDataBinding>

        override fun describeContents(): Int = 0

        /**
         * Writes only the marker 1. createFromParcel builds a new instance when it reads a
         * non-zero value and returns null for 0, so no state travels in the parcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<RegisterStepTwoFragment.RegisterStepTwoType> {
            override fun createFromParcel(parcel: Parcel): RegisterStepTwoType? {
                return if (parcel.readInt() != 0) RegisterStepTwoType() else null
            }

            /**
             * Returns an array of the requested size with every slot null, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int): Array<RegisterStepTwoType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
