/*
 * Every field is nullable and defaults to null, so Transmission() builds an instance with nothing
 * set.
 */
package com.selvoro.schedule.data.model

data class Transmission(
    val url: String? = null,
    val period: String? = null,
    val broadcastStatus: String? = null,
    val adsData: AdsData? = null,
    val featuredVideoId: Int? = null
)
