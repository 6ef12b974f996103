/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer.AppsFlyerLib; an analytics service that cannot be
 * had here). Plain: it calls no server and sends no event. It keeps the conversion listener it is
 * given, so a run can hand it conversion data, and gives this install a stable AppsFlyer id.
 */
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Random;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private AppsFlyerConversionListener conversionListener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.conversionListener = conversionListener;
        return this;
    }

    public AppsFlyerConversionListener getConversionListener() {
        return conversionListener;
    }

    public void startTracking(Context context) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }

    /** The id is made on first use and kept for the install, as "<millis>-<19 digits>". */
    public synchronized String getAppsFlyerUID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
        String uid = sp.getString("uid", null);
        if (uid == null) {
            StringBuilder digits = new StringBuilder();
            Random random = new Random();
            for (int i = 0; i < 19; i++) digits.append(random.nextInt(10));
            uid = System.currentTimeMillis() + "-" + digits;
            sp.edit().putString("uid", uid).apply();
        }
        return uid;
    }
}
