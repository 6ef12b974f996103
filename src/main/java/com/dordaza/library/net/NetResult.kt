/*
 * Generic response envelope holding a status code, a payload of type T and a message.
 */
package com.dordaza.library.net

data class NetResult<T>(
    val code: Int,
    val data: T,
    val msg: String
)
