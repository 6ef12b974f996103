/*
 * Holds request payload types, here a nested data class of six mutable string profile fields.
 */
package com.dordaza.dilmil.entity

/**
 * 请求实体类
 */
class UserRequest {

    data class UserOtherInfo(
        var community: String = "",
        var education: String = "",
        var job_occupation: String = "",
        var hometown: String = "",
        var live_place: String = "",
        var height: String = ""
    )

}
