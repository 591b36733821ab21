/*
 * Shows a horizontal carousel of market transactions, driven by a view model taken from Koin. The
 * public route collects the view model's UI state with lifecycle awareness, requests data once for
 * the given market and limit, passes each new state to the caller, and hands the state to a
 * private renderer. The renderer shows a skeleton while loading, the carousel on success, and
 * nothing on error or empty state.
 */
package com.selvoro.transfermarket.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.globoui.components.organism.TransferCarousel
import com.selvoro.globoui.components.organism.TransferCarouselSkeleton
import com.selvoro.transfermarket.extension.toTouchPointState
import com.selvoro.transfermarket.presentation.TransferMarketCarouselState
import com.selvoro.transfermarket.presentation.viewmodel.TransferMarketCarouselViewModel

import app.team.model.Transaction2

import org.koin.java.KoinJavaComponent

private const val DEFAULT_TRANSACTION_LIMIT = 10

/**
 * Resolved once at file level, so every use of the route in the process shares this one view model
 * instance and its state.
 */
private val viewModel = KoinJavaComponent.getKoin().get<TransferMarketCarouselViewModel>()

@Composable
public fun TransferMarketCarouselRoute(
    marketId: String,
    onLiveClick: () -> Unit,
    onTransactionClick: (Int, String, Transaction2) -> Unit,
    modifier: Modifier = Modifier,
    transactionLimit: Int = DEFAULT_TRANSACTION_LIMIT,
    onStateUpdate: (TransferMarketCarouselState) -> Unit = {},
    isDark: Boolean = false
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Fetches only once, on the first composition
    LaunchedEffect(Unit) {
        // Later recompositions with a different marketId or transactionLimit do not trigger
        // another fetch, because the key never changes.
        viewModel.fetchTransferMarket(marketId, transactionLimit)
    }

    // Restarts whenever state changes by equality, so the callback receives each distinct state,
    // including the initial one.
    LaunchedEffect(state) {
        onStateUpdate(state)
    }

    TransferMarketCarousel(
        state = state,
        modifier = modifier,
        isDark = isDark,
        onLiveClick = onLiveClick,
        onTransactionClick = onTransactionClick
    )
}

@Composable
private fun TransferMarketCarousel(
    state: TransferMarketCarouselState,
    onLiveClick: () -> Unit,
    onTransactionClick: (Int, String, Transaction2) -> Unit,
    modifier: Modifier = Modifier,
    isDark: Boolean = false,
) {
    when (state) {
        TransferMarketCarouselState.Loading ->
            TransferCarouselSkeleton(
                modifier
                    .padding(start = 12.dp)
                    .padding(vertical = 8.dp),
            )

        is TransferMarketCarouselState.Success -> {
            val carouselBackgroundColor = if (isDark) Dark.surfaceNeutralLighter else Light.surfaceNeutralLighter
            // Transactions whose conversion returns null are dropped, so the carousel can show
            // fewer items than state.transactions holds.
            val transactionEvents = state.transactions
                .mapNotNull { it.toTouchPointState() }

            TransferCarousel(
                transactionEvents,
                onLiveClick,
                { index, transactionId ->
                    val transaction = state.transactions.find { it.id == transactionId }
                    // The carousel reports only an index and an id, so the full transaction is
                    // looked up again by id, and a click whose id matches nothing is ignored.
                    transaction?.let {
                        onTransactionClick.invoke(index, state.marketUrl, transaction)
                    }
                },
                modifier,
                carouselBackgroundColor,
                isDark
            )
        }

        // Error and empty states emit no UI at all.
        TransferMarketCarouselState.Error -> Unit
        TransferMarketCarouselState.EmptyState -> Unit
    }
}

@Composable
@Preview
private fun TransferMarketCarouselPreview() {
    // Uses the default limit and the light theme.
    TransferMarketCarouselRoute(
        marketId = "2d529951-face-42e7-8a5f-f39bf050c3cb",
        onLiveClick = {},
        onTransactionClick = { _, _, _ -> }
    )
}
