/*
 * Immutable pair of home and away penalty values, both nullable and null when omitted.
 */
package com.selvoro.core.domain.entity

data class TeamHighlightsScoreboardPenalty(
    val home: Int? = null,
    val away: Int? = null
)
