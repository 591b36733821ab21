package config

import analytics.ZalnozaPlayerAnalyticsOptions

/**
 * Settings of the shorts feed, set by the host screen and read by the view model, the player and
 * the share button.
 *
 * @param titleDescriptionDelay seconds after the video is ready before its title and description show.
 */
data class ShortzConfig(
    val enableAds: Boolean,
    val defaultAdsInterval: Int,
    val zalnozaAdUnitKey: String,
    val zalnozaAdAccountKey: String,
    val vertialVideoTemplateIds: List<String>,
    val zalnozaPlayerAnalyticsOptions: ZalnozaPlayerAnalyticsOptions?,
    val shareBaseUrl: String?,
    val progressBarColor: String,
    val refreshInterval: Long = 0L,
    val titleDescriptionDelay: Double = 2.5
)
