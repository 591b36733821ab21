/*
 * States for a highlight area: hidden, loading, or loaded with one team card.
 */
package com.selvoro.schedule.ui

import com.selvoro.schedule.data.model.TeamCard

sealed interface HighlightUiState {

    data object Hidden : HighlightUiState

    data object Loading : HighlightUiState

    data class Success(
        val teamCard: TeamCard
    ) : HighlightUiState

}
