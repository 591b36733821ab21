/*
 * Holds a team's abbreviation and nickname, plus an optional featured match and badge URLs in two
 * formats.
 */
package com.selvoro.domain.entity

data class TeamHighlightsTeam(
    val abbreviation: String,
    val nickname: String,
    val featuredMatch: TeamHighlightsMatch? = null,
    val badgeSvgUrl: String? = null,
    val badgePngUrl: String? = null
)
