/*
 * Immutable snapshot of a penalty shootout: both teams, the penalties as TrItem entries, each
 * side's penalty goal tally, and the period.
 */
package com.selvoro.confront.model

import com.selvoro.confront.domain.entity.Team
import com.selvoro.core.domain.entity.Period

data class ConfrontPenaltiesItemModel(
    val homeTeam: Team,
    val awayTeam: Team,
    val penalties: List<TrItem>,
    val homePenaltyGoals: Int,
    val awayPenaltyGoals: Int,
    val firstPenaltyTeamId: Int?,
    val period: Period,
)
