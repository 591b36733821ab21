/*
 * Holds an immutable set of native ad request settings, assembled through the nested Builder.
 * Callers chain setters on a Builder and then call build(), which passes the builder to the
 * private constructor. The constructor copies each of the nine values through the Builder's static
 * read accessors. Once built, an options object no longer reads from its builder, so later setter
 * calls affect only later build() results. VideoOptions stays null unless setVideoOptions is
 * called.
 */
package app.ads2;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    private final int mediaAspectRatio;
    private final int adChoicesPlacement;
    private final VideoOptions videoOptions;
    private final boolean returnUrlsForImageAssets;
    private final boolean requestMultipleImages;
    private final int preferredImageOrientation;
    private final boolean startMuted;
    private final boolean requestCustomMuteThisAd;
    private final int adChoicesStyle;

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }
    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }
    public VideoOptions getVideoOptions() {
        return videoOptions;
    }
    public boolean getReturnUrlsForImageAssets() {
        return returnUrlsForImageAssets;
    }
    public boolean getRequestMultipleImages() {
        return requestMultipleImages;
    }

    /**
     * These getters are marked final, but the class itself is final, so that adds no restriction.
     */
    public final int getPreferredImageOrientation() {
        return preferredImageOrientation;
    }

    public final boolean isStartMuted() {
        return startMuted;
    }

    public final boolean isRequestCustomMuteThisAd() {
        return requestCustomMuteThisAd;
    }

    public final int getAdChoicesStyle() {
        return adChoicesStyle;
    }

    /**
     * Takes a snapshot of the builder's current values. Each read only returns a field, so the
     * order of the reads has no effect on the result.
     */
    private NativeAdOptions(Builder builder) {
        this.requestMultipleImages = Builder.readRequestMultipleImages(builder);
        this.adChoicesPlacement = Builder.readAdChoicesPlacement(builder);
        this.returnUrlsForImageAssets = Builder.readReturnUrlsForImageAssets(builder);
        this.mediaAspectRatio = Builder.readMediaAspectRatio(builder);
        this.videoOptions = Builder.readVideoOptions(builder);
        this.requestCustomMuteThisAd = Builder.readRequestCustomMuteThisAd(builder);
        this.startMuted = Builder.readStartMuted(builder);
        this.preferredImageOrientation = Builder.readPreferredImageOrientation(builder);
        this.adChoicesStyle = Builder.readAdChoicesStyle(builder);
    }

    /**
     * If a setter is never called, these defaults are used: placement and orientation 0, aspect
     * ratio 1, AdChoices style 1, every boolean false, and no video options.
     */
    public static final class Builder {
        private boolean requestMultipleImages = false;
        private int adChoicesPlacement = 0;
        private boolean returnUrlsForImageAssets = false;
        private int mediaAspectRatio = 1;
        private VideoOptions videoOptions;
        private boolean requestCustomMuteThisAd = false;
        private boolean startMuted = false;
        private int preferredImageOrientation = 0;
        private int adChoicesStyle = 1;

        /**
         * The static read accessors exist for the NativeAdOptions constructor, which uses them to
         * pull the builder's private values one by one.
         */
        static int readMediaAspectRatio(NativeAdOptions.Builder builder) {
            return builder.mediaAspectRatio;
        }

        static int readPreferredImageOrientation(NativeAdOptions.Builder builder) {
            return builder.preferredImageOrientation;
        }

        static int readAdChoicesPlacement(NativeAdOptions.Builder builder) {
            return builder.adChoicesPlacement;
        }

        static VideoOptions readVideoOptions(NativeAdOptions.Builder builder) {
            return builder.videoOptions;
        }

        static boolean readStartMuted(NativeAdOptions.Builder builder) {
            return builder.startMuted;
        }

        static boolean readReturnUrlsForImageAssets(NativeAdOptions.Builder builder) {
            return builder.returnUrlsForImageAssets;
        }

        static boolean readRequestMultipleImages(NativeAdOptions.Builder builder) {
            return builder.requestMultipleImages;
        }

        static boolean readRequestCustomMuteThisAd(NativeAdOptions.Builder builder) {
            return builder.requestCustomMuteThisAd;
        }

        static int readAdChoicesStyle(NativeAdOptions.Builder builder) {
            return builder.adChoicesStyle;
        }

        /**
         * Each call returns a new, independent instance, so one builder can produce several
         * options objects with different settings between calls.
         */
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
        /**
         * Sets two values in one call: the orientation, which comes first, and the start-muted
         * flag. No other setter changes either of these fields.
         */
        public Builder setMuteAndImageOrientation(int preferredImageOrientation, boolean startMuted) {
            this.startMuted = startMuted;
            this.preferredImageOrientation = preferredImageOrientation;
            return this;
        }
        /**
         * Stores the value exactly as given, with no range check. The same is true of the other
         * int setters.
         */
        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }
        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }
        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            this.requestCustomMuteThisAd = requestCustomMuteThisAd;
            return this;
        }
        public Builder setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
            this.returnUrlsForImageAssets = returnUrlsForImageAssets;
            return this;
        }
        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }
        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        /**
         * Returns the same builder for chaining, like the other setters. It is the only setter
         * declared final.
         */
        public final Builder setAdChoicesStyle(int adChoicesStyle) {
            this.adChoicesStyle = adChoicesStyle;
            return this;
        }
    }

}
