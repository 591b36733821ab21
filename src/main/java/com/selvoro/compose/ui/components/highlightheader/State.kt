/*
 * Holds the data a match highlight header draws: flags for the day and phase, the result, team
 * names, shield URLs, scores, penalty scores, start time and a transmission URL.
 */
package com.selvoro.compose.ui.components.highlightheader

import androidx.compose.ui.graphics.Color

/**
 * Only abbreviation, nickname and both team names lack defaults, so callers must pass them; every
 * other field falls back to false, zero, an empty moment, white or null.
 */
data class State(
    val isToday: Boolean = false,
    val isYesterday: Boolean = false,
    val isTomorrow: Boolean = false,
    val isRunning: Boolean = false,
    val isPreGame: Boolean = false,
    val isPostGame: Boolean = false,
    val isPostGameWinning: Boolean = false,
    val isPostGameLosing: Boolean = false,
    val isPostGameTied: Boolean = false,
    val moment: String = "",
    val colorTeam: Color = Color.White,
    val abbreviation: String,
    val nickname: String,
    val homeTeamName: String,
    val awayTeamName: String,
    val homeTeamShieldUrl: String? = null,
    val awayTeamShieldUrl: String? = null,
    val homeTeamScore: Int = 0,
    val awayTeamScore: Int = 0,
    val hasPenalty: Boolean = false,
    val homeTeamPenaltyScore: Int = 0,
    val awayTeamPenaltyScore: Int = 0,
    val matchStartTime: String? = null,
    val transmissionUrl: String? = null
)
