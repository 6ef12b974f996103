/*
 * Screen for editing a home-list filter held in filterValue, which starts from the passed model,
 * else from the last saved JSON filter, else an empty model. Tapping a filter row opens a
 * single-choice wheel dialog, and the picked string is written to that row's TextView and the
 * matching model field before the model is rebound to the layout. Results that arrive through
 * onActivityResult update the same model. The search action saves an enabled model as JSON under
 * SP_HISTORY_FILTER, posts it to HomeViewModel.filterType, and then closes the screen.
 * HomeFilterType describes the screen as a parcelable Common.Type that builds the fragment with
 * its filter.
 */
package com.dordaza.dilmil.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragHomeFilterBinding
import com.dordaza.dilmil.entity.HomeFilterModel
import com.dordaza.dilmil.entity.isEnable
import com.dordaza.dilmil.ui.home.vm.HomeViewModel
import com.dordaza.dilmil.ui.user.vm.UserInfoChangeViewModel
import com.dordaza.lib.utils.SPUtils
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.listener.OnLazyClickListener
import com.dordaza.library.view.TitleBarLayout
import com.dordaza.library.view.WheelSingleDialogFragment
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.net.NetClient
import com.dordaza.mvvm.vm.LViewModel

class HomeFilterFragment : AbBindFragment<UserInfoChangeViewModel, FragHomeFilterBinding>(),
    OnLazyClickListener, TitleBarLayout.TitleBarListener {

    /**
     * Shared by every handler here. It can become null when the argument bundle yields no model,
     * and then every ?. write below is skipped.
     */
    var filterValue: HomeFilterModel? = HomeFilterModel()

    override fun getLayoutResId() =
        R.layout.frag_home_filter


    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)
        binding.titleBar.setTitleBarListener(this)
        // If arguments is null, the default empty model is kept. newInstance always sets a bundle,
        // but it only adds the model key when a model was given.
        arguments?.apply {
            if (containsKey(REQUEST_FILTER_TYPE)) {
                filterValue = getParcelable<HomeFilterModel>(REQUEST_FILTER_TYPE)
            } else {
                // Falls back to the JSON saved by onActionClick. When nothing is stored, the
                // default is returned and the model stays as it is.
                SPUtils.getInstance().getString(SP_HISTORY_FILTER, "").apply {
                    if (this != "") {
                        filterValue = NetClient.defaultGson.fromJson(this, HomeFilterModel::class.java)
                    }
                }
            }
        }
        filterValue?.let {
            // Only an enabled model is pushed to the layout at start. Otherwise the layout keeps
            // its unset filter, while filterValue still holds the model for later edits.
            if (it.isEnable) {
                binding.filter = filterValue
            }
        }
        // Exposes this fragment to the layout as fm.
        binding.fm = this
    }

    /**
     * Each filter row logs its own event and opens a wheel dialog filled from a string array. The
     * row's own TextView is passed along, and its id is the same id matched here, which
     * showSelectWheelDialog relies on to pick the model field.
     */
    override fun onLazyClick(v: View) {
        when (v.id) {
            R.id.filter_sex -> {
                trackEvent("home_filter_sex")
                showSelectWheelDialog(R.array.register_user_sex, binding.filterSex)
            }
            R.id.filter_height -> {
                trackEvent("home_filter_height")
                showSelectWheelDialog(R.array.filter_type_height, binding.filterHeight)
            }
            R.id.filter_income -> {
                trackEvent("home_filter_income")
                showSelectWheelDialog(R.array.filter_type_income, binding.filterIncome)
            }
            R.id.filter_educ -> {
                trackEvent("home_filter_educ")
                showSelectWheelDialog(R.array.register_user_edu, binding.filterEduc)
            }
            R.id.filter_live -> {
                trackEvent("home_filter_live")
                showSelectWheelDialog(R.array.register_user_province, binding.filterLive)
            }
            R.id.filter_job -> {
                trackEvent("home_filter_work")
                showSelectWheelDialog(R.array.register_user_job, binding.filterJob)
            }
            R.id.filter_bind -> {
                trackEvent("home_filter_bind")
                showSelectWheelDialog(R.array.filter_type_bind, binding.filterBind)
            }
            R.id.filter_age -> {
                trackEvent("home_filter_age")
                showSelectWheelDialog(R.array.filter_type_age, binding.filterAge)
            }
        }

    }

    private fun choiceFilterData(type: Int, defaultValue: String?) {
        val args = HomeFilterListFragment.newInstance(type, defaultValue)
        args.setTargetFragment(this, type)
        openFragment(args, "filterFragment")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves both the model and the layout untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // request codes are the filter types passed to HomeFilterListFragment
        when (requestCode) {
            // When data or the extra is missing, the field is cleared to an empty string rather
            // than keeping its old value. Income and bind have no code here, so only the wheel
            // dialog sets them.
            769 -> {
                filterValue?.sex = data?.getStringExtra("home_filter_value") ?: ""
            }
            770 -> {
                filterValue?.age = data?.getStringExtra("home_filter_value") ?: ""
            }
            771 -> {
                filterValue?.height = data?.getStringExtra("home_filter_value") ?: ""
            }
            772 -> {
                filterValue?.educ = data?.getStringExtra("home_filter_value") ?: ""
            }
            773 -> {
                filterValue?.job = data?.getStringExtra("home_filter_value") ?: ""
            }
            774 -> {
                filterValue?.live = data?.getStringExtra("home_filter_value") ?: ""
            }
        }
        // Rebinds for every OK result, even one with an unmatched code, and regardless of
        // isEnable.
        binding.filter = filterValue
    }

    override fun onBackClick() {
        trackEvent("home_filter_close")
        activity?.onBackPressed()
    }

    /**
     * Saves and publishes only an enabled model, and the saved JSON is what initView reloads when
     * the screen opens without a model. postValue hands the value to observers asynchronously on
     * the main thread. The screen closes whether or not anything was published.
     */
    override fun onActionClick() {
        trackEvent("home_filter_search")
        filterValue?.apply {
            if (isEnable) {
                SPUtils.getInstance().put(SP_HISTORY_FILTER, NetClient.defaultGson.toJson(filterValue))
                HomeViewModel.filterType.postValue(filterValue)
            }
        }

        activity?.onBackPressed()
    }

    override fun onActionImageClick() {
    }

    /**
     * The dialog reports the chosen string through onClickRight, and a null choice changes
     * nothing. onClickLeft and onValueChanged ignore the value.
     */
    private fun showSelectWheelDialog(resArrayId: Int, tv: TextView) {
        WheelSingleDialogFragment.Builder(fragmentManager)
            .setWheelDataWithArrayId(mCtx, resArrayId)
            .onWheelDialogListener(object : WheelSingleDialogFragment.OnWheelDialogListener {
                override fun onClickRight(dialog: DialogFragment, value: String?) {
                    value?.apply {
                        tv.text = this
                        // The model field is chosen by the TextView's id, so a TextView with any
                        // other id only has its text changed. For example, picking from
                        // filter_type_age through filterAge sets filterValue.age and then rebinds.
                        when (tv.id) {
                            R.id.filter_sex -> filterValue?.sex = this
                            R.id.filter_height -> filterValue?.height = this
                            R.id.filter_income -> filterValue?.income = this
                            R.id.filter_educ -> filterValue?.educ = this
                            R.id.filter_live -> filterValue?.live = this
                            R.id.filter_job -> filterValue?.job = this
                            R.id.filter_bind -> filterValue?.bind = this
                            R.id.filter_age -> filterValue?.age = this
                        }
                        binding.filter = filterValue
                    }

                }

                override fun onClickLeft(dialog: DialogFragment, value: String?) {
                }

                override fun onValueChanged(dialog: DialogFragment, value: String?) {
                }
            }).create().show()
    }


    /**
     * Parcelable screen descriptor that carries an optional filter. newFragment builds the
     * fragment through newInstance, so a null filter makes the fragment load the saved history
     * instead. The cast only widens the generic types to fit Common.Type and is not checked at
     * runtime.
     */
    class HomeFilterType(private val filter: HomeFilterModel? = null) : com.dordaza.mvvm.act.Common.Type {
        override fun getTag() = "HomeFilterFragment"

        @Suppress("UNCHECKED_CAST")
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> =
            newInstance(filter) as AbBindFragment<LViewModel, ViewDataBinding>

        override fun describeContents() = 0
        /**
         * Writes a 1 or 0 presence flag before the model's own parcel data, and createFromParcel
         * must read them back in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (filter != null) {
                parcel.writeInt(1)
                filter.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        companion object CREATOR : Parcelable.Creator<HomeFilterType> {
            /**
             * Reads the flag first. Any non-zero flag means model data follows, and a zero flag
             * gives a descriptor with no filter.
             */
            override fun createFromParcel(parcel: Parcel): HomeFilterType {
                return HomeFilterType(
                    if (parcel.readInt() != 0) {
                        HomeFilterModel.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<HomeFilterType?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val REQUEST_FILTER = "request_filter"
        const val REQUEST_FILTER_TYPE = "request_filter_type"

        //最近一次筛选条件
        const val SP_HISTORY_FILTER = "sp_history_filter"
        /**
         * The model is stored only when it is non-null, so initView's containsKey check can tell a
         * passed model apart from a request to reuse the saved filter.
         */
        fun newInstance(filterModel: HomeFilterModel?) =
            HomeFilterFragment().apply {
                arguments = Bundle().apply {
                    filterModel?.apply {
                        putParcelable(REQUEST_FILTER_TYPE, this)
                    }
                }
            }
    }


}
