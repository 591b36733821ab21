package com.selvoro.confront.domain.entity

/**
 * Either side may be null; championshipName defaults to an empty string.
 */
data class TeamsHistory(
    val championshipName: String? = "",
    val homeTeam: TeamHistory? = null,
    val awayTeam: TeamHistory? = null
)
