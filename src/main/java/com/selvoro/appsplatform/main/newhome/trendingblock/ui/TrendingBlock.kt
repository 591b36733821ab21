/*
 * Shows a trending-news block: a shimmer while loading, or, once data exists, a header, one
 * highlighted item, an optional rail of news items, an ad banner and a bottom spacer.
 * TrendingBlockRoute collects TrendingViewModel state with lifecycle awareness, calls reload when
 * reloadKey changes and routes every click and the view event back to the view model. The block
 * tracks its own on-screen visibility and calls onView whenever that visibility turns true, so
 * visibility is measured inside the UI rather than by the caller.
 */
package com.selvoro.appsplatform.main.newhome.trendingblock.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selvoro.core.compose.extensions.bounds
import com.selvoro.core.compose.ui.components.advertising.AdBanner
import com.selvoro.core.compose.ui.components.advertising.AdItem
import com.selvoro.core.compose.ui.components.advertising.AdvertisingData
import com.selvoro.core.compose.ui.components.home.trendings.LatestNewsRail
import com.selvoro.core.compose.ui.components.home.trendings.NewsHighlightItem
import com.selvoro.core.compose.ui.components.home.trendings.NewsHighlightShimmer
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.data.features.newhome.model.HighlightItemModel
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.entity.EnumBlock
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem

@Composable
@Suppress("LongMethod")
fun TrendingBlock(
    uiState: TrendingUiState,
    onHighlightClick: (HighLightItem) -> Unit = {},
    onRailsItemClick: (Item, Int) -> Unit = { _, _ -> },
    onHeaderClick: (String) -> Unit = {},
    onSeeMoreCardClick: (String) -> Unit = {},
    onView: () -> Unit = {},
    modifier: Modifier = Modifier,
    dark: Boolean = false,
) {
    // Both colours follow the dark flag: the background paints the Column, and the content colour
    // tints the header accent and the rail titles.
    val backgroundColor = if (dark) Dark.backgroundSecondary else Light.backgroundSecondary
    val contentColor = if (dark) Dark.contentThemeStrongest else Light.contentThemeStrongest

    // Remembered across recompositions and starts false, so onView is not called until the first
    // layout pass finds the block overlapping the screen.
    var isVisible by remember { mutableStateOf(false) }
    // Keyed on isVisible, so the effect restarts on every change and fires onView on each
    // false-to-true change, for example when the block scrolls out of view and then back in.
    LaunchedEffect(isVisible) {
        if (isVisible) onView()
    }

    when {
        // Loading takes precedence: if data is also present, only the shimmer is shown, and when
        // neither case matches nothing is emitted.
        uiState.isLoading ->
            NewsHighlightShimmer(
                modifier = modifier.padding(
                    horizontal = 12.dp,
                    vertical = 8.dp
                ),
                dark = dark
            )

        uiState.data != null -> {
            // Read during composition and captured by the positioning lambda, which compares the
            // rectangle from bounds() with the Column's window bounds on every layout pass.
            val displayMetrics = LocalContext.current.resources.displayMetrics
            Column(
                modifier = modifier
                    .background(backgroundColor)
                    .padding(vertical = 8.dp)
                    // Visible when the block's window bounds overlap the screen bounds
                    .onGloballyPositioned { coordinates ->
                        isVisible = displayMetrics.bounds().overlaps(coordinates.boundsInWindow())
                    }
            ) {
                // The header click does nothing when urlNews is null, and the same rule applies to
                // the rail's see-more card below.
                TrendingHeader(
                    onClick = { uiState.data.urlNews?.let { onHeaderClick(it) } },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    isDarkTheme = dark,
                    accentColor = contentColor
                )
                Spacer(modifier = Modifier.height(8.dp))

                // Rebuilt on each recomposition; the same instance is shown and passed to
                // onHighlightClick, so the click reports exactly what was drawn.
                val highlight = HighLightItem(uiState.data.trendingVideoItem)

                NewsHighlightItem(
                    item = highlight,
                    modifier = Modifier.padding(horizontal = 12.dp),
                    dark = dark,
                    onClick = { onHighlightClick(highlight) },
                )

                // The rail is skipped only when listNews is null; an empty list is still passed to
                // LatestNewsRail.
                uiState.data.listNews?.let { list ->
                    LatestNewsRail(
                        list = list,
                        block = EnumBlock.TRENDING,
                        titleColor = contentColor,
                        dark = dark,
                        onClick = { item, position -> onRailsItemClick(item, position) },
                        onTrackingClick = { uiState.data.urlNews?.let { onSeeMoreCardClick(it) } }
                    )
                }
            }

            // The ad is built only in the data branch, so no banner appears while loading. It is
            // emitted after the Column as a sibling, outside the background, padding and
            // visibility tracking, and without the caller's modifier.
            val data = AdvertisingData(
                adCustomData = hashMapOf(
                    "tvg_pos" to "HOME1_M",
                    "tipo_pagina" to "home",
                    "tvg_pgName" to "index",
                    "tvg_url" to "https://sports.example/",
                    "tvg_cma" to "sportsportal",
                    "tvg_pgStr" to "sportsportal",
                    "ambient" to "app"
                ),
                adAccountID = "YOUR_AD_UNIT_ID",
                adCmsID = "YOUR_TARGETING_ID",
                adUnit = "tvg_Sports.Home"
            )
            AdBanner(
                adItem =
                    AdItem(
                        advertisingData = data
                    )
            )

            // Adds 16 dp of space below the banner, and it likewise appears only in the data
            // branch.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Renders the data branch in dark mode with one rail item; no urlNews is passed, so header and
 * see-more clicks depend on that field's default.
 */
@Preview
@Composable
private fun TrendingBlockPreview() {
    TrendingBlock(
        uiState = TrendingUiState(
            data = HighlightItemModel(
                trendingVideoItem = Item(
                    title = "Título do vídeo",
                    url = "https://news.example",
                    image = Item.Image(url = "https://images.example/1.jpg"),
                    video = Item.Video(id = 1, url = "https://video.example")
                ),
                listNews = listOf(
                    Item(
                        title = "Título da notícia",
                        url = "https://news.example",
                        image = Item.Image(url = "https://images.example/2.jpg")
                    )
                )
            )
        ),
        dark = true
    )
}

@Composable
fun TrendingBlockRoute(
    viewModel: TrendingViewModel,
    reloadKey: Boolean,
    modifier: Modifier = Modifier,
    dark: Boolean
) {
    // Collection pauses while the lifecycle is below STARTED, so UI state changes are not
    // delivered when the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(lifecycleOwner = LocalLifecycleOwner.current)

    // Runs on first composition and again each time reloadKey flips between true and false, so
    // toggling the flag forces a fresh load.
    LaunchedEffect(reloadKey) {
        viewModel.reload()
    }

    // Each callback is a thin forwarder, so click handling and view tracking happen in the view
    // model.
    TrendingBlock(
        uiState = uiState,
        onHighlightClick = { viewModel.onHighlightClick(it) },
        onRailsItemClick = { item, position -> viewModel.onRailsItemClick(item, position) },
        onHeaderClick = { viewModel.onHeaderClick(it) },
        onSeeMoreCardClick = { viewModel.onSeeMoreCardClick(it) },
        onView = { viewModel.onView() },
        dark = dark,
        modifier = modifier
    )
}
