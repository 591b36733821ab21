/*
 * Loads transfer-market transactions for a carousel and turns the outcome into one of four states:
 * Loading, EmptyState, Success or Error. fetchTransferMarket sets the state to Loading and
 * launches the use case in viewModelScope. It then maps the returned Result into the state that
 * uiState exposes.
 */
package com.selvoro.transfermarket.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvoro.transfermarket.domain.GetTransferMarketTouchpointUseCase
import com.selvoro.transfermarket.presentation.TransferMarketCarouselState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class TransferMarketCarouselViewModel(
    private val getTransferMarketTouchpoint: GetTransferMarketTouchpointUseCase
) : ViewModel() {

    private val _uiState: MutableStateFlow<TransferMarketCarouselState> =
        MutableStateFlow(TransferMarketCarouselState.Loading)

    fun fetchTransferMarket(marketId: String, transactionLimit: Int) {
        // Resets to Loading before each fetch, so an earlier Success, EmptyState or Error is not
        // shown while the new request runs.
        _uiState.update { TransferMarketCarouselState.Loading }

        viewModelScope.launch {
            // marketId is passed as teamId and transactionLimit as yearId.
            val transferMarketTouchpoint = getTransferMarketTouchpoint(
                teamId = marketId,
                yearId = transactionLimit
            )

            transferMarketTouchpoint.onSuccess { transferMarketModel ->
                val transactions = transferMarketModel.transactions

                // A null list and an empty list both give EmptyState. Only a non-empty list gives
                // Success, and a null url becomes an empty string.
                when {
                    transactions == null -> {
                        _uiState.update { TransferMarketCarouselState.EmptyState }
                    }
                    transactions.isEmpty() -> {
                        _uiState.update { TransferMarketCarouselState.EmptyState }
                    }
                    else -> {
                        _uiState.update {
                            TransferMarketCarouselState.Success(
                                marketUrl = transferMarketModel.url.orEmpty(),
                                transactions = transactions
                            )
                        }
                    }
                }
            }

            when {
                // Any failed Result maps to Error. A successful Result carries no exception, so
                // the state set above stays in place.
                transferMarketTouchpoint.exceptionOrNull() != null -> {
                    _uiState.update { TransferMarketCarouselState.Error }
                }
            }
        }
    }

    val uiState: StateFlow<TransferMarketCarouselState>
        get() = _uiState
}
