/*
 * Stand-in for the AMap location SDK (com.amap.api.location.AMapLocationClient; a location service
 * that cannot be had here). On start it reports the device's last known location from Android's
 * LocationManager, or an error when there is none, and then, until stopped, each new fix the
 * device's providers deliver. All reports come on the main thread; nothing goes over the network.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {

    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;

    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(this::locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) locationManager.removeUpdates(updates);
    }

    private void locate() {
        if (!started) return;
        if (locationManager == null) {
            report(new AMapLocation(ERROR_NO_FIX, "no location service"));
            return;
        }
        try {
            List<String> providers = locationManager.getProviders(true);
            Location best = null;
            for (String provider : providers) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) best = last;
            }
            report(best != null ? new AMapLocation(best) : new AMapLocation(ERROR_NO_FIX, "no location fix yet"));
            for (String provider : providers) {
                if (!started) break;
                // Only the option's interval is used here, with no minimum distance. The real AMap
                // client also applies its mode, cache and address settings, which this stub keeps
                // but ignores.
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            report(new AMapLocation(ERROR_NO_PERMISSION, "location permission missing"));
        }
    }

    private void report(AMapLocation location) {
        if (started && listener != null) listener.onLocationChanged(location);
    }
}
