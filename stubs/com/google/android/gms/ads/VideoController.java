// Stand-in for the Google Mobile Ads VideoController (play-services-ads-api, which no registry
// serves): the playback controls of a native ad's video. No ad loads here, so there is no video to
// play, pause or mute (hasVideoContent is false) and no video end to report.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks callbacks;

    public void mute(boolean mute) {
    }

    public void play() {
    }

    public void pause() {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
