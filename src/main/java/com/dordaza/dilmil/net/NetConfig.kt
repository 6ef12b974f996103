/*
 * Builds the shared NetApi when a NetConfig is constructed and stores it in a companion field.
 */
package com.dordaza.dilmil.net

import com.dordaza.lib.Utils
import com.dordaza.library.net.NetHeaderInterceptor
import com.dordaza.mvvm.net.NetClient

/**
 * 网络访问配置
 */
class NetConfig {
    companion object {
        /**
         * Reading this before any NetConfig is constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var netApi: NetApi
    }

    init {
        netApi = NetClient.Builder().setDebug(true)
            .addInterceptor(NetHeaderInterceptor(Utils.getApp()))
            .build(System.getProperty("torvozo.api", "https://www.api-host.example/"), NetApi::class.java)
    }
}
