/*
 * Carries what a payment result screen shows (image, status text, amount, message, detail flag and
 * button label) and moves it between Android components through a Parcel.
 */
package com.dordaza.torvozo.entity

import android.os.Parcel
import android.os.Parcelable
import com.torvozo.R
import java.math.BigDecimal

data class PayResultPage(
        val image: Int = R.drawable.pay_success,
        val statusText: Int = R.string.pay_success,
        val amount: BigDecimal = BigDecimal.ZERO,
        var resultText: String = "",
        val showDetail: Boolean = true,
        val okText: Int = R.string.pay_back): Parcelable {
    /**
     * The write order must match the constructor argument order that createFromParcel reads back.
     * The Boolean is stored as 1 or 0.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(image)
        p0.writeInt(statusText)
        p0.writeSerializable(amount)
        p0.writeString(resultText)
        p0.writeInt(if (showDetail) 1 else 0)
        p0.writeInt(okText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PayResultPage> {
        /**
         * The non-null assertion on readString holds because writeToParcel always writes
         * resultText, which is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel) =
            PayResultPage(parcel.readInt(), parcel.readInt(), parcel.readSerializable() as BigDecimal, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readInt())

        override fun newArray(size: Int): Array<out PayResultPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PayResultPage> = Creator()
    }
}
