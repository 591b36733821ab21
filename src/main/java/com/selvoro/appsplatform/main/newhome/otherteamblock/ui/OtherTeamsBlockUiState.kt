/*
 * Pairs a loading flag with team items; defaults are not loading, empty.
 */
package com.selvoro.appsplatform.main.newhome.otherteamblock.ui

import com.selvoro.appsplatform.main.newhome.otherteamblock.domain.OtherTeamItem

data class OtherTeamsBlockUiState(
    val isLoading: Boolean = false,
    val data: List<OtherTeamItem> = emptyList()
)
