package com.selvoro.hometeams.presentation.view.components

import androidx.compose.runtime.Composable

import com.selvoro.hometeams.domain.entity.ChampionshipState

@Composable
internal fun TodayPill() {
    // The title, shields and scores are all preformatted strings that the pill shows as given.
    MatchInfoPill(
        title = "Amanhã tem",
        homeTeamShield = "",
        awayTeamShield = ""
    )
}

@Composable
internal fun ChampionshipPill() {
    // Position comes preformatted with its ordinal sign, and its state drives the trend indicator.
    ChampionshipInfoPill(
        badge = "",
        position = "18°",
        positionState = ChampionshipState.EQUAL
    )
}

@Composable
internal fun YesterdayPill() {
    // A 2–2 draw settled 4–3 on penalties.
    MatchInfoPill(
        title = "Ontem",
        homeTeamShield = "",
        awayTeamShield = "",
        homeScore = "2",
        awayScore = "2",
        homePenaltyScore = "4",
        awayPenaltyScore = "3"
    )
}
