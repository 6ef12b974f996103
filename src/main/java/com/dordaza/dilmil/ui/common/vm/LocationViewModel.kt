/*
 * Gets a location fix from the AMap client and, on success, runs netLoginJob, then uploads the
 * coordinates and address, then signals the UI. startLocation resets and configures the client.
 * onLocationChanged is the listener callback; it hides the loading flag on every callback and
 * starts the chain only when a fix succeeds. startWork runs the login and upload jobs one after
 * the other. netUserLocation can also be called with null to report that location was not allowed.
 */
package com.dordaza.dilmil.ui.common.vm

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.dordaza.dilmil.entity.UserInfo
import com.dordaza.dilmil.net.NetConfig
import com.dordaza.lib.utils.LogUtil
import com.dordaza.library.net.SingleEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class LocationViewModel(ctx: Context) : WelcomeViewModel(ctx), AMapLocationListener {

    override var ctx = ctx
    private lateinit var mLocationClient: AMapLocationClient
    lateinit var mLocationOption: AMapLocationClientOption
    val locationLiveData = SingleEvent<Boolean>()

    fun startLocation() {
        showLoading.postValue(true)
        // Stops the client left from an earlier call before a new one replaces it, so the old one
        // does not keep reporting.
        releaseLocationClient()
        mLocationClient = AMapLocationClient(ctx)
        mLocationClient.setLocationListener(this)
        mLocationOption = AMapLocationClientOption()
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        mLocationOption.interval = 100
        mLocationOption.isMockEnable = true
        mLocationOption.isLocationCacheEnable = false
        mLocationOption.isNeedAddress = true
        mLocationClient.setLocationOption(mLocationOption)
        mLocationClient.startLocation()
    }

    private fun releaseLocationClient() {
        // The isInitialized check lets this run before startLocation has ever been called, as
        // onCleared may.
        if (::mLocationClient.isInitialized) mLocationClient.stopLocation()
    }

    override fun onCleared() {
        releaseLocationClient()
        super.onCleared()
    }

    override fun onLocationChanged(location: AMapLocation) {
        LogUtil.e("Location Changed: ${location.errorInfo}")
        showLoading.postValue(false)
        if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
            startWork(location)
            // The client is stopped after a successful fix; a failure leaves it running until the next
            // start or until the view model is cleared.
            mLocationClient.stopLocation()
        }
    }

    fun startWork(location: AMapLocation) {
        uiScope.launch {
            coroutineScope {
                // join makes the location upload wait until netLoginJob finishes, and the event is
                // posted only after both have completed.
                val loginJob = netLoginJob()
                loginJob.join()
                val locationJob = netUserLocation(location)
                locationJob.join()
                locationLiveData.postValue(true)
            }
        }
    }

    fun netUserLocation(location: AMapLocation?): Job = ioScope.launch {
        val params = HashMap<String, Any>()
        params["token"] = UserInfo.token
        // A null location sends allow_location 0 with only the token; otherwise it sends 1 with
        // the longitude, latitude, address and city.
        if (location == null) {
            params["allow_location"] = 0
        } else {
            params["allow_location"] = 1
            params["longitude"] = location.longitude
            params["latitude"] = location.latitude
            params["now_place"] = location.address
            params["regist_city"] = location.city
        }
        safeApiCall({
            NetConfig.netApi.loadUserLocation(createRequestFormBody(params))
        })
    }
}
