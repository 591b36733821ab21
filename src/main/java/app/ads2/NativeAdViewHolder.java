/*
 * Wraps a single NativeAdView in a public field that is set once at construction.
 */
package app.ads2;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewHolder {
    public final NativeAdView nativeAdView;

    public NativeAdViewHolder(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }
}
