/*
 * Keeps one shared Gson instance and one mutable Wallet that any code in the app can read or
 * replace.
 */
package com.dordaza.torvozo.config

import com.google.gson.Gson
import com.dordaza.library.entity.Wallet

object Field {
    var gson = Gson()
    var wallet = Wallet()
}
