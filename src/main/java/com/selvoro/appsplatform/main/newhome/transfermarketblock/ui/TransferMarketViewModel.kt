/*
 * Holds the UI state of a transfer-market block and turns its view and click events into tracking
 * calls and navigation. The state starts as Loading. Construction then replaces it with Success,
 * carrying a market id read from remote config. A transaction click builds a URL carrying the
 * transaction id, tracks a 1-based position and then navigates.
 */
package com.selvoro.appsplatform.main.newhome.transfermarketblock.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel

import com.selvoro.appsplatform.main.newhome.transfermarketblock.ui.tracking.TransferMarketBlockTracking
import com.selvoro.core.navigation.navigator.Navigator
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import app.team.model.Transaction2

private const val TRANSFER_MARKET_ID_REMOTE_KEY = "transfer_market_id"

internal class TransferMarketViewModel(
    private val remoteConfig: FirebaseRemoteConfig,
    private val navigator: Navigator,
    private val transferMarketBlockTracking: TransferMarketBlockTracking,
) : ViewModel() {

    /**
     * No code in this class ever sets Error.
     */
    private val _uiState = MutableStateFlow<TransferMarketUiState>(TransferMarketUiState.Loading)
    val uiState: StateFlow<TransferMarketUiState> = _uiState

    init {
        fetchData()
    }

    fun onLiveClick() {
    }

    fun onView() {
        transferMarketBlockTracking.trackView()
    }

    fun onTransactionClick(position: Int, marketUrl: String, transaction: Transaction2) {
        // For example, marketUrl "m" and transaction id "abc" give "m?uuid=abc".
        val url = "${marketUrl}?uuid=${transaction.id}"
        val bundle = bundleOf("EXTRA_TRANSFER_MARKET_TRANSACTION" to transaction.id)

        // Callers pass a zero-based position, which is tracked as 1-based, so 0 becomes 1.
        // Tracking runs before navigation.
        transferMarketBlockTracking.trackTransferMarketItemClick(
            position + 1,
            transaction,
            url,
        )

        navigator.navigateTo(
            url,
            bundle,
        )
    }

    /**
     * The value is read synchronously from whatever remote config currently holds, since nothing
     * here fetches or activates it.
     */
    private fun fetchData() {
        val marketId = remoteConfig.getString(TRANSFER_MARKET_ID_REMOTE_KEY)
        val successState = TransferMarketUiState.Success(marketId = marketId)
        _uiState.value = successState
    }
}
