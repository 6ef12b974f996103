/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocation; a location service that
 * cannot be had here): a fix from Android's LocationManager, or an error code saying why there is
 * none. Address and city stay empty: looking them up would need a network service.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;

    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location location) {
        super(location);
        this.errorCode = LOCATION_SUCCESS;
        this.errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return "";
    }

    public String getCity() {
        return "";
    }
}
