/*
 * Runs a registration step that asks for location access. The allow button saves the choice with
 * SPUtils and requests coarse and fine location through PermissionX. If every permission is
 * granted, the view model starts locating, and when its locationLiveData emits, the user moves on
 * to the NoticeAcceptFragment screen. A denial, or the decline button, saves false and opens the
 * RegisterStepFourFragment screen instead. LocationType is the Parcelable Common.Type whose
 * newFragment builds this fragment, and pressing back closes the whole hosting activity.
 */
package com.dordaza.dilmil.ui.common

import android.Manifest
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.FragLocationBinding
import com.dordaza.dilmil.ui.common.vm.LocationViewModel
import com.dordaza.dilmil.ui.user.RegisterStepFourFragment
import com.dordaza.lib.utils.SPUtils
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.android.trackEvent
import com.dordaza.library.listener.click
import com.dordaza.mvvm.act.Common
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LocationFragment : AbBindFragment<LocationViewModel, FragLocationBinding>(),
    Common.OnBackPressedListener {

    override fun getLayoutResId(): Int = R.layout.frag_location

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(activity)

        // vModel is assigned here, before the observer below subscribes to its locationLiveData.
        vModel = LViewModel.create(this, LocationViewModel::class.java)
        observerLoading()

        click(binding.submitLocation) {
            // Saves true before the permission dialog appears; requestLocation overwrites the flag
            // with the real outcome.
            SPUtils.getInstance().put("user_location_allow", true)
            trackEvent("register_location_no")

            requestLocation()
        }
        click(binding.submitLocationNot) {
            SPUtils.getInstance().put("user_location_allow", false)
            gotoNextPage(false)
        }

        // Runs on any emission, whatever the Boolean value is, and always continues with allow =
        // true.
        vModel.locationLiveData.observe(this, Observer<Boolean> {
            gotoNextPage(true)
        })
    }


    private fun requestLocation() {
        // MainScope dispatches on the main thread, which the PermissionX dialog needs; this scope
        // is not tied to the fragment's lifecycle.
        MainScope().launch {
            PermissionX.init(this@LocationFragment)
                .permissions(*locationPermissions)
                .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                    if (allGranted) {
                        // Location is started only after a full grant; the screen changes later,
                        // when locationLiveData emits.
                        vModel.startLocation()
                        SPUtils.getInstance().put("user_location_allow", true)
                    } else {
                        gotoNextPage(false)
                        // allGranted is always false in this branch, so this saves false.
                        SPUtils.getInstance().put("user_location_allow", allGranted)
                    }
                }
        }
    }

    /**
     * true opens the NoticeAcceptType screen and false opens the RegisterStepFourType screen, both
     * through Common.start.
     */
    internal fun gotoNextPage(allow: Boolean){
        if (allow){
            Common.start(mCtx, NoticeAcceptFragment.NoticeAcceptType())
        }else{
            Common.start(mCtx, RegisterStepFourFragment.RegisterStepFourType())
        }
    }

    class LocationType() : Common.Type {

        // Class name of the companion object, as the original tag
        override fun getTag(): String = LocationFragment.javaClass.simpleName

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // Unchecked cast to the generic base type that Common.Type's signature requires.
            return newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The only data written is a nonzero marker; the type carries no other state.
            dest.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocationType> = Creator()
        }

        class Creator : Parcelable.Creator<LocationType> {
            override fun createFromParcel(parcel: Parcel): LocationType? {
                // Any nonzero int rebuilds a fresh LocationType, so the 1 written above
                // round-trips; a 0 gives null.
                return if (parcel.readInt() != 0) LocationType() else null
            }

            override fun newArray(size: Int): Array<LocationType?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Both permissions are requested together, so granting only one counts as a denial in
         * requestLocation.
         */
        val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)

        fun newInstance(): LocationFragment {
            // The arguments bundle is empty; the fragment reads no arguments.
            val args = Bundle()
            val fragment = LocationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Closes the whole activity rather than going back a step; returning true marks the press as
     * handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

}
