/*
 * Immutable match record that ties the optional team and timing fields to the required watch
 * sources, transmission and scoreboard.
 */
package com.selvoro.core.domain.entity

/**
 * Only winnerTeamId has a default, so it may be omitted and stays null.
 */
data class TeamHighlightsMatch(
    val id: Int?,
    val startDate: String?,
    val startHour: String?,
    val moment: String?,
    val homeTeam: TeamHighlightsTeamInfo?,
    val awayTeam: TeamHighlightsTeamInfo?,
    val winnerTeamId: Int? = null,
    val liveWatchData: List<LiveWatchSources>,
    val transmission: EventTransmission,
    val phase: PhaseChampionship?,
    val teamHighlightsScoreboard: TeamHighlightsScoreboard
)
