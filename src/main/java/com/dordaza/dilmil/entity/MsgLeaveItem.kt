/*
 * Carries one left message and its sender's card between screens as a Parcelable. The Parcel
 * constructor reads the fields in exactly the order that writeToParcel writes them: an int first,
 * then seven strings. A field added to or moved on one side but not the other shifts every later
 * read.
 */
package com.dordaza.dilmil.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One message left by another user, with the sender's card.
 */
class MsgLeaveItem() : Parcelable {
    var user_id: Int = 0
    var true_name: String = ""
    var img_url: String? = null
    var live_place: String = ""
    var job_occupation: String = ""
    var send_time: String = ""
    var leave_content: String = ""
    var hx_account: String? = null

    /**
     * The non-null strings fall back to "" when the parcel holds null, while img_url and
     * hx_account keep a null as null.
     */
    constructor(parcel: Parcel) : this() {
        user_id = parcel.readInt()
        true_name = parcel.readString() ?: ""
        img_url = parcel.readString()
        live_place = parcel.readString() ?: ""
        job_occupation = parcel.readString() ?: ""
        send_time = parcel.readString() ?: ""
        leave_content = parcel.readString() ?: ""
        hx_account = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(user_id)
        parcel.writeString(true_name)
        parcel.writeString(img_url)
        parcel.writeString(live_place)
        parcel.writeString(job_occupation)
        parcel.writeString(send_time)
        parcel.writeString(leave_content)
        parcel.writeString(hx_account)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Parcelable
     * needs to rebuild items and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<MsgLeaveItem> {
        override fun createFromParcel(parcel: Parcel): MsgLeaveItem {
            return MsgLeaveItem(parcel)
        }

        override fun newArray(size: Int): Array<MsgLeaveItem?> {
            return arrayOfNulls(size)
        }
    }
}
