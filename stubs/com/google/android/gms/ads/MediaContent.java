// Stand-in for the Google Mobile Ads MediaContent (play-services-ads-api, which no registry serves):
// the media of a loaded native ad. No ad loads here, so nothing implements it.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();

    VideoController getVideoController();
}
