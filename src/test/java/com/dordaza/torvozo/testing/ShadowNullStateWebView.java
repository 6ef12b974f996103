package com.dordaza.torvozo.testing;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Test-only shadow: Android's WebView.restoreState takes a null state (there is nothing to restore,
 * as on a fragment's first start) and answers null; Robolectric's ShadowWebView throws instead.
 */
@Implements(WebView.class)
public class ShadowNullStateWebView extends ShadowWebView {
    @Implementation
    @Override
    protected WebBackForwardList restoreState(Bundle inState) {
        return inState == null ? null : super.restoreState(inState);
    }
}
