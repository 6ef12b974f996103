package com.dordaza.dilmil.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One photo. img_url is the photo's URL, or a drawable id for a placeholder cell ("" when
 * unset); id 0 marks a cell that is not a stored photo.
 */
data class ImageEntity(
    var id: Int = 0,
    var img_url: Any = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        // writeValue tags the type, so a String url and an Int drawable id both come back as
        // they went in.
        parcel.readValue(ImageEntity::class.java.classLoader) ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeValue(img_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageEntity> {
        override fun createFromParcel(parcel: Parcel): ImageEntity {
            return ImageEntity(parcel)
        }

        override fun newArray(size: Int): Array<ImageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
