/*
 * Holds a payment's title, price and note as mutable strings.
 */
package com.dordaza.library.pay.mo

data class PayConfig (
    var pay_tittle: String? = null,
    var pay_price: String? = null,
    var pay_note: String? = ""
)
