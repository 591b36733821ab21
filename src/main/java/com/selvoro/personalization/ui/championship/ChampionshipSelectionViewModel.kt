/*
 * Fetches championships through the use case and publishes the progress as a StateFlow that
 * ChampionshipSelection collects. The fetch starts in init, so loading begins as soon as the view
 * model is created. Each later loadChampionships call, such as an error retry, first resets the
 * state to Loading. It then ends in Result or Error, depending on which branch of the fold runs.
 * The state is changed only through the private setters.
 */
package com.selvoro.personalization.ui.championship

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvoro.core.domain.entity.personalization.Championship
import com.selvoro.core.domain.usecase.personalization.ChampionshipUseCase

import logging.Logger

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChampionshipSelectionViewModel(
    private val championshipUseCase: ChampionshipUseCase
) : ViewModel() {

    /**
     * Starting in Loading matches what init sets right away, so collectors never see a state
     * without meaning.
     */
    private val _uiState = MutableStateFlow<ChampionshipSelectionUiState>(ChampionshipSelectionUiState.Loading)
    val uiState: StateFlow<ChampionshipSelectionUiState>
        get() = _uiState

    init {
        loadChampionships()
    }

    private fun setChampionships(championshipList: List<Championship>) {
        _uiState.value = ChampionshipSelectionUiState.Result(championshipList)
    }

    private fun setError() {
        _uiState.value = ChampionshipSelectionUiState.Error
    }

    private fun setLoading() {
        _uiState.value = ChampionshipSelectionUiState.Loading
    }

    /**
     * Returns the launched Job so callers can wait on or cancel it; if two loads overlap,
     * whichever finishes last sets the state.
     */
    fun loadChampionships(): Job = viewModelScope.launch {
        setLoading()

        // The first lambda receives the fetched list and the second receives the failure.
        championshipUseCase.getChampionships().fold(
            { championships -> setChampionships(championships) },
            { error ->
                Logger.e(error)
                // The error is logged first, then Error shows the retry view.
                setError()
            }
        )
    }
}
