/*
 * Renders a live-events home section made of a header row with a link to the schedule, one
 * highlight card for the first featured event, and a horizontal rail of the non-featured events.
 * GeNowRoute collects the view model's UI state in a lifecycle-aware way and triggers a reload
 * whenever reloadKey changes. It draws GeNow only when the data is non-empty and wires every click
 * to view-model navigation and tracking calls. GeNow holds no state of its own. It splits the list
 * by isFeatured and reports each click upward with the event URL and its isUserHeartTeam flag,
 * which the callbacks receive as isFavoriteEvent.
 */
package com.selvoro.core.compose.ui.components.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.selvoro.core.R
import com.selvoro.core.compose.extensions.toColor
import com.selvoro.core.compose.ui.components.home.favoriteteamhighlight.FavoriteTeamAd
import com.selvoro.core.compose.ui.components.home.favoriteteamhighlight.FavoriteTeamHighlight
import com.selvoro.core.compose.ui.components.home.favoriteteamhighlight.NewHomeLiveHighlight
import com.selvoro.core.compose.ui.components.home.liverail.LiveRail
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.domain.entity.LiveEvent

import app.team.model.TeamInfo2

/**
 * Only the first featured event reaches the highlight, and the rail gets only non-featured events.
 * With events A and B featured and C not featured, A is highlighted, C goes to the rail, and B
 * appears nowhere.
 */
@Composable
fun GeNow(
    list: List<LiveEvent> = emptyList(),
    onGoToScheduleClick: () -> Unit,
    onHighlightCardClick: (href: String, isFavoriteEvent: Boolean) -> Unit,
    onHighlightStayTunedButtonClick: (href: String, isFavoriteEvent: Boolean) -> Unit,
    onHighlightVideosButtonClick: (href: String, isFavoriteEvent: Boolean) -> Unit,
    onRailItemClick: (index: Int, event: LiveEvent, isFavoriteEvent: Boolean) -> Unit,
    showEventBadge: Boolean = false,
    useColoredCard: Boolean = false,
    isDarkTheme: Boolean = true,
) {
    val liveEvents = list
    // Every color is chosen once per composition from isDarkTheme, switching between the Dark and
    // Light palettes.
    val colorPrimary = if (isDarkTheme) Dark.backgroundSecondary else Light.backgroundSecondary
    val textColorSecondary = if (isDarkTheme) Dark.contentOnNeutralStronger else Light.contentOnNeutralStronger
    val textColorFavorite = if (isDarkTheme) Dark.contentThemeStrongest else Light.contentThemeStrongest
    val redIconColorFilter = if (isDarkTheme) ColorFilter.tint(Dark.redContentThemeStrong) else ColorFilter.tint(Light.redContentThemeStrong)

    // The outer Box and the inner Column both paint colorPrimary, so the whole section has one
    // background, including the padded gaps around the cards.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(
            colorPrimary
        ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(modifier = Modifier.background(colorPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(modifier = Modifier
                .padding(start = 12.dp, top = 12.dp)
                .background(colorPrimary)
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With a null contentDescription and invisibleToUser, screen readers skip both
                // icons and read only the texts.
                Image(painter = painterResource(id = R.drawable.ic_ge_now_red_20),
                    contentDescription = null,
                    modifier = Modifier.semantics { invisibleToUser() },
                    colorFilter = redIconColorFilter
                )
                Text(
                    text = "Agora no ge!",
                    modifier = Modifier.padding(start = 8.dp),
                    color = textColorSecondary,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily,
                )
                // The weighted Spacer takes up all the leftover width, which pushes the schedule
                // link and arrow to the end of the row.
                Spacer(Modifier.weight(1f))
                // Only this text is clickable. The arrow icon that follows it does not respond to
                // taps.
                Text(
                    text = "ir para agenda",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .clickable(onClick = onGoToScheduleClick),
                    color = textColorFavorite,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = GlobotipoFamily,
                )
                // Because padding comes after size, the 12dp end inset is taken from inside the
                // 24dp box rather than added outside it.
                Image(painter = painterResource(id = R.drawable.ic_arrow_forward),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 12.dp)
                        .semantics { invisibleToUser() },
                    colorFilter = ColorFilter.tint(textColorFavorite)
                )
            }
            // firstOrNull returns null when no event is featured. In that case the whole highlight
            // block is skipped.
            val mainEvent = liveEvents.firstOrNull { event -> event.isFeatured }
            if (mainEvent != null) {
                Box(
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 12.dp,
                        bottom = 12.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This card is drawn whenever a featured event exists. When useColoredCard is
                    // true, NewHomeLiveHighlight is added to the same Box, which stacks it at
                    // TopStart on top of this card instead of replacing it.
                    FavoriteTeamHighlight(mainEvent,
                        onCardClick = { onHighlightCardClick(mainEvent.eventUrl, mainEvent.isUserHeartTeam) },
                        onButtonClick = { onHighlightStayTunedButtonClick(mainEvent.eventUrl, mainEvent.isUserHeartTeam) },
                        isDark = isDarkTheme,
                    )

                    // useColoredCard comes from uiState in GeNowRoute and defaults to false in
                    // GeNow. A bare GeNow call therefore shows only FavoriteTeamHighlight.
                    if(useColoredCard) {
                        // Several flags are derived here rather than stored. isLive is true when
                        // eventUrl is not empty, so an empty URL gives false. isHighlight is true
                        // only when videos is neither null nor empty. showVideosButton follows
                        // showEventBadge. The content slot hosts FavoriteTeamAd, which is fed the
                        // event's ad fields, and championshipId is passed as leagueId.
                        NewHomeLiveHighlight(
                            color = mainEvent.heartTeamColor.toColor(),
                            homeTeam = TeamInfo2(
                                name = mainEvent.homeTeamName,
                                imageUrl = mainEvent.homeTeamBadgeUrl
                            ),
                            awayTeam = TeamInfo2(
                                name = mainEvent.awayTeamName,
                                imageUrl = mainEvent.awayTeamBadgeUrl
                            ),
                            matchStatus = mainEvent.status,
                            championshipName = mainEvent.eventHeader,
                            isLive = mainEvent.eventUrl.isNotEmpty(),
                            isHighlight = !mainEvent.videos.isNullOrEmpty(),
                            homeScore = mainEvent.homeTeamScore,
                            awayScore = mainEvent.awayTeamScore,
                            homeExtra = mainEvent.homeTeamScorePenalties,
                            awayExtra = mainEvent.awayTeamScorePenalties,

                            onCardClick = { onHighlightCardClick(mainEvent.eventUrl, mainEvent.isUserHeartTeam) },
                            onStayTunedButtonClick = { onHighlightStayTunedButtonClick(mainEvent.eventUrl, mainEvent.isUserHeartTeam) },
                            onVideosButtonClick = { onHighlightVideosButtonClick(mainEvent.eventUrl, mainEvent.isUserHeartTeam) },
                            testTag = mainEvent.eventBadgeUrl,
                            showVideosButton = showEventBadge,
                            stayTunedText = mainEvent.heartTeamName,
                            videosText = mainEvent.heartTeamBadgeSvg,
                            content = {
                                FavoriteTeamAd(
                                    adAccountId = mainEvent.adAccountId,
                                    adCmsId = mainEvent.adCmsId,
                                    adCustomData = mainEvent.adCustomData,
                                    adUnit = mainEvent.adUnit,
                                    matchId = mainEvent.matchId,
                                    leagueId = mainEvent.championshipId
                                )
                            }
                        )
                    }
                }
            }

            // filterNot drops every featured event, not just the highlighted one.
            val remainingEvents = liveEvents.filterNot { event -> event.isFeatured }
            if (remainingEvents.isNotEmpty()) {
                Box(modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The index from LiveRail is used to read remainingEvents, so it must be a
                    // position in the list passed as list. The isFavoriteEvent flag is read from
                    // that entry, while railSelected is forwarded unchanged as the event.
                    LiveRail(
                        list = remainingEvents,
                        onItemClick = { index, railSelected ->
                            onRailItemClick(
                                index,
                                railSelected,
                                remainingEvents[index].isUserHeartTeam
                            )
                        },
                        isDarkModeEnabled = isDarkTheme,
                    )
                }
            }
        }
    }
}

/**
 * The list defaults to empty, so both the featured block and the rail are skipped and only the
 * header row renders. isDarkTheme defaults to true here.
 */
@Preview
@Composable
fun GeNowPreview() {
    GeNow(
        onGoToScheduleClick = { },
        onHighlightCardClick = {_, _ ->},
        onHighlightStayTunedButtonClick = {_, _ ->},
        onHighlightVideosButtonClick = {_, _ ->},
        onRailItemClick = { _, _, _ -> },
    )
}

/**
 * isDarkTheme defaults to false here, while GeNow defaults it to true. useColoredCard is not a
 * parameter and always comes from uiState.
 */
@Composable
fun GeNowRoute(
    viewModel: GeNowViewModel,
    reloadKey: Boolean,
    onGoToScheduleClick: () -> Unit,
    showEventBadge: Boolean = false,
    isDarkTheme: Boolean = false,
) {
    val lifecycle = LocalLifecycleOwner.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle(lifecycleOwner = lifecycle)
    // The effect runs reload on first composition and again each time reloadKey changes value.
    // Flipping it from true to false to true reloads twice.
    LaunchedEffect(reloadKey) {
        viewModel.reload()
    }
    // When the data is empty, nothing is drawn at all, header included, so the section disappears.
    if(uiState.data.isNotEmpty()) {
        GeNow(
            list = uiState.data,
            onGoToScheduleClick = { onGoToScheduleClick() },
            onHighlightCardClick = { href, isFavoriteEvent ->
                viewModel.onEventClick(href)
                viewModel.trackLiveEventHighlightCardGoToTrClickCard(href, isFavoriteEvent)
            },
            onHighlightStayTunedButtonClick = { href, isFavoriteEvent ->
                viewModel.onEventClick(href)
                viewModel.trackLiveEventHighlightCardGoToTrClickButton(href, isFavoriteEvent)
            },
            onHighlightVideosButtonClick = {href, isFavoriteEvent ->
                viewModel.onEventClickVideosButton(href, isFavoriteEvent)
            },
            onRailItemClick = { index, event, isFavoriteEvent ->
                viewModel.trackLiveEventClick(index, event, isFavoriteEvent)
                viewModel.onEventClick(event.eventUrl)
            },
            showEventBadge = showEventBadge,
            isDarkTheme = isDarkTheme,
            useColoredCard = uiState.useColoredCard,
        )
        // Runs once each time this branch enters the composition, not on every recomposition.
        LaunchedEffect(Unit) {
            // This only fires once data is non-empty, so a load that leaves data empty logs no
            // view. If a later reload empties the data and then fills it again, the branch
            // re-enters and another view is logged.
            viewModel.trackGeNowView()
        }
    }
}
