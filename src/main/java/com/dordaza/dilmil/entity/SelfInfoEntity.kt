/*
 * Holds the signed-in user's own profile and lets it travel between Android components as a
 * Parcelable. The secondary constructor reads a parcel in exactly the order that writeToParcel
 * writes it, so the two lists must change together. A field added in one place only would shift
 * every later read onto the wrong value. Fields that are not written, such as match_profile,
 * wallet, status and the review fields, come back with their declared defaults after a round trip.
 */
package com.dordaza.dilmil.entity

import android.os.Parcel
import android.os.Parcelable
import com.dordaza.library.entity.Wallet

class SelfInfoEntity() : Parcelable {
    var age: Int? = 0
    var birthday: String? = ""
    var car: String? = ""
    var community: String? = ""
    var constellation: String? = ""
    var education: String? = ""
    var email: String? = ""
    var gender: String? = ""
    var height: String? = ""
    var weight: String? = ""
    var hometown: String? = ""
    var hx_account: String? = ""
    var img_url: String? = ""
    var intro: String? = ""
    var last_watch_page: Int? = 0
    var latitude: String? = ""
    var job_occupation: String? = ""
    var live_place: String? = ""
    var longitude: String? = ""
    var match_profile: MatchProfileBean? = null
    var now_place: String? = ""
    var photo_array: ArrayList<ImageEntity>? = arrayListOf()
    var th_name: String? = ""
    var true_name: String? = ""
    var user_id: Int? = 0
    var vip_regist_time: String? = ""
    var vip_status: Int? = 0
    var vip_stop_time: String? = ""
    var vip_type: Int? = 0
    var wallet: Wallet? = null
    val is_online: String? = ""
    val phone_num: String? = ""
    val regist_city: String = ""



    val status: Int = 0

    val img_type: Int=0
    val review_status:Int =0
    val review_note:String=""
    var relation_ship:String?=""
    var income:String?=""
    var qqUnionid:String?=null
    var wxUnionid:String?=null
    var zfb_user_id:String?=null
    var heart_count:Int=0

    /**
     * Rebuilds an instance from a parcel. The no-arg constructor first sets every default, then
     * each written field is overwritten in write order.
     */
    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, which records a type tag, so a null age survives the
        // round trip; a stored value that is not an Int becomes null through as?.
        age = parcel.readValue(Int::class.java.classLoader) as? Int
        birthday = parcel.readString()
        car = parcel.readString()
        community = parcel.readString()
        constellation = parcel.readString()
        education = parcel.readString()
        email = parcel.readString()
        gender = parcel.readString()
        height = parcel.readString()
        weight = parcel.readString()
        hometown = parcel.readString()
        hx_account = parcel.readString()
        img_url = parcel.readString()
        intro = parcel.readString()
        last_watch_page = parcel.readValue(Int::class.java.classLoader) as? Int
        latitude = parcel.readString()
        job_occupation = parcel.readString()
        live_place = parcel.readString()
        longitude = parcel.readString()
        now_place = parcel.readString()
        // Pairs with writeList, resolving elements with ImageEntity's class loader. The cast to
        // ArrayList<ImageEntity>? is unchecked, so the element type is not verified at this point.
        photo_array = parcel.readArrayList(ImageEntity::class.java.classLoader) as ArrayList<ImageEntity>?
        th_name = parcel.readString()
        true_name = parcel.readString()
        user_id = parcel.readValue(Int::class.java.classLoader) as? Int
        vip_regist_time = parcel.readString()
        vip_status = parcel.readValue(Int::class.java.classLoader) as? Int
        vip_stop_time = parcel.readString()
        vip_type = parcel.readValue(Int::class.java.classLoader) as? Int
        relation_ship=parcel.readString()
        income=parcel.readString()
        qqUnionid=parcel.readString()
        wxUnionid=parcel.readString()
        zfb_user_id=parcel.readString()
        // heart_count is non-null and uses readInt to match writeInt, so unlike the Int? fields it
        // carries no null tag.
        heart_count=parcel.readInt()
    }


    /**
     * Writes fields in the same order the parcel constructor reads them; the flags argument plays
     * no part.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(age)
        parcel.writeString(birthday)
        parcel.writeString(car)
        parcel.writeString(community)
        parcel.writeString(constellation)
        parcel.writeString(education)
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeString(height)
        parcel.writeString(weight)
        parcel.writeString(hometown)
        parcel.writeString(hx_account)
        parcel.writeString(img_url)
        parcel.writeString(intro)
        parcel.writeValue(last_watch_page)
        parcel.writeString(latitude)
        parcel.writeString(job_occupation)
        parcel.writeString(live_place)
        parcel.writeString(longitude)
        parcel.writeString(now_place)
        // writeList writes the size and then each element, and a null list reads back as null.
        parcel.writeList(photo_array)
        parcel.writeString(th_name)
        parcel.writeString(true_name)
        parcel.writeValue(user_id)
        parcel.writeString(vip_regist_time)
        parcel.writeValue(vip_status)
        parcel.writeString(vip_stop_time)
        parcel.writeValue(vip_type)
        parcel.writeString(relation_ship)
        parcel.writeString(income)
        parcel.writeString(qqUnionid)
        parcel.writeString(wxUnionid)
        parcel.writeString(zfb_user_id)
        parcel.writeInt(heart_count)
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that the
     * Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<SelfInfoEntity> {
        override fun createFromParcel(parcel: Parcel): SelfInfoEntity {
            return SelfInfoEntity(parcel)
        }

        /**
         * Returns a typed array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<SelfInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
