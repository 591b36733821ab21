/*
 * Bundles the text for a pre-match date header: team abbreviations, badges, date, weekday, hour
 * and status.
 */
package com.selvoro.confront.presentation.components.prematch

/**
 * All fields default to an empty string, so an instance can be built with no arguments.
 */
data class PreMatchDateHeaderModel(
    val homeTeamNameAbbreviation: String = "",
    val awayTeamNameAbbreviation: String = "",
    val homeTeamBadge: String = "",
    val awayTeamBadge: String = "",
    val date: String = "",
    val dayOfWeek: String = "",
    val hour: String = "",
    val status: String = ""
)
