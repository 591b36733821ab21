/*
 * Holds the post-match card's loading flag and its match item, which is null when absent.
 */
package com.selvoro.core.compose.ui.components.home.heartteam.postmatch

import com.selvoro.core.domain.entity.HeartTeamMatchItem

data class HeartTeamPostMatchUiState(
    val isLoading: Boolean = false,
    val data: HeartTeamMatchItem? = null
)
