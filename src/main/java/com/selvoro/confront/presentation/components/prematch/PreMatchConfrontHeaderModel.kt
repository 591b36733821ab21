/*
 * Bundles the text and badges for a pre-match confront header with the match period.
 */
package com.selvoro.confront.presentation.components.prematch

import com.selvoro.core.domain.entity.Period

/**
 * All fields except period default to an empty string, so only period must be supplied.
 */
data class PreMatchConfrontHeaderModel(
    val homeTeamName: String = "",
    val awayTeamName: String = "",
    val championshipName: String = "",
    val phaseName: String = "",
    val locationName: String = "",
    val homeBadge: String = "",
    val awayBadge: String = "",
    val period: Period
)
