/*
 * Mutable holder for third-party login user data; every field defaults to an empty string.
 */
package com.dordaza.dilmil.ui.auth

data class AuthModel(
    var userId: String = "",
    var userIcon: String = "",
    var userName: String = "",
    var gender: String = "",
    var unionid: String = "",
    var authCode: String = ""
)
