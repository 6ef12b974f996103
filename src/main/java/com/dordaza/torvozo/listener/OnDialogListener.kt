/*
 * Receives a dialog's outcome: a code plus typed data on OK, only a code on cancel.
 */
package com.dordaza.torvozo.listener

interface OnDialogListener<T> {
    fun onDialogOk(resultCode: Int, data: T)
    fun onDialogCancel(resultCode: Int)
}
