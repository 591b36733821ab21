/*
 * Immutable home and away score with an optional nested penalty tally, all null by default.
 */
package com.selvoro.core.domain.entity

data class TeamHighlightsScoreboard(
    val home: Int? = null,
    val away: Int? = null,
    val penalty: TeamHighlightsScoreboardPenalty? = null
)
