/*
 * Acts as a parcelable descriptor for the match configuration screen: it gives a fixed tag and
 * creates a new MatchConfigFragment when asked. The parcel holds only a marker int, so unparceling
 * yields a fresh instance and carries no state.
 */
package com.dordaza.torvozo.ui.match

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ViewDataBinding

import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

/**
 * Describe: 匹配配置表
 */
@SuppressLint("ParcelCreator")
class MatchConfigFrag : Frag {
    override fun getTag(): String = "MatchConfigFragment"

    @Suppress("UNCHECKED_CAST")
    override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
        return MatchConfigFragment() as AbBindFragment<LViewModel, ViewDataBinding>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<MatchConfigFrag> {
            override fun createFromParcel(parcel: Parcel): MatchConfigFrag? {
                // Reads the marker written by writeToParcel; 1 yields a new instance, and 0 would
                // yield null.
                return if (parcel.readInt() != 0)MatchConfigFrag() else null
            }

            override fun newArray(size: Int): Array<MatchConfigFrag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
