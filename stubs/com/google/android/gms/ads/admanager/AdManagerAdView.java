// Stand-in for the Google Mobile Ads AdManagerAdView (play-services-ads-api, which no registry
// serves): a banner view that keeps its ad unit, sizes and listener. With no ad server it stays
// empty: a load ends by telling the listener (as the real view does, later on the main thread) that
// it failed with the no-fill error (code 3). After destroy() no report comes.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NoFill;

public final class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdSize[] adSizes = new AdSize[0];
    private AdListener adListener;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public AdManagerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) throw new IllegalStateException("The ad unit ID can only be set once on AdManagerAdView.");
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        if (adSizes == null || adSizes.length == 0) throw new IllegalArgumentException("The supported ad sizes must contain at least one valid ad size.");
        this.adSizes = adSizes.clone();
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (destroyed) return;
        if (adUnitId == null || adSizes.length == 0) throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        NoFill.report(this, () -> adListener);
    }

    public void destroy() {
        destroyed = true;
        NoFill.cancel(this);
    }
}
