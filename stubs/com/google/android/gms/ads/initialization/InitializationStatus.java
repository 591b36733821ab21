// Stand-in for the Google Mobile Ads InitializationStatus (play-services-ads-api, which no registry
// serves): what MobileAds.initialize hands its listener; no caller reads it.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
