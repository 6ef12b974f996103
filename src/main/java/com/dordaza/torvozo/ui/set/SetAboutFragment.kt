/*
 * Shows an About screen that sets up the status bar and prints the app name followed by a fixed
 * version text. The nested SetAboutType is a Parcelable descriptor. It carries this screen's tag
 * and builds a fresh fragment through newInstance, so the screen can travel inside a Parcel and be
 * created later.
 */
package com.dordaza.torvozo.ui.set

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.SetFragAboutBinding
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

class SetAboutFragment : AbBindFragment<LViewModel, SetFragAboutBinding>() {

    class SetAboutType : Frag {

        override fun getTag() = "SetAboutFragment"

        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // The unchecked cast widens the generic arguments so the result matches the return
            // type the Frag contract declares.
            return SetAboutFragment.newInstance() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a marker of 1. Because createFromParcel yields null only when it reads 0, a
            // descriptor written here always comes back as a new instance.
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<SetAboutType> {
            override fun createFromParcel(parcel: Parcel): SetAboutType? {
                // No fields are stored, so any nonzero marker rebuilds an equivalent descriptor.
                return if (parcel.readInt() == 0) null else SetAboutType()
            }

            override fun newArray(size: Int): Array<SetAboutType?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {

        fun newInstance(): SetAboutFragment {
            val args = Bundle()
            val fragment = SetAboutFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.set_frag_about

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        StatusBarUtil.setLightMode(this.activity)
        // For an app name of "Foo", the label reads "Foo V1.9".
        binding.aboutVer.text = "${getString(R.string.app_name)} V1.9"
    }

}
