/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationListener; a location
 * service that cannot be had here).
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
