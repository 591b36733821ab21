// Stand-in for the Google Mobile Ads NetworkExtras (play-services-ads-api, which no registry serves):
// the marker type of extras meant for one mediation network.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
