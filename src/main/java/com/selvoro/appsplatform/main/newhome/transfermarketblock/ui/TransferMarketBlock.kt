/*
 * Renders a home-screen block with a header and a transfer-market carousel, driven by a view
 * model's UI state. TransferMarketBlockRoute collects that state with lifecycle awareness and
 * hands it, along with the view-model callbacks, to the private TransferMarketBlock.
 * TransferMarketBlock draws only in the Success state. It keeps two pieces of local state: whether
 * the block overlaps the window, which triggers onView when it becomes true, and whether the
 * carousel has left its Loading state, which controls whether the header row is shown.
 */
package com.selvoro.appsplatform.main.newhome.transfermarketblock.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvoro.core.compose.extensions.bounds
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.ge.app.R
import app.team.model.Transaction2
import com.selvoro.transfermarket.presentation.TransferMarketCarouselState
import com.selvoro.transfermarket.presentation.view.TransferMarketCarouselRoute

@Composable
private fun TransferMarketBlock(
    state: TransferMarketUiState,
    modifier: Modifier = Modifier,
    onView: () -> Unit = {},
    onLiveClick: () -> Unit = {},
    onTransactionClick: (Int, String, Transaction2) -> Unit,
    isDark: Boolean = false,
) {
    val backgroundColor =
        if (isDark) Dark.backgroundSecondary else Light.backgroundSecondary
    val textColor =
        if (isDark) Dark.contentOnNeutralStronger else Light.contentOnNeutralStronger
    val iconColor =
        if (isDark) Dark.contentThemeStrongest else Light.contentThemeStrongest

    // Starts false, so onView cannot fire before the block is first placed; after that it is
    // recomputed on every layout pass.
    val isVisible = remember { mutableStateOf(false) }
    val isCarouselLoaded = remember { mutableStateOf(false) }

    // Keyed on isVisible, so the effect restarts only when visibility flips: each change from
    // false to true calls onView again (for example when scrolling away and back), while repeated
    // true values across layouts do not.
    LaunchedEffect(isVisible.value) {
        if (isVisible.value) {
            onView()
        }
    }

    when (state) {
        is TransferMarketUiState.Success -> {
            val context = LocalContext.current
            // The rectangle that bounds() derives from these display metrics is the reference area
            // for the overlap test below.
            val displayMetrics = context.resources.displayMetrics

            Column(
                modifier = modifier
                    .background(backgroundColor)
                    // Marks the block as visible while it intersects the screen bounds
                    .onGloballyPositioned {
                        isVisible.value =
                            displayMetrics.bounds().overlaps(it.boundsInWindow())
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(8.dp))

                // The header and its 16dp gap appear only after the carousel reports a state other
                // than Loading. Until then only the carousel and the outer 8dp spacers are drawn.
                if (isCarouselLoaded.value) {
                    Row(
                        modifier = Modifier
                            .semantics { contentDescription = "Vai e vem do mercado" }
                            .height(20.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Spacer(modifier = Modifier.width(12.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.ic_transfer_market),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .width(24.dp)
                                    .height(16.dp),
                            tint = iconColor,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // weight(1f) gives the title whatever row width is left after the 12dp
                        // spacer, the 24dp icon and the 8dp spacer.
                        Text(
                            text = "Vai e vem do mercado",
                            modifier = Modifier.weight(1f),
                            color = textColor,
                            fontSize = 16.sp,
                            fontFamily = GlobotipoFamily,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = (-1).sp,
                            lineHeight = 20.sp
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                }

                // The carousel receives only marketId and manages its own state. Through
                // onStateUpdate, any carousel state other than Loading sets isCarouselLoaded to
                // true, and going back to Loading hides the header again.
                TransferMarketCarouselRoute(
                    state.marketId,
                    onLiveClick = onLiveClick,
                    onTransactionClick = { position, marketUrl, transaction ->
                        onTransactionClick(position, marketUrl, transaction)
                    },
                    onStateUpdate = { carouselUiState ->
                        isCarouselLoaded.value =
                            carouselUiState !is TransferMarketCarouselState.Loading
                    },
                    isDark = isDark,
                )

                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        // Loading and Error draw nothing, so no onGloballyPositioned callback runs, isVisible
        // keeps its last value and onView is not triggered in these states.
        TransferMarketUiState.Loading -> {
        }

        TransferMarketUiState.Error -> {
        }
    }
}

@Composable
internal fun TransferMarketBlockRoute(
    viewModel: TransferMarketViewModel,
    modifier: Modifier = Modifier,
    isDark: Boolean = false,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // collectAsStateWithLifecycle collects only while the owner is at least STARTED, which is its
    // default minimum state, and keeps the last value otherwise.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(lifecycleOwner = lifecycleOwner)
    // Callbacks are passed as view-model method references, so transaction taps reach
    // onTransactionClick with their position, market URL and Transaction2 unchanged.
    TransferMarketBlock(
        state = uiState,
        modifier = modifier,
        onView = viewModel::onView,
        onLiveClick = viewModel::onLiveClick,
        onTransactionClick = viewModel::onTransactionClick,
        isDark = isDark,
    )
}

@Composable
@Preview
private fun TransferMarketBlockPreview() {
    // The preview uses only a marketId and keeps the default light theme and no-op onView and
    // onLiveClick; the carousel route decides what actually appears.
    TransferMarketBlock(
        state = TransferMarketUiState.Success(marketId = "1"),
        onTransactionClick = { _, _, _ -> },
    )
}
