/*
 * Identifies one side of a match by id and popular name, with optional badge URLs.
 */
package com.selvoro.domain.entity

data class TeamHighlightsTeamInfo(
    val id: Int,
    val popularName: String,
    val badgeSvgUrl: String? = null,
    val badgePngUrl: String? = null,
)
