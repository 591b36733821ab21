/*
 * Fetches transfer-market data by id and exposes the outcome as Idle, Success or Failure through
 * one StateFlow. Each call folds the use case's Result into a single state update.
 */
package com.selvoro.transfermarket.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.transfermarket.domain.TransferMarketUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class TransferMarketViewModel(
    private val useCase: TransferMarketUseCase
) : ViewModel() {

    /**
     * Stays Idle until the first result arrives, because no loading state is set while a fetch
     * runs.
     */
    private val _state = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = _state

    /**
     * Returns the launched Job so callers can cancel or join it. Overlapping calls each update the
     * state, so the last to finish wins.
     */
    fun getTransfermarketData(id: String): Job = viewModelScope.launch {
        useCase.getTransferMarketData(id).fold(
            onSuccess = { market ->
                _state.update { State.Success(market) }
            },
            onFailure = { error ->
                _state.update { State.Failure(error) }
            }
        )
    }
}
