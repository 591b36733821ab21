/*
 * Nests the version, poolingFrequency and frame-ad settings, with every Long duration in
 * milliseconds as produced by S3ResponseAdapter.
 */
package com.selvoro.video.player.plugin.background.framead.data

data class S3Response(
    val version: String,
    val poolingFrequency: Long,
    val frameAds: FrameAds
) {
    data class FrameAds(
        val adDisplayDuration: Long,
        val adFrequencySettings: AdFrequencySettings
    ) {
        data class AdFrequencySettings(
            val recurringAdInterval: Long,
            val adDisplayTimeSlots: List<AdDisplayTimeSlot>
        ) {
            /**
             * date and provider are nullable because the adapter reads them as optional keys.
             */
            data class AdDisplayTimeSlot(
                val date: String?,
                val start: String,
                val end: String,
                val provider: String?
            )
        }
    }
}
