/*
 * Runs a started service that begins AMap network-only positioning in onCreate and stops itself
 * after the first fix whose error code is 0. That fix is stored in the companion's mapLocation and
 * posted to MainViewModel.locationLiveData. onDestroy then stops the client.
 */
package com.dordaza.torvozo.listener

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.dordaza.torvozo.ui.home.vm.MainViewModel
import com.dordaza.lib.utils.LogUtil

class LocationService : Service(),AMapLocationListener {

    private lateinit var mLocationClient:AMapLocationClient
    lateinit var mLocationOption:AMapLocationClientOption

    override fun onCreate() {
        super.onCreate()
        LogUtil.w("Location onCreate")
        mLocationClient = AMapLocationClient(applicationContext)
        mLocationClient.setLocationListener(this)
        mLocationOption = AMapLocationClientOption()
        /**
         * 低功耗定位模式：不会使用GPS和其他传感器，只会使用网络定位（Wi-Fi和基站定位）；
         */
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        // 设置定位间隔,单位毫秒
        mLocationOption.interval = 200

        mLocationOption.isMockEnable = true
        mLocationOption.isLocationCacheEnable = false
        mLocationOption.isNeedAddress = true
        // The option must be applied before startLocation, or the defaults would be used.
        mLocationClient.setLocationOption(mLocationOption)
        mLocationClient.startLocation()
    }

    /**
     * Binding is refused with null, so clients must start the service instead.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    override fun onLocationChanged(aMapLocation: AMapLocation) {
        // Fixes with a nonzero error code are dropped, so positioning keeps running until one
        // succeeds.
        if (aMapLocation.errorCode==0){
            mapLocation = aMapLocation
            MainViewModel.locationLiveData.postValue(aMapLocation)
            // Ending the service leads to onDestroy, which stops the location client.
            stopSelf()
        }
    }

    override fun onDestroy() {
        LogUtil.e("onDestroy")
        mLocationClient.stopLocation()
        super.onDestroy()
    }

    companion object {
        /**
         * Reading this before the first successful fix throws an
         * UninitializedPropertyAccessException.
         */
        lateinit var mapLocation: AMapLocation
    }

}
