/*
 * Shows a filter screen with the "all" option checked at start and an age range slider that writes
 * its chosen bounds as "min-max" text. The nested descriptor creates the fragment and can pass
 * through a Parcel. It carries no data: it writes one int marker, and a fresh instance is rebuilt
 * when that marker is non-zero.
 */
package com.dordaza.torvozo.ui.game

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.ViewDataBinding
import com.github.bradaza.views.SeekBarRangedView
import com.torvozo.R
import com.dordaza.dilmil.android.databinding.GameTigerFragFilterBinding
import com.dordaza.lib.utils.StatusBarUtil
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

class TigerFilterFragment : AbBindFragment<LViewModel, GameTigerFragFilterBinding>() {
    override fun getLayoutResId(): Int = R.layout.game_tiger_frag_filter

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.hackStatusBarTitle(rootView)
        // This runs each time the view is built, so the screen always opens with "all" selected.
        binding.filterAll.isChecked = true
        binding.filterAge.setActionCallback(object : SeekBarRangedView.SeekBarRangedChangeCallback {
            override fun onChanged(minValue: Float, maxValue: Float) {
                // The bounds are truncated toward zero, so 18.7 and 30.2 show as "18-30". Only the
                // final value updates the text, because onChanging does nothing.
                binding.filterAgeText.text = "${minValue.toInt()}-${maxValue.toInt()}"
            }

            override fun onChanging(minValue: Float, maxValue: Float) {
            }
        })
    }

    class TigerFilterType() : Frag {
        override fun getTag(): String =
            "TigerFilterFragment"

        @Suppress("UNCHECKED_CAST")
        override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
            // Generics are erased at runtime, so this cast widens the binding type to fit the Frag
            // contract without failing.
            return TigerFilterFragment() as AbBindFragment<LViewModel, ViewDataBinding>
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // createFromParcel tests this value, and writing 0 here would make it return null.
            parcel.writeInt(1) //无需解析
        }

        class Creator : Parcelable.Creator<TigerFilterType> {
            override fun createFromParcel(source: Parcel): TigerFilterType? =
                    if (source.readInt() != 0) TigerFilterType() else null

            override fun newArray(size: Int) = arrayOfNulls<TigerFilterType>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TigerFilterType> = Creator()
        }

    }
}
