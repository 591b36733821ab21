// Stand-in for the Google Mobile Ads MobileAds entry point (play-services-ads-api, which no registry
// serves): initialize reports completion on the main thread (there are no mediation adapters to
// start); registerWebView keeps the web views the app registered.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class MobileAds {
    private static final Map<WebView, Boolean> REGISTERED_WEB_VIEWS = Collections.synchronizedMap(new WeakHashMap<>());

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (context == null) throw new NullPointerException("context cannot be null");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }

    public static void registerWebView(WebView webView) {
        if (webView == null) throw new NullPointerException("webView cannot be null");
        REGISTERED_WEB_VIEWS.put(webView, Boolean.TRUE);
    }
}
