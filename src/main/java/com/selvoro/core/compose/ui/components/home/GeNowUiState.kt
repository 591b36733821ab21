/*
 * Immutable screen state for the live-events home card: loading flag, events and card style.
 */
package com.selvoro.core.compose.ui.components.home

import com.selvoro.core.domain.entity.LiveEvent

data class GeNowUiState(
    val isLoading: Boolean = false,
    val data: List<LiveEvent> = listOf(),
    val useColoredCard: Boolean = false
)
