/*
 * Pairs a response code with optional data; code 0 is success.
 */
package com.dordaza.mvvm.net

data class Result<T>(
    val code: Int,
    var data: T? = null,
    val error: String = ""
){
    fun isSuccess() = (code == SUCCESS)
    companion object {
        const val SUCCESS = 0
    }
}
