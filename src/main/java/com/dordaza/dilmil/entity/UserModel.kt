/*
 * Models a user record with Gson field-name mappings and a display-name rule. Its Parcelable part
 * carries only a presence marker. A parcel round trip therefore yields a new UserModel with
 * default values rather than the original fields.
 */
package com.dordaza.dilmil.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.torvozo.R

class UserModel : Parcelable {
    var avatar: String? = null
    var bitrhday: String? = null
    var email: String? = null
    var firstName: String? = null
    var gender: String? = null
    var hx_account: String? = null
    var language: String? = null
    var lastName: String? = null
    var live_place: String? = null
    var mobile: String? = null

    /**
     * Gson fills nickName from the JSON key "nickname".
     */
    @SerializedName("nickname")
    var nickName: String? = null
    var token: String? = null
    var user_id = 0

    @SerializedName("vip_status")
    var vipStatus = 0

    @SerializedName("true_name")
    var realName: String? = ""
    var qiniu_token = ""
    var last_watch_page = 0
    var age = 18
    var height: String? = ""
    var review_status: Int = 0

    /**
     * 用户状态
     */
    var status: Int = 0
    var review_note: String? = ""

    /**
     * Returns nickName when it is not empty. If first and last names are both empty, it tries
     * mobile, then email, then the default string filled with user_id. Otherwise it joins the two
     * names with no separator, so firstName "Ann" with lastName null gives "Ann".
     */
    fun getUserNickName(ctx: Context): String {
        if (!nickName.isNullOrEmpty()) {
            return nickName!!
        } else if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty()) {
            if (!mobile.isNullOrEmpty()) {
                return mobile!!
            }else if (!email.isNullOrEmpty()) {
                return email!!
            }
            return ctx.getString(R.string.nick_name_default, user_id.toString())
        }
        return (firstName ?: "") + (lastName ?: "")

    }

    /**
     * 描述内容
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * 只写入非空标记，字段不写入
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<UserModel?> {
        override fun createFromParcel(source: Parcel): UserModel? {
            val id = source.readInt()
            // Reads the marker written by writeToParcel. Any non-zero value yields a fresh default
            // instance, and zero yields null.
            return if (id != 0) UserModel() else null
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserModel?> = Creator()
    }
}
