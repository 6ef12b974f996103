package com.dordaza.dilmil.ui.auth

import android.os.Bundle

/**
 * The result bundle of an Alipay authorisation. With removeBrackets, one pair of surrounding
 * braces is stripped from each value.
 */
class AuthResult(bundle: Bundle?, removeBrackets: Boolean) {

    /**
     * The authorisation code, or "" when the bundle carries none.
     */
    val authCode: String

    private val resultCode: String

    init {
        authCode = read(bundle, "auth_code", removeBrackets)
        resultCode = read(bundle, "result_code", removeBrackets)
    }

    private fun read(bundle: Bundle?, key: String, removeBrackets: Boolean): String {
        val value = bundle?.getString(key) ?: return ""
        return if (removeBrackets && value.startsWith("{") && value.endsWith("}")) {
            value.substring(1, value.length - 1)
        } else {
            value
        }
    }

    override fun toString(): String {
        return "authCode={$authCode}; resultCode={$resultCode}"
    }
}
