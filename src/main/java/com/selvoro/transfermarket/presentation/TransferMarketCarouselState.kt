/*
 * Holds the four states of the transfer market carousel. Only Success carries data: the market URL
 * and the transactions to show.
 */
package com.selvoro.transfermarket.presentation

import app.team.model.Transaction2

sealed interface TransferMarketCarouselState {
    data object Loading : TransferMarketCarouselState
    data object Error : TransferMarketCarouselState
    data class Success(val marketUrl: String, val transactions: List<Transaction2>) : TransferMarketCarouselState
    data object EmptyState : TransferMarketCarouselState
}
