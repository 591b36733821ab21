/*
 * Loads one pre-match item when created and exposes it as a read-only state flow, starting in a
 * loading state. Secondary-button clicks are routed through the shared singleton callback, so
 * setSecondaryButtonClick must run before onSecondaryButtonClick for a click to do anything.
 */
package com.selvoro.core.compose.ui.components.home.heartteam.prematch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.domain.usecase.heartTeamPreMatch.HeartTeamPreMatchUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HeartTeamPreMatchViewModel(
    private val heartTeamPreMatchUseCase: HeartTeamPreMatchUseCase,
    private val newAppThemeUseCase: NewAppThemeUseCase
) : ViewModel() {

    /**
     * Starts as loading so the UI can show progress before the init fetch completes.
     */
    private val _uiState: MutableStateFlow<HeartTeamPreMatchUiState> = MutableStateFlow(
        HeartTeamPreMatchUiState(
            isLoading = true
        )
    )
    val uiState: StateFlow<HeartTeamPreMatchUiState>
        get() = _uiState

    init {
        fetchData()
    }

    private fun fetchData() {
        viewModelScope.launch {
            val item = heartTeamPreMatchUseCase.getHeartTeamPreMatch()
            // Clears loading and stores the item in one atomic update, even when item is null.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    data = item
                )
            }
        }
    }

    fun getAppTheme(): Flow<String> = newAppThemeUseCase.getAppTheme()

    fun onSecondaryButtonClick() {
        HeartTeamPreMatchClickEvent.onSecondaryClickEvent()
    }

    /**
     * Overwrites any callback set earlier by any instance, since the holder is global.
     */
    fun setSecondaryButtonClick(event: () -> Unit) {
        HeartTeamPreMatchClickEvent.onSecondaryClickButton = event
    }
}
