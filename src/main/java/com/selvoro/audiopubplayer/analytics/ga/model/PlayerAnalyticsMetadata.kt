/*
 * Groups the descriptive texts for a product and episode; productUAs alone may be null.
 */
package com.selvoro.audiopubplayer.analytics.ga.model

data class PlayerAnalyticsMetadata(
    val productName: String,
    val programTitle: String,
    val episodeTitle: String,
    val productUAs: List<String>?,
    val provider: String,
    val providerUserCode: String,
)
