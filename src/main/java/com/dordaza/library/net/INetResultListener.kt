/*
 * Callback pair for a request outcome: either the success payload, or an error code with a
 * message.
 */
package com.dordaza.library.net

interface INetResultListener<T> {

    fun onResultSuccess(output: T?)

    fun onResultError(code: Int, msg: String = "")

}
