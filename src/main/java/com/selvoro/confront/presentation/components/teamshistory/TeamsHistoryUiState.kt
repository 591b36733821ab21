/*
 * Models what the teams-history card may draw: nothing yet, or prepared results and scouts.
 */
package com.selvoro.confront.presentation.components.teamshistory

sealed class TeamsHistoryUiState {
    object Idle : TeamsHistoryUiState()

    data class Success(
        val homeLatestGamesResults: List<MatchResultType>,
        val awayLatestGamesResults: List<MatchResultType>,
        val scouts: List<ScoutRowData>
    ) : TeamsHistoryUiState()
}
