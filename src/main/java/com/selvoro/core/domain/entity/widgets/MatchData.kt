/*
 * Pairs both teams of one match with its scoreboard.
 */
package com.selvoro.core.domain.entity.widgets

data class MatchData(
    val homeTeam: TeamData,
    val awayTeam: TeamData,
    val scoreboard: Scoreboard
)
