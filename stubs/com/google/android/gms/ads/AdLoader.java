// Stand-in for the Google Mobile Ads AdLoader (play-services-ads-api, which no registry serves): keeps
// what a native or custom-format load asks for; with no ad server, a load ends by telling the
// listener it failed with the no-fill error (code 3), and no ad is handed to the loaded-callbacks.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ads2.NativeAdOptions;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final Map<String, NativeCustomFormatAd.OnCustomFormatAdLoadedListener> customFormats;
    private final AdListener adListener;
    private final NativeAdOptions nativeAdOptions;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.nativeAdListener = builder.nativeAdListener;
        this.customFormats = Collections.unmodifiableMap(new LinkedHashMap<>(builder.customFormats));
        this.adListener = builder.adListener;
        this.nativeAdOptions = builder.nativeAdOptions;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) throw new IllegalStateException("The ad unit ID must be set");
        NoFill.report(this, () -> adListener);
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private final Map<String, NativeCustomFormatAd.OnCustomFormatAdLoadedListener> customFormats = new LinkedHashMap<>();
        private AdListener adListener;
        private NativeAdOptions nativeAdOptions;

        public Builder(Context context, String adUnitId) {
            if (context == null) throw new NullPointerException("context cannot be null");
            // The context is only checked for null, not kept.
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder forCustomFormatAd(String customFormatId, NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener,
                NativeCustomFormatAd.OnCustomClickListener customClickListener) {
            // The click listener is dropped here, unlike Google Mobile Ads, which calls it when a
            // custom-format ad is clicked.
            customFormats.put(customFormatId, loadedListener);
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.nativeAdOptions = options;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
