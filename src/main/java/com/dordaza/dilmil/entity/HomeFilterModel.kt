package com.dordaza.dilmil.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The home list filter. Each criterion is the chosen text, and an empty string leaves it out.
 * Saved as Gson JSON and handed between screens as a Parcelable.
 */
class HomeFilterModel() : Parcelable {
    var sex: String = ""
    var age: String = ""
    var height: String = ""
    var income: String = ""
    var educ: String = ""
    var job: String = ""
    var live: String = ""
    var bind: String = ""

    constructor(parcel: Parcel) : this() {
        sex = parcel.readString() ?: ""
        age = parcel.readString() ?: ""
        height = parcel.readString() ?: ""
        income = parcel.readString() ?: ""
        educ = parcel.readString() ?: ""
        job = parcel.readString() ?: ""
        live = parcel.readString() ?: ""
        bind = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sex)
        parcel.writeString(age)
        parcel.writeString(height)
        parcel.writeString(income)
        parcel.writeString(educ)
        parcel.writeString(job)
        parcel.writeString(live)
        parcel.writeString(bind)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeFilterModel> {
        override fun createFromParcel(parcel: Parcel): HomeFilterModel {
            return HomeFilterModel(parcel)
        }

        override fun newArray(size: Int): Array<HomeFilterModel?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * True when at least one criterion is set.
 */
val HomeFilterModel.isEnable: Boolean
    get() = listOf(sex, age, height, income, educ, job, live, bind).any { it.isNotEmpty() }
