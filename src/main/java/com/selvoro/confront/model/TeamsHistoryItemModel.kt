/*
 * Bundles the two teams' shield URLs with their TeamsHistory and the Period it belongs to.
 */
package com.selvoro.confront.model

import com.selvoro.confront.domain.entity.TeamsHistory
import com.selvoro.core.domain.entity.Period

data class TeamsHistoryItemModel(
    val homeTeamShieldUrl: String,
    val awayTeamShieldUrl: String,
    val teamsHistory: TeamsHistory,
    val period: Period,
)
