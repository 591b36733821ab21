package com.selvoro.video.player

import androidx.annotation.Keep

/***
 * Options to consume a content.
 */
@Keep
enum class PlayerOption(val value: String) {
    /**
     * Authorization token for content playback.
     */
    TOKEN("token"),
    /**
     * User's current latitude.
     */
    LATITUDE("latitude"),
    /**
     * User's current longitude.
     */
    LONGITUDE("longitude"),
    /**
     * User's payTV service provider code.
     */
    PAY_TV_SERVICE_PROVIDER("payTvServiceProvider"),
    /**
     * List of additional information to retrieve from message broker.
     * Possible values must be on [[VideoService]] to be available.
     */
    HORIZON_EXTRAS("horizonExtras"),
    /**
     * Custom ad unit represents the path to the ad unit for which ads are requested
     */
    AD_UNIT("adUnit"),
    /**
     * Custom custom data represents the custom data you would like to pass when requesting ads.
     */
    AD_CUSTOM_DATA("adCustomData"),
    /**
     * Custom ad creative profile for ad targeting on DFP.
     */
    AD_CREATIVE_PROFILE("adCreativeProfile"),
    /**
     * Sets the publisher provided identifier.
     */
    AD_PUBLISHER_PROVIDED_ID("adPublisherProvidedID"),
    /**
     * Custom data representing a map to be passed to DAI.
     */
    DAI_CUSTOM_DATA("daiCustomData"),
    /**
     * Disable ads
     */
    DISABLE_ADS("disableAds"),
    /**
     * CMS id and Account id to match adUnit, Placement and Account variables of the proper creative
     */
    AD_ACCOUNT("adAccount"),
    /**
     * AD_CMS and AD_PLACEMENT share the AD_ACCOUNT description above. Like every option here, they
     * are looked up in Options by their value string, as in options["adCms"].
     */
    AD_CMS("adCms"),
    AD_PLACEMENT("adPlacement"),
    /**
     * List of GA4 endpoint keys to be used.
     */
    GA4_ENDPOINT_KEYS("ga4EndpointKeys"),
    /**
     * List of GA4 event params to be used.
     */
    GA4_EVENT_PARAMS("ga4EventParams"),
    /**
     * List of GA4 default params to be used.
     */
    GA4_USER_PROPERTIES("ga4UserProperties"),
    /**
     * Sets a specific quality for the playback.
     *
     * [[QualityOption]]
     */
    VIDEO_QUALITY("videoQuality"),
    /**
     * Allows badged content.
     */
    ALLOW_RESTRICTED_CONTENT("allowRestrictedContent"),
    /**
     * If the content being loaded is live content.
     */
    IS_LIVE_CONTENT("isLiveContent"),
    /**
     * User identification.
     */
    GLOBO_ID("globoId"),
    /**
     * When true, it skips the recap at load time.
     */
    SKIP_RECAP("skipRecap"),
    /**
     * When true, enable back button on UI layout.
     */
    ENABLE_BACK_BUTTON("enableBackButton"),
    /**
     * A map with options that are applied when Player starts the MediaSession.
     *
     * [[MetadataOption]]
     */
    METADATA("metadata"),
    /**
     * When true, it disables the background playback
     */
    DISABLE_BACKGROUND_PLAYBACK("disableBackgroundPlayback"),
    /**
     * When true, it disables the picture in picture mode on Android O+
     */
    DISABLE_PICTURE_IN_PICTURE_MODE("disablePictureInPictureMode"),
    /**
     * When true, enable skip to previous action button on MediaSession.
     */
    ENABLE_ACTION_SKIP_TO_PREVIOUS("enableActionSkipToPrevious"),
    /**
     * When true, enable skip to next action button on MediaSession.
     */
    ENABLE_ACTION_SKIP_TO_NEXT("enableActionSkipToNext"),
    /**
     * When true, enable the Nerd Stats with video performance information.
     */
    ENABLE_NERD_STATS("enableNerdStats"),
    /**
     * When true, enables the Latency Plugin.
     */
    ENABLE_LATENCY_PLUGIN("enableLatencyPlugin"),
    /**
     * The disaster recovery mode, used to disable specific features.
     */
    DISASTER_RECOVERY_MODE("disasterRecoveryMode"),
    /*
     * When true, enables frame ads.
     */
    ENABLE_FRAME_ADS("enableFrameAds"),
    /*
      * When true, skips frame ad.
      */
    SKIP_FRAME_AD("skipFrameAd"),
    /**
     * YouboraFastDataConfig.
     */
    YOUBORA_FAST_DATA_CONFIG("youboraFastDataConfig"),
    /**
     * Whether to disable the UI of controls or not
     */
    UI_DISABLED("uiDisabled");

    /***
     * Represent the options to configure player media quality.
     */
    @Keep
    enum class QualityOption(val value: String) {
        /**
         * VIDEO_QUALITY expects one of these lowercase value strings, such as "max", not the
         * constant name.
         */
        LOW("low"), MID("mid"), HIGH("high"), MAX("max");
        /**
         * An empty companion still provides QualityOption.Companion as a receiver for extension
         * members.
         */
        companion object
    }

    /**
     * Options to set metadata according on user interface.
     */
    @Keep
    enum class MetadataOption(val value: String) {
        /**
         * These keys go inside the METADATA map. Their "md" prefix keeps them apart from the
         * top-level option names.
         */
        TITLE("mdTitle"),
        SECONDARY_TEXT("mdSecondaryText");
    }
}
