/*
 * Holds home and away scores as plain integers, for regular or penalty results.
 */
package com.selvoro.domain.entity

data class TeamHighlightsScoreboard(
    val home: Int,
    val away: Int,
)
