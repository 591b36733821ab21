/*
 * Renders a home-feed block from a UI state: a shimmer placeholder while loading, or, on success,
 * a header, one highlighted video item and an optional rail of news items, all themed by isDark.
 * GatoMestreBlockRoute collects the view model's uiState, asks it to reload when reloadKey
 * changes, and wires all four click callbacks and the view event to view model methods. Visibility
 * is recomputed on every layout pass by comparing the block's window bounds with the display
 * bounds, and onView fires each time the block becomes visible.
 */
package com.selvoro.appsplatform.main.newhome.gatomestreblock.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvoro.core.compose.extensions.bounds
import com.selvoro.core.compose.ui.components.home.trendings.NewsHighlightItem
import com.selvoro.core.compose.ui.components.home.trendings.NewsHighlightShimmer
import com.selvoro.core.compose.ui.components.home.trendings.LatestNewsRail
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.data.features.newhome.model.HighlightItemModel
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.entity.EnumBlock
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem

@Composable
fun GatoMestreBlock(
    uiState: GatoMestreUiState,
    onHighlightClick: (HighLightItem) -> Unit = {},
    onRailsItemClick: (item: Item, index: Int) -> Unit = { _, _ -> },
    onHeaderClick: (urlNews: String) -> Unit = {},
    onSeeMoreCardClick: (urlNews: String) -> Unit = {},
    onView: () -> Unit = {},
    modifier: Modifier = Modifier,
    isDark: Boolean,
) {
    val backgroundColor = if (isDark) Dark.backgroundSecondary else Light.backgroundSecondary
    val contentThemeStrongest =
        if (isDark) Dark.contentThemeStrongest else Light.contentThemeStrongest
    // Remembered across recompositions and written only by the Success branch's layout callback,
    // so a Loading state can never trigger onView.
    var isVisible by remember { mutableStateOf(false) }
    // Keyed on isVisible, so the effect restarts on every change; onView runs on each
    // false-to-true flip (scrolled away and back in fires again), while a true-to-false flip does
    // nothing.
    LaunchedEffect(isVisible) {
        if (isVisible) onView()
    }

    // Any state that is neither Loading nor Success renders nothing at all.
    if (uiState is GatoMestreUiState.Loading) {
        NewsHighlightShimmer(
            modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            dark = isDark,
        )
    }

    if (uiState is GatoMestreUiState.Success) {
        // Read during composition, so the layout callback below compares against the display
        // metrics captured at that time.
        val configuration = LocalContext.current.resources.displayMetrics
        Column(
            modifier = modifier
                .background(backgroundColor)
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .onGloballyPositioned { coordinates ->
                    // Visible while the block's window bounds overlap the screen bounds
                    isVisible = configuration.bounds()
                        .overlaps(coordinates.boundsInWindow())
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null urlNews makes the header click a no-op rather than forwarding an empty value.
            GatoMestreHeader(
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 0.dp),
                onClick = { uiState.data.urlNews?.let { onHeaderClick.invoke(it) } },
                isDark = isDark,
            )
            Spacer(Modifier.height(8.dp))
            // The same instance goes to NewsHighlightItem and its click lambda, so the callback
            // reports exactly the item shown; it is rebuilt on each recomposition of this Column.
            val item = HighLightItem(
                uiState.data.trendingVideoItem,
            )
            NewsHighlightItem(
                item,
                onClick = { onHighlightClick.invoke(item) },
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                dark = isDark,
            )
            // The rail is omitted entirely when listNews is null; its tracking click reuses
            // urlNews with the same null rule as the header.
            uiState.data.listNews?.let { listNews ->
                LatestNewsRail(
                    listNews,
                    EnumBlock.GATO_MESTRE,
                    titleColor = contentThemeStrongest,
                    onClick = onRailsItemClick,
                    onTrackingClick = { uiState.data.urlNews?.let { onSeeMoreCardClick.invoke(it) } },
                    dark = isDark,
                )
            }
        }
    }
}

@Preview
@Composable
private fun GatoMestreBlockLoadingPreview() {
    // Only uiState and isDark are required; every callback keeps its empty default.
    GatoMestreBlock(uiState = GatoMestreUiState.Loading, isDark = true)
}

@Preview
@Composable
private fun GatoMestreBlockSuccessPreview() {
    // Sample success data with one video highlight and a single rail item, enough to show all
    // three sections.
    GatoMestreBlock(
        uiState = GatoMestreUiState.Success(
            data = HighlightItemModel(
                trendingVideoItem = Item(
                    title = "Título do vídeo",
                    url = "https://sports.example",
                    image = Item.Image(url = "https://images.example/1.jpg"),
                    video = Item.Video(id = 1, url = "https://video.example"),
                ),
                listNews = listOf(
                    Item(
                        title = "Título da notícia",
                        url = "https://sports.example",
                        image = Item.Image(url = "https://images.example/2.jpg"),
                    ),
                ),
            ),
        ),
        isDark = true,
    )
}

@Composable
fun GatoMestreBlockRoute(
    viewModel: GatoMestreViewModel,
    reloadKey: Boolean,
    modifier: Modifier = Modifier,
    isDark: Boolean,
) {
    // Bound to the current lifecycle owner, so collection pauses while that owner is below the
    // STARTED state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(
        lifecycleOwner = LocalLifecycleOwner.current,
    )
    // Runs on first composition and again whenever reloadKey toggles; only a change of the value
    // matters, not whether it is true or false.
    LaunchedEffect(key1 = reloadKey) {
        viewModel.reload()
    }
    GatoMestreBlock(
        uiState = uiState,
        onHighlightClick = viewModel::onHighlightClick,
        onRailsItemClick = viewModel::onRailsItemClick,
        onHeaderClick = viewModel::onHeaderClick,
        onSeeMoreCardClick = viewModel::onSeeMoreCardClick,
        onView = viewModel::onView,
        modifier = modifier,
        isDark = isDark,
    )
}
