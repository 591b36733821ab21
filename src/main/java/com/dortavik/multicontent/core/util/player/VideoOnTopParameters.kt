package com.dortavik.multicontent.core.util.player

import com.selvoro.videocontent.VideoContentConfiguration

/**
 * What the host passes for the video played on top of an article: the user's token, whether the
 * video may play on mobile data, whether the overlay gets a close button, and the ad and metric
 * data, which have the same fields as the video screen's own.
 */
data class VideoOnTopParameters(
    val glbIdToken: String? = null,
    val enableVideoOnMobileData: Boolean? = null,
    val addCloseButton: Boolean = false,
    val commercial: VideoContentConfiguration.Commercial? = null,
    val metrics: VideoContentConfiguration.Metrics? = null,
)
