/*
 * Holds a process-wide AccountApi, built when the object is first accessed.
 */
package com.dordaza.account.net

import com.dordaza.lib.Utils
import com.dordaza.library.net.NetHeaderInterceptor
import com.dordaza.mvvm.net.NetClient

object AccountNet {

    /**
     * Base URL comes from the torvozo.api system property, else the built-in default.
     */
    var netApi: AccountApi = NetClient.Builder()
        .setDebug(false)
        .addInterceptor(NetHeaderInterceptor(Utils.getApp()))
        .build(System.getProperty("torvozo.api", "https://www.sample-service.example/"), AccountApi::class.java)

}
