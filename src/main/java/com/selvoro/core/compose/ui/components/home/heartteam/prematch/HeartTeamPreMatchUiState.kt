/*
 * Immutable pre-match screen state; data stays null while loading or when nothing was returned.
 */
package com.selvoro.core.compose.ui.components.home.heartteam.prematch

import com.selvoro.core.domain.entity.HeartTeamMatchItem

data class HeartTeamPreMatchUiState(
    val isLoading: Boolean = false,
    val data: HeartTeamMatchItem? = null
)
