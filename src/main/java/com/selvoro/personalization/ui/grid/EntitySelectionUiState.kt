/*
 * Screen state with loading and error flags and entities grouped under string keys.
 */
package com.selvoro.personalization.ui.grid

import com.selvoro.core.domain.entity.Entity

data class EntitySelectionUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val entities: Map<String, List<Entity>> = mutableMapOf()
)
