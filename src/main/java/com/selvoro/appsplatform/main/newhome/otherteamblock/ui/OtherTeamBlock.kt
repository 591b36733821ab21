package com.selvoro.appsplatform.main.newhome.otherteamblock.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selvoro.appsplatform.main.newhome.otherteamblock.domain.OtherTeamItem
import com.selvoro.appsplatform.main.newhome.otherteamblock.viewmodel.OtherTeamBlockViewModel
import com.selvoro.appsplatform.main.newhome.specialblock.ui.components.EditorialBlockButton
import com.selvoro.core.compose.extensions.bounds
import com.selvoro.core.compose.extensions.toColor
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.components.advertising.AdBanner
import com.selvoro.core.compose.ui.components.advertising.AdItem
import com.selvoro.core.compose.ui.components.advertising.AdvertisingData
import com.selvoro.core.compose.ui.components.home.heartteam.postmatch.HeartTeamPostMatch
import com.selvoro.core.compose.ui.components.home.trendings.LatestNewsRail
import com.selvoro.core.compose.ui.components.home.trendings.NewsHighlightItem
import com.selvoro.core.compose.ui.components.home.trendings.NewsHighlightShimmer
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.data.features.newhome.model.Item
import com.selvoro.core.domain.entity.BannerAds
import com.selvoro.core.domain.entity.EnumBlock
import com.selvoro.core.domain.entity.GenderData
import com.selvoro.core.domain.entity.HeartTeamMatchItem
import com.selvoro.core.domain.entity.LiveWatchSources
import com.selvoro.core.domain.entity.TeamHighlightsScoreboard
import com.selvoro.core.domain.entity.TeamHighlightsScoreboardPenalty
import com.selvoro.core.domain.entity.newhome.domain.HighLightItem
import com.selvoro.core.utils.colorChooserLuminance

/**
 * Draws the other-teams home block: a loading shimmer while `uiState.isLoading` is true, otherwise
 * one column per distinct team in `uiState.data`, and nothing at all when it is not loading and
 * the data is empty. `showHeader` acts as the dark-theme switch throughout. Every callback
 * defaults to a no-op, so callers such as the preview may pass only `uiState` and `showHeader`.
 */
@Composable
fun OtherTeamBlock(
    modifier: Modifier = Modifier,
    uiState: OtherTeamsBlockUiState,
    onTabSelected: (HighLightItem, List<Item>) -> Unit = { _, _ -> },
    onNewsItemClick: (itemBlock: Item, index: Int) -> Unit = { _, _ -> },
    onRetry: (String) -> Unit = {},
    onSeeAll: () -> Unit = {},
    onMatchClick: (matchUrl: String) -> Unit = {},
    headerContent: (videoTitle: String, index: Int) -> Unit = { _, _ -> },
    footerContent: (videoTitle: String, index: Int) -> Unit = { _, _ -> },
    onPostMatchWatchClick: (url: String) -> Unit = {},
    showHeader: Boolean,
) {
    // A true `showHeader` selects the Dark palette tokens and a false one the Light tokens, here
    // and in the two colors below, so one flag keeps the background, text and accent consistent.
    val backgroundColor =
        if (showHeader) Dark.backgroundSecondary else Light.backgroundSecondary
    val contentColor =
        if (showHeader) Dark.contentOnNeutralStronger else Light.contentOnNeutralStronger
    val accentColor = if (showHeader) Dark.contentThemeStrongest else Light.contentThemeStrongest

    // This flag is shared by all team columns. Each column's positioning callback records its own
    // overlap result, and the flag is true while any column overlaps the screen.
    var shouldNotifySeeAll by remember { mutableStateOf(false) }
    // Keyed by each team's position in the deduplicated list. It is a plain map kept across
    // recompositions, so writing to it never triggers recomposition by itself; only a change of
    // `shouldNotifySeeAll` does.
    val columnVisibility = remember { mutableMapOf<Int, Boolean>() }

    // The effect restarts only when the flag's value actually changes, and it acts only on a
    // change to true. So `onSeeAll` runs once each time the block goes from having no column on
    // screen to having at least one. For example, scrolling away and back fires it again, while
    // setting true when it is already true does nothing.
    LaunchedEffect(shouldNotifySeeAll) {
        if (shouldNotifySeeAll) onSeeAll()
    }

    when {
        // The loading check is tested first, so the shimmer replaces the team columns even when
        // `data` already holds items.
        uiState.isLoading -> NewsHighlightShimmer(
            modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            showHeader
        )

        uiState.data.isNotEmpty() -> {
            // The display metrics are read once per composition and captured by every column's
            // positioning callback below, where the `bounds` extension turns them into the
            // rectangle each column is tested against.
            val displayMetrics = LocalContext.current.resources.displayMetrics
            // `distinct()` drops repeated items using `OtherTeamItem` equality. The resulting
            // index is what keys `columnVisibility` and decides where banners go, so it counts
            // deduplicated teams rather than raw entries.
            uiState.data
                .distinct()
                .forEachIndexed { index, item ->
                    val primaryColor = item.primaryColor.toColor() ?: Color.Black
                    val secondaryColor = item.secondaryColor.toColor() ?: Color.White
                    // The chosen color tints both the editorial button and the news rail title for
                    // this team.
                    val defaultColor: Color = colorChooserLuminance(
                        showHeader,
                        primaryColor,
                        secondaryColor
                    )
                    // The caller's `modifier` is applied to every team column, not once to the
                    // whole block, so any padding or size it carries repeats for each team.
                    Column(
                        modifier = modifier
                            .background(backgroundColor)
                            .padding(top = 8.dp, bottom = 8.dp)
                            .onGloballyPositioned { coordinates ->
                                columnVisibility[index] =
                                    displayMetrics.bounds().overlaps(coordinates.boundsInWindow())
                                // After each column reports, the flag is recomputed over all
                                // recorded columns. For example, if index 0 has scrolled off
                                // (false) and index 1 is visible (true), the flag stays true and
                                // `onSeeAll` is not triggered again.
                                shouldNotifySeeAll = columnVisibility.containsValue(true)
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Merging descendants under the team name makes accessibility services
                        // treat the shield, name and editorial button as one element announced by
                        // the team name.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp)
                                .semantics(mergeDescendants = true) {
                                    contentDescription = item.teamName
                                },
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The shield-and-name row and the editorial button both call
                            // `onMatchClick` with the same `urlEditorial`, so either tap target
                            // leads to the same destination.
                            Row(
                                modifier = Modifier.clickable { onMatchClick(item.urlEditorial) },
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Shield(
                                    shieldUrl = item.badgeSvg,
                                    modifier = Modifier.size(24.dp),
                                    placeholderShieldSize = ShieldSize.SIZE_32,
                                )
                                Text(
                                    text = item.teamName,
                                    color = contentColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = GlobotipoFamily,
                                    lineHeight = 20.sp,
                                    maxLines = 1
                                )
                            }
                            EditorialBlockButton(
                                color = defaultColor,
                                onClick = { onMatchClick(item.urlEditorial) }
                            )
                        }
                        Spacer(modifier = Modifier.height(16.dp))

                        // `toMutableList` copies the team's news, so the rail receives its own
                        // list rather than the item's.
                        val newsList = item.lastNews.toMutableList()

                        // `videoList` is a reversed copy of `trendingVideos` (for example [A, B,
                        // C] becomes [C, B, A]), and the item's own list is left untouched. This
                        // reversed order is what `onTabSelected` receives when the highlight is
                        // tapped.
                        val videoList = item.trendingVideos.toMutableList().also { it.reverse() }

                        val itemBlock = item.highlight
                        // `HeartTeamPostMatch` returns `Unit`, which is non-null, so the elvis
                        // branch runs only when `matchHighlight` is null. A team therefore shows
                        // either the post-match card or the news highlight, never both.
                        item.matchHighlight
                            ?.let { matchHighlight ->
                                HeartTeamPostMatch(
                                    heartTeamMatchItem = matchHighlight,
                                    onClickCardItem = headerContent,
                                    onClickPlayIcon = footerContent,
                                    onClickKnowMoreBtn = { onPostMatchWatchClick(matchHighlight.transmissionUrl) },
                                    isDarkTheme = showHeader,
                                )
                            }
                            ?: NewsHighlightItem(
                                item = itemBlock,
                                modifier = Modifier.padding(horizontal = 12.dp),
                                onClick = { onTabSelected(itemBlock, videoList) },
                                dark = showHeader,
                            )

                        // The rail is skipped entirely for a team without news, leaving only the
                        // header and the highlight or match card.
                        if (newsList.isNotEmpty()) {
                            // The rail's tracking click is routed through `onRetry` together with
                            // the team's `urlEditorial`, while ordinary news taps go to
                            // `onNewsItemClick` with the item and its index.
                            LatestNewsRail(
                                list = newsList,
                                block = EnumBlock.SECONDARY_TEAMS,
                                titleColor = defaultColor,
                                onClick = onNewsItemClick,
                                onTrackingClick = { onRetry(item.urlEditorial) },
                                dark = showHeader,
                            )
                        }

                        // A banner is shown after every second team
                        if ((index + 1) % 2 == 0) {
                            // With a zero-based index, the condition holds for indices 1, 3, 5 and
                            // so on, which are the 2nd, 4th and 6th distinct teams. The targeting
                            // keywords are fixed and rebuilt each time this column recomposes.
                            val keywords = hashMapOf<String, String>(
                                "tvg_pos" to "HOME1_M",
                                "tipo_pagina" to "home",
                                "tvg_pgName" to "index",
                                "tvg_url" to "https://news.example/",
                                "tvg_cma" to "sportsportal",
                                "tvg_pgStr" to "sportsportal",
                                "ambient" to "app",
                            )
                            // The banner is placed inside the team's column after its news rail,
                            // so it scrolls and is measured together with that team for the
                            // visibility check.
                            AdBanner(
                                adItem = AdItem(
                                    AdvertisingData(
                                        "AD_UNIT_PLACEHOLDER",
                                        "PAGE_ID_PLACEHOLDER",
                                        keywords,
                                        "SITE_ID_PLACEHOLDER",
                                    ),
                                    true
                                )
                            )
                            // Only columns that show a banner get this trailing space.
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }
                }
        }
    }
}

/**
 * Previews a single team that has a `matchHighlight`, so the post-match card branch is drawn
 * instead of the news highlight, and the dark palette is used. With only index 0 present, no ad
 * banner appears.
 */
@Preview
@Composable
private fun OtherTeamBlockPreview() {
    OtherTeamBlock(
        uiState = OtherTeamsBlockUiState(
            data = listOf(
                OtherTeamItem(
                    id = "123",
                    urlEditorial = "",
                    lastNews = listOf(
                        Item(
                            title = "Título da notícia",
                            url = "https://sports.example",
                            image = Item.Image(url = "https://images.example/2.jpg"),
                        )
                    ),
                    lastVideos = emptyList(),
                    trendingVideos = listOf(
                        Item(
                            title = "Titulo do Video",
                            url = "",
                            image = Item.Image(),
                            video = Item.Video(
                                duration = "1",
                                url = "https://video.example"
                            )
                        )
                    ),
                    teamName = "Paysandu",
                    highlight = HighLightItem(
                        Item(
                            title = "Título da notícia",
                            url = "https://sports.example",
                            image = Item.Image(url = "https://images.example/2.jpg"),
                        )
                    ),
                    matchHighlight = HeartTeamMatchItem(
                        gender = GenderData(definiteArticle = "O", abbreviation = "M"),
                        nickname = "Mengão",
                        popularName = "Mengão",
                        dateFormatPreMath = "12/09 • 21:45",
                        championshipName = "Copa do Brasil",
                        championshipBadge = "https://media.example/media/championships/logo_default.png",
                        homeTeamId = 262,
                        homeTeamName = "Flamengo",
                        homeTeamBadgeSvg = "https://media.example/media/organizations/2018/04/10/Flamengo-2018.svg",
                        homeTeamBadgePng = "https://media.example/media/organizations/2018/04/09/Flamengo-30.png",
                        awayTeamId = 265,
                        awayTeamName = "Bahia",
                        awayTeamBadgeSvg = "https://media.example/media/organizations/2018/03/11/bahia.svg",
                        awayTeamBadgePng = "https://media.example/media/organizations/2014/04/14/bahia_30x30.png",
                        hasTransmissions = true,
                        hasPreEventLink = true,
                        liveWatchData = listOf(
                            LiveWatchSources(
                                name = "Streaming + Canais ao Vivo",
                                url = "https://store.example/sportschannel?origemId=91677&utm_source=partner&utm_medium=onde-assistir&utm_campaign=onde-assistir_web&utm_content=onde-assistir",
                                cta = "Assine",
                                logoUrl = "https://media.example/media/broadcast/2023/04/14/Logo_sportschannel.png",
                            )
                        ),
                        transmissionUrl = "https://news.example/rj",
                        moment = "FUTURE",
                        ads = BannerAds(
                            adAccountId = "SITE_ID_PLACEHOLDER",
                            adCmsId = "PAGE_ID_PLACEHOLDER",
                            adCustomData = "tvg_pgStr=sportsportal/rj/futebol/copa do brasil",
                            adUnit = "AD_UNIT_PLACEHOLDER/Futebol/Copa_do_Brasil",
                        ),
                        matchId = 326678,
                        championshipId = 31,
                        championshipSlug = "copa-do-brasil",
                        dateFormatPostMath = "Hoje • 21:45",
                        scoreboard = TeamHighlightsScoreboard(
                            home = 0,
                            away = 0,
                            penalty = TeamHighlightsScoreboardPenalty(
                                home = 3,
                                away = 1
                            ),
                        ),
                    )
                )
            )
        ),
        showHeader = true
    )
}

/**
 * Connects `OtherTeamBlock` to its view model. It collects the view model's UI state and passes
 * view model methods in as every callback, so all clicks and visibility events reach the view
 * model.
 */
@Composable
fun OtherTeamBlockRoute(
    viewModel: OtherTeamBlockViewModel,
    modifier: Modifier = Modifier,
    showHeader: Boolean,
) {
    // `collectAsStateWithLifecycle` collects only while this lifecycle owner is at least STARTED
    // by default. In the background, the block keeps showing the last value it received.
    val lifecycleOwner = LocalLifecycleOwner.current
    val uiState = viewModel.uiState
        .collectAsStateWithLifecycle(lifecycleOwner)
        .value

    // `onSeeAll` maps to `onView`, so the view model learns when any team column first overlaps
    // the screen. `onRetry` maps to `onSeeMoreCardClick`, which the news rail's tracking click
    // invokes with the team's editorial URL.
    OtherTeamBlock(
        modifier = modifier,
        uiState = uiState,
        onTabSelected = viewModel::onHighlightClick,
        onNewsItemClick = viewModel::onNewsBlockClick,
        onRetry = viewModel::onSeeMoreCardClick,
        onSeeAll = viewModel::onView,
        onMatchClick = viewModel::onHeaderClick,
        onPostMatchWatchClick = viewModel::onPostMatchKnowMoreClick,
        headerContent = viewModel::onPostMatchCardClick,
        footerContent = viewModel::onPostMatchPlayIconClick,
        showHeader = showHeader
    )
}
