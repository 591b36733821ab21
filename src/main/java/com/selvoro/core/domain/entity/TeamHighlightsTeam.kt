/*
 * Immutable team record: abbreviation, nickname and gender are required, while the featured match
 * and badge URLs default to null.
 */
package com.selvoro.core.domain.entity

data class TeamHighlightsTeam(
    val abbreviation: String,
    val nickname: String,
    val popularName: String?,
    val featuredMatch: TeamHighlightsMatch? = null,
    val badgeSvgUrl: String? = null,
    val badgePngUrl: String? = null,
    val gender: GenderData,
)
