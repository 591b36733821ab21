/*
 * Holds one highlighted match: schedule strings, both teams, a required scoreboard, and an
 * optional penalty scoreboard, winner id and transmission link.
 */
package com.selvoro.domain.entity

data class TeamHighlightsMatch(
    val startDate: String?,
    val startHour: String?,
    val moment: String?,
    val homeTeam: TeamHighlightsTeamInfo?,
    val awayTeam: TeamHighlightsTeamInfo?,
    val scoreboard: TeamHighlightsScoreboard,
    val penaltyScoreboard: TeamHighlightsScoreboard? = null,
    val winnerTeamId: Int? = null,
    val transmissionUrl: String? = null,
)
