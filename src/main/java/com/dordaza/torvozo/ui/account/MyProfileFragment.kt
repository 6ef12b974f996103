/*
 * Shows and edits the signed-in user's profile. The fragment arguments carry a JSON SelfInfoEntity
 * and a tab index; initView decodes them into the view model and fills every row whenever
 * profileChanged becomes true. Tapping a row stores its view id in vModel.clickType and opens a
 * nickname dialog, a date wheel or a single-choice wheel. Confirming a wheel shows the title bar
 * action and passes the chosen value to changeProfileInfo; the action button then submits, and a
 * true profileSubmitSuccess closes the screen. EventBus messages, registered in initView and
 * unregistered in onDestroyView, add gallery photos or refresh the avatar and nickname.
 */
package com.dordaza.torvozo.ui.account

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.tabs.TabLayout
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.AccountFragMyProfileBinding
import com.dordaza.dilmil.entity.Account
import com.dordaza.dilmil.entity.ImageEntity
import com.dordaza.dilmil.entity.SelfInfoEntity
import com.dordaza.dilmil.ui.java_ui.UploadPercentUtil
import com.dordaza.torvozo.ui.account.vm.MyProfileViewModel
import com.dordaza.torvozo.ui.set.SetDialogNickName
import com.dordaza.torvozo.view.AccountProfileItemLayout
import com.dordaza.lib.utils.LogUtil
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.Ex
import com.dordaza.library.config.Cons
import com.dordaza.library.config.Events
import com.dordaza.library.entity.EventMessage
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.listener.click
import com.dordaza.library.net.loader.ILoader
import com.dordaza.library.net.loader.LoaderManager
import com.dordaza.library.view.Frag
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.library.view.WheelDateDialogFragment
import com.dordaza.library.view.WheelSingleDialogFragment
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own title bar listener, wheel dialog listener and lazy click handler, bound through
 * binding.click, so every row tap arrives in onLazyClick.
 */
class MyProfileFragment :
    AbBindFragment<MyProfileViewModel, AccountFragMyProfileBinding>(),
    TitleBarLayout.TitleBarListener, WheelSingleDialogFragment.OnWheelDialogListener,
    OnLazyClickListener {
    override fun getLayoutResId(): Int = R.layout.account_frag_my_profile
    /**
     * Both lateinit dialogs are assigned in onLazyClick just before they are shown, so they are
     * only valid after the first matching tap.
     */
    lateinit var nickDialog: SetDialogNickName
    lateinit var singleDialog: WheelSingleDialogFragment
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.setLightMode(requireActivity())
        StatusBarUtil.hackStatusBarTitle(rootView)
        // The view model must exist before the arguments are decoded into it and before the
        // observers below are attached.
        vModel = LViewModel.create(this, MyProfileViewModel::class.java)
        observerLoading()
        Events.register(this)
        binding.click = this
        binding.titleBar.setTitleBarListener(this)

        // The action stays hidden until a wheel confirmation in onClickRight or the date listener
        // makes it visible.
        binding.titleBar.actionView.visibility = View.INVISIBLE

        // Setting profileChanged to true here, before any observer exists, leaves a stored value
        // that LiveData delivers to the observer registered next once the fragment is active.
        arguments?.let {
            vModel.account =
                GsonUtils.fromJson(it.getString(ACCOUNT_INFO), SelfInfoEntity::class.java)
            vModel.profileChanged.value = true
        }
        vModel.profileChanged.observe(this) {
            // A null account renders nothing, and a null img_url falls back to the default
            // background drawable.
            if (it == true) vModel.account?.run {
                LoaderManager.getLoader().loadNet(
                    binding.editHead,
                    img_url ?: R.drawable.default_background,
                    ILoader.Options.tranVerOption()
                )
                binding.editNick.setProText(Ex(true_name))
                binding.editGender.setProText(Ex(gender))
                binding.editBirthday.setProText(Ex(birthday))
                binding.editHeight.setProText(Ex(height, "cm"))
                binding.editWeight.setProText(Ex(weight, "kg"))
                binding.editEduc.setProText(Ex(education))
                binding.editJob.setProText(Ex(job_occupation))
                binding.editIncome.setProText(Ex(income))
                binding.editHometown.setProText(Ex(hometown))
                binding.editWork.setProText(Ex(live_place))
                binding.editObjAge.setProText(Ex(match_profile?.age))
                binding.editObjHeight.setProText(Ex(match_profile?.height, "cm"))
                binding.editObjWeight.setProText(Ex(match_profile?.weight, "kg"))
                binding.editObjEduc.setProText(match_profile?.education)
                binding.editObjJob.setProText(match_profile?.job_occupation)
                binding.editObjIncome.setProText(Ex(match_profile?.income))
                binding.editObjHometown.setProText(Ex(match_profile?.hometown))
                binding.editObjWork.setProText(Ex(match_profile?.live_place))
                Account.aService.auditStatus
            }
        }
        vModel.profileSubmitSuccess.observe(this) {
            if (it == true) requireActivity().onBackPressed()
        }

        // Requires the tabTag argument that newInstance always puts; the non-null cast throws if
        // it is absent.
        var tab = arguments?.get("tabTag") as Int
        binding.profileTab.getTabAt(tab)?.select()
        // The same index picks both the TabLayout tab and the switcher child, so it must be valid
        // for both.
        binding.switcher.displayedChild = tab
        vModel.tab = tab
        LogUtil.v("tab:$tab")
        // The listener is added after the programmatic select, so the starting tab state is set by
        // hand above rather than through this callback.
        binding.profileTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.switcher.displayedChild = tab.position
                vModel.tab = tab.position
                LogUtil.v("tab:${tab.position}")
            }

        })

        click(binding.editHead) {
            Cons.startRouter(
                requireActivity(),
                MyAuditFragment.MyAuditType(256)
            )
        }
        // Built once with 1995-06-01 preselected and reused for every birthday tap; a null
        // confirmed value still reveals the action but changes nothing.
        DateWheelDialog = WheelDateDialogFragment.Builder(childFragmentManager)
            .setSelectDate(1995, 6, 1)
            .onWheelDialogListener(object : WheelDateDialogFragment.OnWheelDialogListener {
                override fun onClickLeft(dialog: DialogFragment?, value: String?) {
                }

                override fun onClickRight(dialog: DialogFragment?, value: String?) {
                    binding.titleBar.actionView.visibility = View.VISIBLE
                    value?.let {
                        vModel.changeProfileInfo(it)
                    }
                }

            }).create()
    }

    /**
     * Parcelable route description that recreates this fragment through newInstance with the same
     * JSON string and tab.
     */
    class MyProfileFrag(var entity: String, var tabTag: Int) : Frag {
        @Suppress("UNCHECKED_CAST")
        override fun newFragment() =
            newInstance(entity, tabTag) as AbBindFragment<LViewModel, ViewDataBinding>
        override fun getTag(): String =
            "MyProfileFragment"

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the string and then the int, the same order createFromParcel reads them back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(entity)
            dest.writeInt(tabTag)
        }

        class Creator : Parcelable.Creator<MyProfileFrag> {
            override fun createFromParcel(parcel: Parcel): MyProfileFrag {
                return MyProfileFrag(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<MyProfileFrag?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Parcelable requires.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<MyProfileFrag> = Creator()
        }
    }

    /**
     * Delivered on the main thread because both branches touch views or view-model state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {
        when (event.type) {
            // Appends the message as a new image URL only when both the account and its
            // photo_array are non-null; nothing on this screen is redrawn.
            4099 -> {
                vModel.account?.photo_array?.add(ImageEntity(
                    img_url = event.message
                ))
            }
            // Reloads avatar and nickname from Account.aService, not from vModel.account.
            4097 -> {
                LogUtil.e("Profile onMessageEvent")
                LoaderManager.getLoader().loadNet(
                    binding.editHead, Account.aService.avatar,
                    ILoader.Options.tranVerOption()
                )
                binding.editNick.setProText(Account.aService.nickName)
            }
        }
    }

    lateinit var DateWheelDialog: WheelDateDialogFragment

    companion object {
        const val ACCOUNT_INFO = "account_info"
        /**
         * Stores the two keys that initView reads back.
         */
        fun newInstance(info: String, tabTag: Int) = MyProfileFragment().apply {
            arguments = Bundle().apply { putString(ACCOUNT_INFO, info); putInt("tabTag", tabTag) }
        }
    }

    override fun onLazyClick(v: View) {
        when (v.id) {
            // The gallery opens only when the account and its photo list both exist.
            R.id.edit_head_gallery -> vModel.account?.run {
                photo_array?.let {
                    Cons.startRouter(
                        requireActivity(),
                        MyGalleryFrag(it)
                    )
                }
            }
            else -> {
                // Set for every row except the gallery, even those that return early; the dialogs
                // later pass only the value, so this id is the only record of which row it belongs
                // to.
                vModel.clickType = v.id
                // Personal and partner rows share an array; for example, edit_height and
                // edit_obj_height both use register_user_height.
                val selectId = when (v.id) {
                    R.id.edit_nick -> {
                        nickDialog =
                            SetDialogNickName.newInstance(vModel.account?.true_name)
                        nickDialog.listener = (
                            this
                        )
                        // With no fragmentManager the nickname dialog is silently not shown.
                        fragmentManager?.let { nickDialog.show(it, "nickdialog") }
                        return
                    }
                    R.id.edit_height, R.id.edit_obj_height -> R.array.register_user_height
                    R.id.edit_educ, R.id.edit_obj_educ -> R.array.register_user_edu
                    R.id.edit_income, R.id.edit_obj_income -> R.array.register_type_income
                    R.id.edit_weight, R.id.edit_obj_weight -> R.array.register_user_weight
                    R.id.edit_gender -> R.array.register_user_sex
                    R.id.edit_birthday -> {
                        DateWheelDialog.show()
                        return
                    }
                    R.id.edit_hometown, R.id.edit_work,
                    R.id.edit_obj_hometown, R.id.edit_obj_work -> R.array.register_user_province
                    R.id.edit_job, R.id.edit_obj_job -> R.array.register_user_job
                    R.id.edit_obj_age -> R.array.filter_type_age
                    else -> return
                }

                // A new wheel is built on every tap. The row's current text, with "cm" removed, is
                // preselected, so "170cm" becomes "170". The cast requires the tapped view to be
                // an AccountProfileItemLayout.
                singleDialog = WheelSingleDialogFragment.Builder(fragmentManager)
                    .setWheelData(resources.getStringArray(selectId))
                    .setSelectedText((v as AccountProfileItemLayout).tvText.text.toString().replace("cm", ""))
                    .onWheelDialogListener(this)
                    .create()
                singleDialog.show()
            }
        }
    }

    override fun onClickLeft(dialog: DialogFragment?, value: String) {
    }

    override fun onClickRight(dialog: DialogFragment?, value: String) {
        binding.titleBar.actionView.visibility = View.VISIBLE
        vModel.changeProfileInfo(value)
    }

    override fun onValueChanged(dialog: DialogFragment?, value: String) {
    }

    override fun onBackClick() {
        requireActivity().onBackPressed()
    }

    /**
     * Submits the edited profile; only when the first tab is active does it also call
     * UploadPercentUtil.doUpload(2).
     */
    override fun onActionClick() {
        vModel.netChangeProfileInfo()
        if (vModel.tab == 0)
        UploadPercentUtil.doUpload(2)
    }

    override fun onDestroyView() {
        // Unregistering before super pairs with the registration in initView, so no event reaches
        // a destroyed view.
        Events.unRegister(this)
        super.onDestroyView()
    }

    override fun onActionImageClick() {

    }
}
