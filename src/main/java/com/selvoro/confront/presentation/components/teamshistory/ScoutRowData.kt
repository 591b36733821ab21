/*
 * Holds one row's name plus home and away scout values, each with an advantage flag.
 */
package com.selvoro.confront.presentation.components.teamshistory

data class ScoutRowData(
    val name: String,
    val homeScout: String,
    val awayScout: String,
    val homeIsAdvantage: Boolean,
    val awayIsAdvantage: Boolean,
)
