/*
 * Describes a screen that can travel in a Parcel, builds its fragment, and gives the tag
 * GeneralActivity uses to find an existing copy.
 */
package com.dordaza.library.view

import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

interface Frag: Parcelable{
    /**返回一个Fragment对象*/
    fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding>

    /**fragment标识*/
    fun getTag():String
}
