/*
 * Only team is required; colour, id and news default to null, 0 and empty.
 */
package com.selvoro.core.domain.entity

data class TeamHighlights(
    val team: TeamHighlightsTeam,
    val primaryColor: String? = null,
    val myTeamId: Int = 0,
    val teamNews: List<TeamNews> = emptyList()
)
