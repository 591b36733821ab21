/*
 * Groups one team's standings, statistics and recent match results.
 */
package com.selvoro.confront.domain.entity

data class TeamHistory(
    val standings: List<Standings>,
    val statistics: List<Statistic>,
    val lastMatchesResults: List<MatchResult>
)
