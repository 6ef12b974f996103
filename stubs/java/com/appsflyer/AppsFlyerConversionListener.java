/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer.AppsFlyerConversionListener; an analytics service
 * that cannot be had here).
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAttributionFailure(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);
}
