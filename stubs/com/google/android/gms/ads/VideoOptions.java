// Stand-in for the Google Mobile Ads VideoOptions (play-services-ads-api, which no registry serves):
// how a native video ad should start (muted, custom controls, click to expand).
package com.google.android.gms.ads;

/**
 * Unlike the real VideoOptions, which has getters for its three settings, this stub keeps them but
 * offers no way to read them back.
 */
public final class VideoOptions {
    private final boolean startMuted;
    private final boolean customControlsRequested;
    private final boolean clickToExpandRequested;

    private VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
        this.customControlsRequested = builder.customControlsRequested;
        this.clickToExpandRequested = builder.clickToExpandRequested;
    }

    public static final class Builder {
        private boolean startMuted = true;
        private boolean customControlsRequested;
        private boolean clickToExpandRequested;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public Builder setCustomControlsRequested(boolean customControlsRequested) {
            this.customControlsRequested = customControlsRequested;
            return this;
        }

        public Builder setClickToExpandRequested(boolean clickToExpandRequested) {
            this.clickToExpandRequested = clickToExpandRequested;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
