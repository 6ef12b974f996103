/*
 * Parcelable factory that carries a list of images and builds MyGalleryFragment from them. The
 * Parcel layout is the image count followed by each image, and Creator reads them back in that
 * same order.
 */
package com.dordaza.torvozo.ui.account

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.ViewDataBinding

import com.dordaza.dilmil.entity.ImageEntity
import com.dordaza.library.view.Frag
import com.dordaza.mvvm.frag.AbBindFragment
import com.dordaza.mvvm.vm.LViewModel

import java.util.ArrayList

class MyGalleryFrag(var images: ArrayList<ImageEntity>) : Frag {

    @Suppress("UNCHECKED_CAST")
    override fun newFragment(): AbBindFragment<LViewModel, ViewDataBinding> {
        return MyGalleryFragment.newInstance(images) as AbBindFragment<LViewModel, ViewDataBinding>
    }

    override fun getTag(): String =
        "MyGalleryFragment"


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(images.size)
        images.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<MyGalleryFrag> {
        override fun createFromParcel(source: Parcel): MyGalleryFrag {
            val size = source.readInt()
            val images: ArrayList<ImageEntity> = ArrayList(size)
            var mSize = size
            // Counts down from the stored size, so a count of 0 reads nothing and returns an empty
            // list.
            while (mSize != 0) {
                // Loads ImageEntity with this class's class loader. A null entry in the parcel
                // throws here.
                images.add(source.readParcelable<ImageEntity>(MyGalleryFrag::class.java.classLoader)!!)
                mSize--
            }
            return MyGalleryFrag(images)
        }

        override fun newArray(size: Int): Array<MyGalleryFrag?> = arrayOfNulls(size)
    }
}
