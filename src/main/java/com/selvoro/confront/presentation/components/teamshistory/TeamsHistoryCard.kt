/*
 * Renders the pre-match comparison card. It hands the given TeamsHistory to a view model once,
 * then draws a header straight from the raw input. After the view model reports Success, it also
 * draws both teams' recent results and a list of scout rows built from that state. The header
 * never waits for the view model, while every other section depends on the collected state. A
 * preview composable feeds in sample data for both teams.
 */
package com.selvoro.confront.presentation.components.teamshistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selvoro.confront.domain.entity.MatchResult
import com.selvoro.confront.domain.entity.Standings
import com.selvoro.confront.domain.entity.StandingsType
import com.selvoro.confront.domain.entity.Statistic
import com.selvoro.confront.domain.entity.StatisticType
import com.selvoro.confront.domain.entity.TeamHistory
import com.selvoro.confront.domain.entity.TeamsHistory
import com.selvoro.confront.presentation.components.ConfrontCard
import com.selvoro.core.compose.ui.theme.OffWhite

/**
 * The default view model is remembered for this call site, so recompositions reuse the same
 * instance; callers may pass their own instead.
 */
@Composable
fun TeamsHistoryCard(
    viewModel: TeamsHistoryViewModel = remember { TeamsHistoryViewModel() },
    homeTeamShieldUrl: String = "",
    awayTeamShieldUrl: String = "",
    teamsHistory: TeamsHistory
) {
    // Collection follows the lifecycle and pauses below STARTED. Because state is a delegated
    // property, Kotlin cannot smart-cast it, which is why the checks below use explicit casts.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The Unit key makes this run only when the card enters composition, so a later teamsHistory
    // argument is not sent to the view model unless the card leaves and re-enters.
    LaunchedEffect(Unit) {
        viewModel.setTeamsHistory(teamsHistory)
    }
    ConfrontCard(
        title = "Como chegam"
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null championship name shows as an empty title rather than failing.
            Header(
                title = teamsHistory.championshipName ?: "",
                leftImageUrl = homeTeamShieldUrl,
                rightImageUrl = awayTeamShieldUrl
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Until Success arrives, for example while Idle, only the header and spacer appear.
            if (state is TeamsHistoryUiState.Success) {
                LatestGames(
                    (state as TeamsHistoryUiState.Success).homeLatestGamesResults,
                    (state as TeamsHistoryUiState.Success).awayLatestGamesResults
                )
                Divider(thickness = 1.dp, color = OffWhite)
            }
            if (state is TeamsHistoryUiState.Success) {
                val scouts = (state as TeamsHistoryUiState.Success).scouts
                // Rows render in list order. isLast compares each row with the final element by
                // equality, and an empty list renders nothing here.
                scouts.forEach { data ->
                    ScoutRow(
                        data.name,
                        data.homeScout,
                        data.awayScout,
                        data.homeIsAdvantage,
                        data.awayIsAdvantage,
                        isLast = data == scouts.last()
                    )
                }
            }
        }
    }
}

/**
 * Both sample teams supply five recent results and three statistics. No view model is passed, so
 * the remembered default processes the data.
 */
@Composable
@Preview
fun TeamsHistoryCardPreview() {
    TeamsHistoryCard(
        homeTeamShieldUrl = "",
        awayTeamShieldUrl = "",
        teamsHistory = TeamsHistory(
            championshipName = "Brasileirão Série A 2023",
            homeTeam = TeamHistory(
                standings = listOf(
                    Standings(StandingsType.POSITION, 1),
                    Standings(StandingsType.POINTS, 32)
                ),
                statistics = listOf(
                    Statistic(StatisticType.CORNER_KICK, 4.0),
                    Statistic(StatisticType.YELLOW_CARD, 1.2),
                    Statistic(StatisticType.EXPULSION, 2.8)
                ),
                lastMatchesResults = listOf(
                    MatchResult.DRAW,
                    MatchResult.VICTORY,
                    MatchResult.DEFEAT,
                    MatchResult.VICTORY,
                    MatchResult.DRAW
                )
            ),
            awayTeam = TeamHistory(
                standings = listOf(
                    Standings(StandingsType.POSITION, 4),
                    Standings(StandingsType.POINTS, 28)
                ),
                statistics = listOf(
                    Statistic(StatisticType.CORNER_KICK, 2.0),
                    Statistic(StatisticType.YELLOW_CARD, 3.9),
                    Statistic(StatisticType.EXPULSION, 3.5)
                ),
                lastMatchesResults = listOf(
                    MatchResult.VICTORY,
                    MatchResult.VICTORY,
                    MatchResult.DRAW,
                    MatchResult.DEFEAT,
                    MatchResult.VICTORY
                )
            )
        )

    )
}
