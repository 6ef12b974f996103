/*
 * Shows a single-choice list for one profile field and saves the picked value. newInstance packs
 * the field type and current value into arguments, and UserInfoChangeType carries the same pair
 * through a Parcel to rebuild the fragment. initView picks the title and string array for that
 * type, marks the row that matches the current value, and fills the adapter. onItemChoice moves
 * the highlight and hands the choice to the view model. When the view model reports a true result,
 * the activity goes back.
 */
package com.dordaza.dilmil.ui.user

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvozo.R
import com.dordaza.dilmil.android.GhostColorDivider
import com.dordaza.dilmil.android.databinding.FragUserInfoChangeBinding
import com.dordaza.dilmil.ui.user.adapter.RegisterChoiceViewBinder
import com.dordaza.dilmil.ui.user.vm.UserInfoChangeViewModel
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.LinearItemDecoration
import me.drakeet.multitype.MultiTypeAdapter

class UserInfoChangeFragment : AbBindFragment<UserInfoChangeViewModel, FragUserInfoChangeBinding>(),
        RegisterChoiceViewBinder.OnChoiceItemListener {
    companion object {
        const val USER_INFO_VALUE = "user_info_value"
        const val USER_CHANGE_INFO_TYPE = "user_change_info_type"

        /**
         * Both values go into the arguments Bundle, so initView can read them back when it sets up
         * the list.
         */
        fun newInstance(infoType: Int, initValue: String): UserInfoChangeFragment {
            val bundle = Bundle()
            bundle.putInt(USER_CHANGE_INFO_TYPE, infoType)
            bundle.putString(USER_INFO_VALUE, initValue)
            val fragment = UserInfoChangeFragment()
            fragment.arguments = bundle
            return fragment
        }

        const val INFO_TYPE_HEIGHT = 1793//身高
        const val INFO_TYPE_COMMUNITY = 1794
        const val INFO_TYPE_EDUC = 1795//学历

        const val INFO_TYPE_JOB = 1796//工作

        const val INFO_TYPE_LIVE = 1797//现居住

        const val INFO_TYPE_AGE = 1798//年龄
    }

    /**
     * Defaults to height, and keeps that value when the arguments lack the type key.
     */
    var infoType: Int = INFO_TYPE_HEIGHT
    var initValue: String = ""

    private val mAdapter = MultiTypeAdapter()
    private val mAdapterBinder = RegisterChoiceViewBinder(this)
    /**
     * Index of the highlighted row, or -1 when no row matched initValue.
     */
    var initPos = -1
    override fun getLayoutResId(): Int {
        return R.layout.frag_user_info_change
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)
        // The view model must be created before the observer below and before any onItemChoice
        // call, since both use vModel.
        vModel = LViewModel.create(this, UserInfoChangeViewModel::class.java)
        mAdapter.register(String::class.java, mAdapterBinder)
        binding.recyclerView.layoutManager = LinearLayoutManager(mCtx)
        binding.recyclerView.addItemDecoration(LinearItemDecoration.Builder(mCtx)
                .divider(GhostColorDivider())
                .build())
        binding.recyclerView.adapter = mAdapter
        observerLoading()
        // A false result leaves the screen open; only true closes it.
        vModel.infoChangeResult.observe(this, Observer<Boolean> {
            if (it) {
                activity?.onBackPressed()
            }
        })

        val bundle = arguments
        if (bundle != null) {
            if (bundle.containsKey(USER_CHANGE_INFO_TYPE)) {
                infoType = bundle.getInt(USER_CHANGE_INFO_TYPE)
            }
            if (bundle.containsKey(USER_INFO_VALUE)) {
                // The key is present here, and !! throws if the stored string is null.
                initValue = bundle.getString(USER_INFO_VALUE)!!
            }
        } else {
            // Setup continues after this with the default type and empty initValue.
            activity?.onBackPressed()
        }

        var titleRes = 0
        var arrRes = 0
        // A type outside these six leaves titleRes at 0, so the block below is skipped and the
        // list stays empty.
        when (infoType) {
            INFO_TYPE_HEIGHT -> {
                titleRes = R.string.register_user_height
                arrRes = R.array.register_user_height

            }
            INFO_TYPE_COMMUNITY -> {
                titleRes = R.string.register_user_community
                arrRes = R.array.register_user_community
            }
            INFO_TYPE_EDUC -> {
                titleRes = R.string.register_user_edu
                arrRes = R.array.register_user_edu
            }
            INFO_TYPE_JOB -> {
                titleRes = R.string.register_user_job
                arrRes = R.array.register_user_job
            }
            INFO_TYPE_LIVE -> {
                titleRes = R.string.register_user_live_place
                arrRes = R.array.register_user_province
            }
            INFO_TYPE_AGE -> {
                titleRes = R.string.user_center_age
                arrRes = R.array.register_user_age
            }

        }

        // The same titleRes check also guards arrRes, because every case sets both together.
        if (titleRes > 0) {
            binding.titleBar.titleView.text = getString(titleRes)
            val items = resources.getStringArray(arrRes).asList()
            // Items are compared with "cm" removed, so "170cm" matches an initValue of "170". If
            // several items match, the last one wins. The index goes to the binder before the
            // items are set, so the first bind already shows the selection.
            items.forEachIndexed { index, s ->
                if (s.replace("cm", "") == initValue) {
                    initPos = index
                    mAdapterBinder.initPos = initPos
                }
            }
            mAdapter.items = items
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Recreates the fragment from its type and value, and survives parceling through writeToParcel
     * and CREATOR.
     */
    class UserInfoChangeType(private val infoType: Int, private val initValue: String = "") : Common.Type {
        private val tag = "UserInfoChangeFragment"
        override fun getTag(): String {
            return tag
        }

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            return newInstance(infoType, initValue) as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The int is written before the string, matching the read order in createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(infoType);
            parcel.writeString(initValue);
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserInfoChangeType> = object : Parcelable.Creator<UserInfoChangeType> {
                override fun createFromParcel(parcel: Parcel): UserInfoChangeType {
                    // A null string read back becomes "", the same default the constructor uses.
                    return UserInfoChangeType(parcel.readInt(), parcel.readString() ?: "")
                }

                override fun newArray(size: Int): Array<UserInfoChangeType?> {
                    return arrayOfNulls(size)
                }
            }
        }


    }

    /**
     * Logs an analytics event for the field. For a type outside the six, no event is logged, but
     * the selection and save still run.
     */
    override fun onItemChoice(pos: Int, item: String) {
        when (infoType) {
            INFO_TYPE_HEIGHT -> {
                trackEvent("user_center_height_selected")

            }
            INFO_TYPE_COMMUNITY -> {
                trackEvent("user_center_community_selected")
            }
            INFO_TYPE_EDUC -> {
                trackEvent("user_center_educ_selected")
            }
            INFO_TYPE_JOB -> {
                trackEvent("user_center_work_selected")
            }
            INFO_TYPE_LIVE -> {
                trackEvent("user_center_live_selected")
            }
            INFO_TYPE_AGE -> {
                trackEvent("user_center_age_selected")
            }
        }
        // The binder gets the new position before the two refreshes, so both rows rebind against
        // the new selection. The old row loses its mark and the new row gains it.
        mAdapterBinder.initPos = pos
        mAdapter.notifyItemChanged(initPos)
        mAdapter.notifyItemChanged(pos)
        initPos = pos
        // Sends the raw item string, unit text included. The screen closes only once
        // infoChangeResult emits true.
        vModel.netChangeUserInfo(infoType, item)
    }
}
