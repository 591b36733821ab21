/*
 * Holds an event transmission; only the pre-event flag and banner ads must be given.
 */
package com.selvoro.core.domain.entity

data class EventTransmission(
    val id: String? = null,
    val title: String? = null,
    val hasPreEvent: Boolean,
    val bannerAds: BannerAds,
    val url: String? = null,
    val featuredVideo: TeamHighlightsFeaturedVideo? = null
)
