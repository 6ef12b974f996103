/*
 * Extends the wallet response with the won prize and a list of matched users.
 */
package com.dordaza.torvozo.entity

import com.dordaza.dilmil.entity.HomeUserEntity
import java.util.ArrayList

class RespTigerPrize : RespWallet() {
    var prize = TigerPrize()
    var matchs: List<HomeUserEntity> = ArrayList()
}
