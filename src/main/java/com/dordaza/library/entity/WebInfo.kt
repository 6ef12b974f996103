/*
 * Carries web page display options as a Parcelable so they can be passed between screens.
 */
package com.dordaza.library.entity

import android.os.Parcel
import android.os.Parcelable

data class WebInfo(
    var showBack: Boolean = true,
    var showRefresh: Boolean = true,
    var autoTitle: Boolean = true,
    var webUrl: String? = null,
    var defaultTitle: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 ints, and the field order here must match the read order in
     * createFromParcel, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showBack) 1 else 0)
        parcel.writeInt(if (showRefresh) 1 else 0)
        parcel.writeInt(if (autoTitle) 1 else 0)
        parcel.writeString(webUrl)
        parcel.writeString(defaultTitle)
    }

    companion object CREATOR : Parcelable.Creator<WebInfo> {
        override fun createFromParcel(parcel: Parcel): WebInfo {
            // Any nonzero int reads back as true, and either string may come back null.
            return WebInfo(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WebInfo?> {
            return arrayOfNulls(size)
        }
    }
}
