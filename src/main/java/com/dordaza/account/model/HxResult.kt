/*
 * Wraps a single hx_account string in an immutable data class.
 */
package com.dordaza.account.model

data class HxResult(val hx_account: String)
