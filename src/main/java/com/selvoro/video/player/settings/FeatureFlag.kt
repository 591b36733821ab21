/*
 * Enumerates the boolean feature flags and pairs each one with its key in the remote settings map.
 */
package com.selvoro.video.player.settings

/**
 * Every entry defaults to false, so a flag stays off until the map enables it.
 */
enum class FeatureFlag(val key: String, val defaultValue: Boolean) {
    VIDEO_ID_EASTER_EGG("video_id_easter_egg", false),
    NERD_STATS_EASTER_EGG("nerd_stats_easter_egg", false),
    DISABLE_BACKGROUND_PLAYBACK("disable_background_playback", false),
    LATENCY_EASTER_EGG("latency_easter_egg", false),
    ENABLE_FRAME_ADS("enable_frame_ads", false),
    ENABLE_FRAME_ADS_ANIMATION("enable_frame_ads_animation", false),
    ENABLE_DAI_POD_SERVING("enable_dai_pod_serving", false)
}
