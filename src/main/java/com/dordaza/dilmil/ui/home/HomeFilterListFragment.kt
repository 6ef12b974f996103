/*
 * Shows one home-screen filter as a single-choice list and hands the picked string back to the
 * fragment that opened it. A caller creates it through newInstance, or through HomeFilterListype,
 * which parcels the filter type and current value so the screen can be passed around and built
 * later. initView reads those arguments, picks a title and a string-array resource for the type,
 * marks the row that matches the current value, and fills the MultiTypeAdapter. Taps arrive in
 * onItemChoice, which moves the highlight in the shared RegisterChoiceViewBinder, sends the chosen
 * text to targetFragment's onActivityResult, and closes the screen.
 */
package com.dordaza.dilmil.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvozo.R
import com.dordaza.dilmil.android.GhostColorDivider
import com.dordaza.dilmil.android.databinding.FragUserInfoChangeBinding
import com.dordaza.dilmil.ui.user.adapter.RegisterChoiceViewBinder
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.dordaza.widget.decoration.LinearItemDecoration
import me.drakeet.multitype.MultiTypeAdapter

/**
 * @Description: home filter choice list: sex, age, height, education, job or residence
 **/
class HomeFilterListFragment : AbBindFragment<LViewModel, FragUserInfoChangeBinding>(), RegisterChoiceViewBinder.OnChoiceItemListener {
    /**
     * Which filter is shown, as one of the FILTER_TYPE_ constants; initView replaces it from the
     * arguments when present.
     */
    var infoType = FILTER_TYPE_SEX
    /**
     * Current filter value from the caller, compared against list items after any "cm" is removed
     * from them.
     */
    var initValue = ""
    /**
     * Index of the highlighted row, left at -1 when no item matches initValue; onItemChoice uses
     * it to refresh the row losing its highlight.
     */
    var initPos = -1

    override fun getLayoutResId(): Int = R.layout.frag_user_info_change

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)
        // Every list item is a String, so this one binder renders all rows; it is registered here
        // before the items are assigned below.
        mAdapter.register(String::class.java, mAdapterBinder)
        binding.recyclerView.layoutManager = LinearLayoutManager(mCtx)
        binding.recyclerView.addItemDecoration(LinearItemDecoration
                .Builder(mCtx).divider(GhostColorDivider()).build())
        binding.recyclerView.adapter = mAdapter

        // A missing key keeps the default above. With no arguments at all the screen is closed,
        // while the setup below still runs with the defaults.
        arguments?.let {
            if (it.containsKey(HOME_FILTER_INFO_TYPE)) {
                infoType = it.getInt(HOME_FILTER_INFO_TYPE)
            }
            if (it.containsKey(HOME_FILTER_INFO_VALUE)) {
                initValue = it.getString(HOME_FILTER_INFO_VALUE)!!
            }
        } ?: run { activity?.onBackPressed() }

        val titleRes: Int
        val dataRes: Int
        // Maps the type to a title string and an array of choices; sex, education, job and
        // residence reuse the register screen's arrays.
        when (infoType) {
            FILTER_TYPE_SEX -> {
                titleRes = R.string.filter_type_sex
                dataRes = R.array.register_user_sex
            }
            FILTER_TYPE_AGE -> {
                titleRes = R.string.filter_type_age
                dataRes = R.array.filter_type_age
            }
            FILTER_TYPE_HEIGHT -> {
                titleRes = R.string.filter_type_height
                dataRes = R.array.filter_type_height
            }
            FILTER_TYPE_EDUC -> {
                titleRes = R.string.filter_type_educ
                dataRes = R.array.register_user_edu
            }
            FILTER_TYPE_JOB -> {
                titleRes = R.string.filter_type_job
                dataRes = R.array.register_user_job
            }
            FILTER_TYPE_LIVE -> {
                titleRes = R.string.filter_type_live
                dataRes = R.array.register_user_province
            }
            else -> {
                // An unknown type gets 0 for both, so the block below is skipped and the list
                // stays empty.
                titleRes = 0
                dataRes = 0
            }
        }
        if (titleRes > 0) {
            binding.titleBar.titleView.text = getString(titleRes)
            val strings = resources.getStringArray(dataRes).asList()
            // Finds the row for initValue by comparing each item with "cm" removed, so a stored
            // "170" selects an item "170cm"; if several items match, the last one wins.
            strings.forEachIndexed { i, s ->
                if (s.replace("cm", "") == initValue) {
                    initPos = i
                    // The binder keeps its own copy of the selected index, which it uses when
                    // drawing rows.
                    mAdapterBinder.initPos = initPos
                }
            }
            mAdapter.items = strings
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemChoice(pos: Int, item: String) {
        // Moves the binder's highlight first, then refreshes the old row (initPos still holds the
        // previous index) and the new one; initPos is updated only after both notifications so the
        // old index is still available.
        mAdapterBinder.initPos = pos
        mAdapter.notifyItemChanged(initPos)
        mAdapter.notifyItemChanged(pos)
        initPos = pos
        // Without a target fragment the tap only moves the highlight and the screen stays open.
        targetFragment?.let {
            val intent = Intent()
            // The result carries the item text as displayed, such as "170cm" with its unit, under
            // the same key used for the incoming value.
            intent.putExtra(HOME_FILTER_INFO_VALUE, mAdapter.items[initPos].toString())
            it.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            activity?.onBackPressed()
        }
    }

    private val mAdapter = MultiTypeAdapter()
    private val mAdapterBinder = RegisterChoiceViewBinder(this)

    companion object {
        const val HOME_FILTER_INFO_TYPE = "home_filter_type"
        const val HOME_FILTER_INFO_VALUE = "home_filter_value"
        // Type codes stored under HOME_FILTER_INFO_TYPE; the when in initView has a branch for
        // each.
        const val FILTER_TYPE_SEX = 0x301
        const val FILTER_TYPE_AGE = 0x302
        const val FILTER_TYPE_HEIGHT = 0x303
        const val FILTER_TYPE_EDUC = 0x304
        const val FILTER_TYPE_JOB = 0x305
        const val FILTER_TYPE_LIVE = 0x306

        fun newInstance(infoType: Int, initValue: String?): HomeFilterListFragment {
            return HomeFilterListFragment().apply {
                arguments = Bundle().apply {
                    putInt(HOME_FILTER_INFO_TYPE, infoType)
                    putString(HOME_FILTER_INFO_VALUE, initValue)
                }
            }
        }
    }

    /**
     * Parcelable descriptor that lets this screen travel as a Common.Type and be created later
     * through newFragment; it carries only the type and initial value.
     */
    class HomeFilterListype(private val infoType: Int, private val initValue: String = "") : Common.Type {
        override fun getTag(): String = HomeFilterListFragment::class.java.simpleName

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // Unchecked cast so the concrete fragment fits the generic return type required by
            // Common.Type.
            return HomeFilterListFragment.newInstance(infoType, initValue) as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the int, then the string; createFromParcel reads them back in this same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(infoType)
            parcel.writeString(initValue)
        }

        companion object CREATOR : Parcelable.Creator<HomeFilterListype> {
            override fun createFromParcel(p: Parcel): HomeFilterListype {
                // The !! holds because initValue is non-null and is always written by
                // writeToParcel.
                return HomeFilterListype(p.readInt(), p.readString()!!)
            }

            override fun newArray(size: Int): Array<HomeFilterListype?> {
                return arrayOfNulls(size)
            }
        }
    }
}
