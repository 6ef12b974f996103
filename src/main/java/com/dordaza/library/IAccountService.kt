/*
 * Declares an account service that ARouter can look up as an IProvider, exposing the current
 * user's login state and profile fields, login and logout screens, profile updates and silent
 * login, while leaving all storage to the implementation.
 */
package com.dordaza.library

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface IAccountService : IProvider {

    fun isLogin(): Boolean

    val userId: Int
    val token: String
    val nickName: String
    val avatar: String
    val gender: String
    var status: Int
    val tokenQiNiu: String
    val auditStatus: Int
    val isVip: Boolean

    fun login(act: Activity, requestCode: Int = 0)
    fun logout(act: Activity, requestCode: Int = 0)

    /**
     * Every argument has a default, so callers can pass by name only the fields they are changing.
     */
    fun changeInfo(
        token: String = "",
        avatar: String = "",
        nickName: String = "",
        hxAccount: String = "",
        vip: Int = -1
    )

    /**
     * Both suspend functions return nothing and report their outcome through the callback.
     */
    suspend fun loginSilent(token: String = "", success: (Boolean, result: String) -> Unit)
    suspend fun getHxAccount(success: (hxAccount: String) -> Unit)

}
