// Stand-in for the Google Mobile Ads AdListener (play-services-ads-api, which no registry serves):
// the callbacks an ad view or loader reports to; each does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
