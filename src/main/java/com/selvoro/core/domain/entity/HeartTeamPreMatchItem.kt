/*
 * Holds one match's display data as an immutable value: both teams with ids, names and SVG and PNG
 * badges, the championship, broadcast flags, watch sources and URL, ads, plus a gender and
 * nickname.
 */
package com.selvoro.core.domain.entity

/**
 * As a data class, equality and copy() cover every constructor field, including the ads and the
 * watch-source list; popularName and moment are the only nullable fields.
 */
data class HeartTeamPreMatchItem(
    val gender: GenderData,
    val nickname: String,
    val popularName: String?,
    val date: String,
    val championshipName: String,
    val championshipBadge: String,
    val homeTeamId: Int,
    val homeTeamName: String,
    val homeTeamBadgeSvg: String,
    val homeTeamBadgePng: String,
    val awayTeamId: Int,
    val awayTeamName: String,
    val awayTeamBadgeSvg: String,
    val awayTeamBadgePng: String,
    val hasTransmissions: Boolean,
    val hasPreEventLink: Boolean,
    val liveWatchData: List<LiveWatchSources>,
    val transmissionUrl: String,
    val moment: String?,
    val ads: BannerAds,
    val matchId: Int,
    val championshipId: Int,
    val championshipSlug: String,
)
