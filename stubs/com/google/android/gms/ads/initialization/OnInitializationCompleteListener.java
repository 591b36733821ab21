// Stand-in for the Google Mobile Ads OnInitializationCompleteListener (play-services-ads-api, which
// no registry serves): told when MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
