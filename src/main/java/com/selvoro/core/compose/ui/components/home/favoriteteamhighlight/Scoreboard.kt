/*
 * Lays out a two-team score as a vertical stack. Each team's name, shield, score and optional
 * penalty score go to its own ScoreboardTeamRow, while both rows share the live and finished flags
 * and the two colors unchanged.
 */
package com.selvoro.core.compose.ui.components.home.favoriteteamhighlight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Placar empilhado: uma [ScoreboardTeamRow] para o mandante e outra para o
 * visitante, ambas com os mesmos flags e cores.
 */
@Composable
fun Scoreboard(
    homeTeamName: String,
    homeTeamShieldUrl: String,
    homeTeamScore: Int,
    homeTeamPenaltyScore: Int? = null,
    awayTeamName: String,
    awayShieldUrl: String,
    awayTeamScore: Int,
    awayTeamPenaltyScore: Int? = null,
    isLive: Boolean = false,
    isFinished: Boolean = false,
    modifier: Modifier = Modifier,
    teamColor: Color? = null,
    accentColor: Color? = null,
) {
    // The caller's modifier applies only to this column, with fillMaxWidth chained after it, and
    // the rows sit 4dp apart.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Arguments bind by position, so their order must match ScoreboardTeamRow's parameter
        // order. Each row gets a plain Modifier instead of the caller's.
        ScoreboardTeamRow(
            homeTeamName,
            homeTeamShieldUrl,
            homeTeamScore,
            homeTeamPenaltyScore,
            isLive,
            isFinished,
            Modifier,
            teamColor,
            accentColor,
        )
        // Same slots as the home row, filled with the away team's values, and a null penalty score
        // is passed through as it is.
        ScoreboardTeamRow(
            awayTeamName,
            awayShieldUrl,
            awayTeamScore,
            awayTeamPenaltyScore,
            isLive,
            isFinished,
            Modifier,
            teamColor,
            accentColor,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ScoreboardPreview() {
    // Leaves the other parameters at their defaults: no penalty scores, not live, not finished, no
    // colors.
    Scoreboard(
        homeTeamName = "Flamengo",
        homeTeamShieldUrl = "",
        homeTeamScore = 3,
        awayTeamName = "Grêmio",
        awayShieldUrl = "",
        awayTeamScore = 0,
    )
}
