/*
 * A loading, error or success state, where success carries a market id.
 */
package com.selvoro.appsplatform.main.newhome.transfermarketblock.ui

interface TransferMarketUiState {
    data class Success(val marketId: String) : TransferMarketUiState
    data object Loading : TransferMarketUiState
    data object Error : TransferMarketUiState
}
