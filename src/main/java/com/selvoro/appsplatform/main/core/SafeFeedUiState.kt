/*
 * Screen state: still loading, or a resolved feed content type.
 */
package com.selvoro.appsplatform.main.core

sealed class SafeFeedUiState {
    object Loading : SafeFeedUiState()
    data class Result(val type: SafeFeedType) : SafeFeedUiState()
}
