/*
 * Immutable bundle of every value PlayerGAApi puts into one hit; customMetrics holds ordered
 * key-value pairs that are sent verbatim as extra query parameters.
 */
package com.selvoro.audiopubplayer.analytics.ga.data

import kotlin.Pair

data class PlayerGARequest(
    val hitType: String,
    val category: String,
    val action: String,
    val nonInteraction: String,
    val productName: String,
    val programTitle: String,
    val episodeTitle: String,
    val ua: String,
    val userAgent: String,
    val clientId: String,
    val customMetrics: List<Pair<String, String>>,
    val provider: String,
    val providerUserCode: String,
)
