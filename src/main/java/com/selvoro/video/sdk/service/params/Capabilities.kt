/*
 * Serializable model of the playback features a client reports, with each property written under
 * the snake_case JSON key from its SerialName.
 */
package com.selvoro.video.sdk.service.params

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * maxResolution and dynamicRange have no defaults, so callers must pass them even when null, while
 * lowLatency defaults to true.
 */
@Serializable
data class Capabilities(
    @SerialName("max_resolution")
    internal val maxResolution: VideoResolution?,
    @SerialName("dynamic_range")
    internal val dynamicRange: List<DynamicRange>?,
    @SerialName("low_latency")
    internal val lowLatency: Boolean = true,
    @SerialName("smart_mosaic")
    internal val smartMosaic: Boolean
) {
    /**
     * Only RES_4K and RES_8K carry SerialName, so they serialize as "4K" and "8K" instead of their
     * constant names.
     */
    @Serializable
    enum class VideoResolution(internal val value: String) {
        // Low definition
        LD("LD"),
        // Standard definition
        SD("SD"),
        // High definition
        HD("HD"),
        // FullHigh definition
        FHD("FHD"),
        // 4K
        @SerialName("4K")
        RES_4K("4K"),
        // 8K
        @SerialName("8K")
        RES_8K("8K");
    }

    @Serializable
    enum class DynamicRange(internal val value: String) {
        HDR10("HDR10")
    }
}
