/*
 * Holds loading and error flags plus team lists under string keys.
 */
package com.selvoro.transfermarket.data

data class EntitySelectionUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val entities: Map<String, List<TeamInfoEntity>> = linkedMapOf(),
)
