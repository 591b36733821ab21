/*
 * Closed set of grid states: loading, error, or success carrying the loaded entity list.
 */
package com.selvoro.personalization.ui.grid

import com.selvoro.core.domain.entity.Entity

sealed class SportSelectionUiState {
    object Loading : SportSelectionUiState()
    data class Success(val entities: List<Entity>) : SportSelectionUiState()
    object Error : SportSelectionUiState()
}
