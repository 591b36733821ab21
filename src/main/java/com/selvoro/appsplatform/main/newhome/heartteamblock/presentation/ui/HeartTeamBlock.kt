/*
 * Renders the heart-team block of the new home screen from the state flow of
 * HeartTeamBlockViewModel. While loading it shows a shimmer; otherwise it shows a column with a
 * header, an optional post-match card or highlight, a news rail, an ad banner and the pre-match
 * section. The column's position in the window sets a visibility flag, and an effect calls onView
 * whenever that flag turns true. Flipping shouldReload triggers reload, and the team colors in
 * state pick one accent color that the header and rail share. The post-match route reports whether
 * it has loaded, which hides the highlight item and sets the header's hasPlayedYesterday flag.
 */
package com.selvoro.appsplatform.main.newhome.heartteamblock.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.selvoro.appsplatform.main.newhome.heartteamblock.presentation.viewmodel.HeartTeamBlockViewModel
import com.selvoro.core.compose.extensions.bounds
import com.selvoro.core.compose.extensions.toColor
import com.selvoro.core.compose.ui.components.advertising.AdBanner
import com.selvoro.core.compose.ui.components.advertising.AdItem
import com.selvoro.core.compose.ui.components.advertising.AdvertisingData
import com.selvoro.core.compose.ui.components.home.heartteam.postmatch.HeartTeamPostMatchRoute
import com.selvoro.core.compose.ui.components.home.heartteam.postmatch.HeartTeamPostMatchViewModel
import com.selvoro.core.compose.ui.components.home.heartteam.prematch.HeartTeamPreMatchRoute
import com.selvoro.core.compose.ui.components.home.heartteam.prematch.HeartTeamPreMatchViewModel
import com.selvoro.core.compose.ui.components.home.trendings.LatestNewsRail
import com.selvoro.core.compose.ui.components.home.trendings.NewsHighlightItem
import com.selvoro.core.compose.ui.components.home.trendings.NewsHighlightShimmer
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.Green120
import com.selvoro.core.domain.entity.EnumBlock
import com.selvoro.core.utils.colorChooserLuminance

@Composable
fun HeartTeamBlock(
    viewModel: HeartTeamBlockViewModel,
    heartTeamPreMatchViewModel: HeartTeamPreMatchViewModel,
    heartTeamPostMatchViewModel: HeartTeamPostMatchViewModel,
    shouldReload: Boolean,
    onGoToScheduleClick: () -> Unit,
    onCardClick: (eventId: String) -> Unit,
    onPrimaryBtnClick: (url: String) -> Unit,
    onSecondaryBtnClick: (championshipSlug: String, homeTeamId: String, awayTeamId: String) -> Unit,
    isDarkModeEnabled: Boolean
) {
    // collectAsState subscribes to the view model's state, so every read of ui.value below
    // recomposes this function when a new state is emitted.
    val ui = viewModel.heartBlockItemState.collectAsState()
    // Not saveable, so after recreation it starts at Green120 until the color effect below runs
    // again.
    val teamPrimaryColor = remember { mutableStateOf(Green120) }
    // Saveable, so the visibility flag keeps its value across recreation; the onView effect below
    // is keyed on it.
    val isHeartTeamBlockShowed = rememberSaveable { mutableStateOf(false) }
    // Written only by the post-match route's onLoadedChange callback and read by both the header
    // and the highlight fallback, so the two always agree.
    val isPostMatchShowed = rememberSaveable { mutableStateOf(false) }

    val colorBackground =
        if (isDarkModeEnabled) Dark.backgroundSecondary else Light.backgroundSecondary

    // Restarts on every change of the flag but calls onView only when it is true, for example when
    // the block goes from off-screen to overlapping the window.
    LaunchedEffect(key1 = isHeartTeamBlockShowed.value) {
        if (isHeartTeamBlockShowed.value) {
            viewModel.onView()
        }
    }

    // Runs on first composition and again each time shouldReload changes in either direction; the
    // value itself is never checked.
    LaunchedEffect(key1 = shouldReload) {
        viewModel.reload()
    }

    // Reruns only when teamColorPrimary or editorialColor changes; teamColorSecondary and
    // isDarkModeEnabled are read as they stand when it runs.
    LaunchedEffect(key1 = ui.value.teamColorPrimary, key2 = ui.value.editorialColor) {
        // A missing team color falls back to Green120 so the header and rail always get a color.
        val secondTeamCardColor = ui.value.teamColorPrimary?.toColor() ?: Green120
        val secondTeamCardColor2 = ui.value.teamColorSecondary?.toColor() ?: Green120

        // colorChooserLuminance takes the theme flag and both team colors and returns one color,
        // stored here for the header and the rail title.
        teamPrimaryColor.value = colorChooserLuminance(
            isDarkModeEnabled,
            primaryColor = secondTeamCardColor,
            secondaryColor = secondTeamCardColor2
        )

        ui.value.editorialColor?.toColor()?.luminance()
    }

    // While loading, nothing but the shimmer is composed: no column, no ad and no pre-match route.
    if (ui.value.isLoading) {
        NewsHighlightShimmer(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            isDarkModeEnabled
        )
    } else {
        // Read on each composition so the visibility check can compare against the current display
        // bounds.
        val displayMetrics = LocalContext.current.resources.displayMetrics

        // The whole block, including the ad and the pre-match route, appears only when listItems
        // is non-null and non-empty; a null or empty list renders nothing.
        ui.value.listItems?.takeIf { it.isNotEmpty() }?.let {
            Column(
                modifier = Modifier
                    .background(colorBackground)
                    .onGloballyPositioned { coordinates ->
                        isHeartTeamBlockShowed.value =
                            displayMetrics.bounds().overlaps(coordinates.boundsInWindow())
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // hasPlayedYesterday mirrors isPostMatchShowed, so the header changes once the
                // post-match route reports that it has loaded.
                HeartTeamHeader(
                    color = teamPrimaryColor.value,
                    hasPlayedYesterday = isPostMatchShowed.value,
                    onClick = viewModel::onHeaderClick,
                    modifier = Modifier.padding(
                        start = 8.dp,
                        end = 8.dp,
                        bottom = 0.dp,
                        top = 0.dp
                    ),
                    isDark = isDarkModeEnabled
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The post-match route and the highlight are composed only when highLightItem is
                // non-null; the route takes its data from its own view model, not from this item.
                ui.value.highLightItem?.let {
                    HeartTeamPostMatchRoute(
                        viewModel = heartTeamPostMatchViewModel,
                        modifier = Modifier.padding(
                            start = 12.dp,
                            end = 12.dp,
                            bottom = 0.dp,
                            top = 0.dp
                        ),
                        isDarkTheme = isDarkModeEnabled,
                        onLoadedChange = { isFinished ->
                            isPostMatchShowed.value = isFinished
                        }
                    )

                    // The highlight item acts as a fallback: it shows until onLoadedChange reports
                    // true and is then replaced by the post-match content.
                    if (!isPostMatchShowed.value) {
                        NewsHighlightItem(
                            item = it,
                            onClick = {
                                it.item?.let { highLightItemCard ->
                                    viewModel.onClickHighlightItem(
                                        highLightItemCard
                                    )
                                }
                            },
                            modifier = Modifier.padding(
                                start = 12.dp,
                                end = 12.dp,
                                bottom = 0.dp,
                                top = 0.dp
                            ),
                            dark = isDarkModeEnabled
                        )
                    }
                }

                // The outer check has already ensured listItems is non-empty, so the rail always
                // composes here.
                ui.value.listItems?.let {
                    LatestNewsRail(
                        list = it,
                        block = EnumBlock.HEART_TEAM,
                        titleColor = teamPrimaryColor.value,
                        onClick = viewModel::onClickRailsItem,
                        onTrackingClick = viewModel::onSeeMoreCardClick,
                        dark = isDarkModeEnabled
                    )
                }

                // Ads
                val advertisingData = AdvertisingData(
                    adUnit = "AD_UNIT_PLACEHOLDER",
                    adCmsID = "ENTITY_ID_PLACEHOLDER",
                    adCustomData = hashMapOf(
                        "tvg_pos" to "HOME2_M",
                        "tipo_pagina" to "home",
                        "tvg_pgName" to "index",
                        "tvg_url" to "https://sports.example/",
                        "tvg_cma" to "sportsportal",
                        "tvg_pgStr" to "sportsportal",
                        "ambient" to "app"
                    ),
                    adAccountID = "BZ_ID_PLACEHOLDER",
                )

                // A new AdvertisingData and AdItem are built on each recomposition of this column.
                AdBanner(adItem = AdItem(advertisingData, true))
                Spacer(modifier = Modifier.height(8.dp))
                // The pre-match section comes last and passes the caller's navigation callbacks
                // through unchanged.
                HeartTeamPreMatchRoute(
                    viewModel = heartTeamPreMatchViewModel,
                    onGoToScheduleClick = onGoToScheduleClick,
                    onCardClick = onCardClick,
                    onPrimaryBtnClick = onPrimaryBtnClick,
                    onSecondaryBtnClick = onSecondaryBtnClick,
                    isDark = isDarkModeEnabled,
                )
            }
        }
    }
}
