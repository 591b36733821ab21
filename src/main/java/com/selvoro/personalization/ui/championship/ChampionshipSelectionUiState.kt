/*
 * Models the three states the championship screen can be in: loading, failed, or loaded with its
 * championship list.
 */
package com.selvoro.personalization.ui.championship

import com.selvoro.core.domain.entity.personalization.Championship

sealed class ChampionshipSelectionUiState {
    object Loading : ChampionshipSelectionUiState()
    object Error : ChampionshipSelectionUiState()
    data class Result(val championships: List<Championship>) : ChampionshipSelectionUiState()
}
