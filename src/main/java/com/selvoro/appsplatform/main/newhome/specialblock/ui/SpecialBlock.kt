/*
 * Draws a home-screen event block from a SpecialBlockUiState: a shimmer placeholder while loading,
 * otherwise a header with a medals button, one highlighted item, an optional rail of further news
 * and an agenda button. SpecialBlockRoute collects that state from SpecialBlockViewModel and asks
 * it to reload whenever reloadKey changes. It sends highlight clicks, rail clicks and view events
 * to the same view model, while medal and agenda clicks go to the caller. Visibility is tracked
 * only in the content branch, so the view event can fire only after data has arrived and the
 * column has been laid out over the screen.
 */
package com.selvoro.appsplatform.main.newhome.specialblock.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selvoro.appsplatform.main.newhome.specialblock.ui.components.EditorialBlockButton
import com.selvoro.core.compose.extensions.bounds
import com.selvoro.core.compose.ui.components.ButtonHierarchy
import com.selvoro.core.compose.ui.components.ButtonScale
import com.selvoro.core.compose.ui.components.GeButton
import com.selvoro.core.domain.entity.EnumBlock
import com.selvoro.core.compose.ui.components.home.trendings.LatestNewsRail
import com.selvoro.core.compose.ui.components.home.trendings.NewsHighlightItem
import com.selvoro.core.compose.ui.components.home.trendings.NewsHighlightShimmer
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.data.features.newhome.model.HighlightItemModel
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem
import com.selvoro.ge.app.R

/**
 * Renders nothing when the state is neither loading nor carrying data. Every callback defaults to
 * a no-op, so previews can call it with the state alone.
 */
@Composable
fun SpecialBlock(
    uiState: SpecialBlockUiState,
    onHighlightClick: (highlightItem: HighLightItem) -> Unit = {},
    onRailsItemClick: (Item, Int) -> Unit = { _, _ -> },
    onMedalsClick: () -> Unit = {},
    onAgendaClick: () -> Unit = {},
    onView: () -> Unit = {},
    modifier: Modifier = Modifier,
    isDarkTheme: Boolean = false
) {
    // Tracks whether the block overlaps the screen so onView fires once it becomes visible.
    var isVisible by remember { mutableStateOf(false) }
    // The effect restarts only when isVisible changes value. So onView runs on each false-to-true
    // transition, for example again after the block scrolls off and back on, and not on every
    // layout pass.
    LaunchedEffect(isVisible) {
        if (isVisible) onView()
    }
    // The shimmer branch has no position listener, so isVisible stays false and onView cannot fire
    // while loading.
    if (uiState.isLoading) {
        NewsHighlightShimmer(
            modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            dark = isDarkTheme
        )
    } else if (uiState.data != null) {
        // Read once per composition and captured by the position callback below, which compares
        // the column's window bounds against the display bounds.
        val displayMetrics = LocalContext.current.resources.displayMetrics
        // Each of the three colours picks the Dark or Light token by isDarkTheme, the same flag
        // that is passed to the child composables.
        val backgroundColor = if (isDarkTheme) Dark.backgroundSecondary else Light.backgroundSecondary
        val onBackgroundColor = if (isDarkTheme) Dark.contentOnNeutralStronger else Light.contentOnNeutralStronger
        val primaryColor = if (isDarkTheme) Dark.contentThemeStrongest else Light.contentThemeStrongest

        // The background is applied before the padding, so the 8 dp vertical padding is filled
        // with the background colour. onGloballyPositioned reruns on layout and position changes
        // such as scrolling, recomputing the overlap each time.
        Column(
            modifier = modifier
                .background(backgroundColor)
                .padding(vertical = 8.dp)
                .onGloballyPositioned { coordinates ->
                    isVisible = displayMetrics.bounds().overlaps(coordinates.boundsInWindow())
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Merging descendants under its own description makes accessibility services read the
            // header as one node with that label. The logo is hidden from them below so it is not
            // announced separately.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .semantics(mergeDescendants = true) {
                        contentDescription = "Paralimpíadas"
                    },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_paralympics_logo_splashscreen),
                        contentDescription = null,
                        modifier = Modifier
                            .width(63.dp)
                            .height(26.dp)
                            .semantics { invisibleToUser() }
                    )
                    Text(
                        text = "Paralimpíadas",
                        color = onBackgroundColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = GlobotipoFamily,
                        lineHeight = 20.sp,
                        maxLines = 1
                    )
                }
                // Placed at the far end of the header by SpaceBetween; it is the only element here
                // wired to onMedalsClick.
                EditorialBlockButton(
                    text = "quadro de medalhas",
                    onClick = onMedalsClick,
                    color = primaryColor
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // toMutableList copies the list, so removing an item below leaves the list inside
            // uiState untouched. A null list stays null, and the rail is then skipped.
            val listNews = uiState.data.listNews?.toMutableList()
            // With no trending video and three news items, the first news item becomes the
            // highlight and the rail receives the remaining two, so that item is not shown twice.
            // With a trending video, all three go to the rail. When listNews is null or empty, the
            // fallback is built from null.
            val trendingVideoItem = if (uiState.data.trendingVideoItem != null) {
                HighLightItem(uiState.data.trendingVideoItem)
            } else {
                HighLightItem(listNews?.removeFirstOrNull())
            }
            // The click lambda passes the same HighLightItem that is displayed, so the view model
            // receives whichever source was chosen above.
            NewsHighlightItem(
                item = trendingVideoItem,
                modifier = Modifier.padding(horizontal = 12.dp),
                onClick = { onHighlightClick(trendingVideoItem) },
                dark = isDarkTheme
            )
            // An empty list still reaches LatestNewsRail, for instance after its only item was
            // taken as the highlight. Only a null list skips the rail.
            listNews?.let {
                LatestNewsRail(
                    list = it,
                    block = EnumBlock.SPECIAL_EVENT,
                    titleColor = onBackgroundColor,
                    onClick = { item, index -> onRailsItemClick(item, index) },
                    dark = isDarkTheme
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            GeButton(
                label = "Ir para Agenda Paralímpica",
                onClick = onAgendaClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                hierarchy = ButtonHierarchy.SECONDARY,
                scale = ButtonScale.SMALL
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

/**
 * Stateful wrapper that binds SpecialBlock to a view model. The caller keeps navigation for the
 * medals and agenda buttons.
 */
@Composable
fun SpecialBlockRoute(
    viewModel: SpecialBlockViewModel,
    reloadKey: Boolean,
    modifier: Modifier = Modifier,
    onMedalsClick: () -> Unit = {},
    onAgendaClick: () -> Unit = {},
    isDarkTheme: Boolean = false
) {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // Collection follows the lifecycle of the current owner, so state updates are collected only
    // while it is at least started.
    val uiState by viewModel.getUiState().collectAsStateWithLifecycle(
        lifecycleOwner = lifecycleOwner
    )
    // Runs on first composition and again each time reloadKey changes, so callers trigger a reload
    // by toggling the Boolean.
    LaunchedEffect(reloadKey) {
        viewModel.reload()
    }
    // View model callbacks are passed as bound method references, while the caller's medal and
    // agenda callbacks are wrapped in lambdas.
    SpecialBlock(
        uiState = uiState,
        onHighlightClick = viewModel::onHighlightClick,
        onRailsItemClick = viewModel::onRailsItemClick,
        onMedalsClick = { onMedalsClick() },
        onAgendaClick = { onAgendaClick() },
        onView = viewModel::onView,
        modifier = modifier,
        isDarkTheme = isDarkTheme
    )
}

/**
 * Preview of the loading state, where only isLoading is set and the shimmer is drawn.
 */
@Preview
@Composable
private fun SpecialBlockSkeletonPreview() {
    SpecialBlock(
        SpecialBlockUiState(
            isLoading = true
        )
    )
}

@Preview
@Composable
private fun SpecialBlockContentPreview() {
    // Because trendingVideoItem is set, the single news item stays in the rail and is not moved
    // into the highlight. Dark theme colours are used throughout.
    SpecialBlock(
        SpecialBlockUiState(
            data = HighlightItemModel(
                trendingVideoItem = Item(
                    title = "Título do vídeo",
                    url = "https://news.example",
                    image = Item.Image(
                        url = "https://images.example/1.jpg"
                    ),
                    video = Item.Video(
                        id = 1,
                        url = "https://video.example"
                    )
                ),
                listNews = listOf(
                    Item(
                        title = "Título da notícia",
                        url = "https://news.example",
                        image = Item.Image(
                            url = "https://images.example/2.jpg"
                        )
                    )
                )
            )
        ),
        isDarkTheme = true
    )
}
