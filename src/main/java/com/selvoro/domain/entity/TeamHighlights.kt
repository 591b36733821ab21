/*
 * Plain holder of team highlights; every field except team has a default.
 */
package com.selvoro.domain.entity

data class TeamHighlights(
    val team: TeamHighlightsTeam,
    val primaryColor: String? = null,
    val myTeamId: Int = 0,
    val teamNews: List<TeamNews> = emptyList()
)
