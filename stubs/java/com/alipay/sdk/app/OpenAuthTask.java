/*
 * Stand-in for the Alipay SDK (com.alipay.sdk.app.OpenAuthTask; an authorisation service that
 * cannot be had here). Nothing is authorised: the callback answers NOT_INSTALLED (4001), as when no
 * Alipay app is on the device, on the main thread and with no network call.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class OpenAuthTask {

    public static final int NOT_INSTALLED = 4001;

    public enum BizType { AccountAuth }

    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bizResult);
    }

    public OpenAuthTask(Activity activity) {
    }

    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback,
                        boolean isShowLoading) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onResult(NOT_INSTALLED, "Alipay is not available here", new Bundle()));
    }
}
