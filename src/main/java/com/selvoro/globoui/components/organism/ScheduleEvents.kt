/*
 * Renders a team's schedule screen as one swipe-to-refresh lazy list built from a
 * ScheduleEventsState: an error screen replaces everything, otherwise an optional highlights
 * block, a filter bar, and then either a loading skeleton or collapsible event sections. Each
 * section's time groups get a sticky chronological divider followed by event rows, with ad slots
 * interleaved by a counter that runs across all groups and sections. EventItem and FilterHeader
 * are thin adapters that turn state and callbacks into the shared schedule atoms. The parent owns
 * all state, and every user action, impression and expansion change is reported back through the
 * callbacks.
 */
package com.selvoro.globoui.components.organism

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.schedule.CollapsibleSection
import app.schedule.FilterBar
import app.schedule.HighlightEmptyState
import app.schedule.ScheduleEvent
import app.schedule.ScheduleHighlightsSkeleton
import app.schedule.Skeleton
import app.team.model.PlayerSignal
import app.team.model.ScheduleEventData
import app.team.model.TabSelection
import app.team.model.TeamInfo2
import app.team.model.VideoInfo2
import app.team.model.isNow
import com.selvoro.globoui.components.atoms.buttons.Filter
import com.selvoro.globoui.components.atoms.schedule.renderChronologicalDivider
import com.selvoro.globoui.components.atoms.schedule.EmptyState
import com.selvoro.globoui.components.atoms.schedule.FilterDateChip
import com.selvoro.globoui.components.atoms.schedule.HighlightCarousel
import com.selvoro.globoui.components.atoms.schedule.ScheduleDivider
import com.selvoro.globoui.components.atoms.tags.StatusEvent
import com.selvoro.globoui.components.data.EventSection
import com.selvoro.globoui.components.data.Moment
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import org.threeten.bp.LocalDate
import ui.errorscreen.GenericError
import ui.theme.paletteColorTwentyFive
import ui.theme.paletteColorTwentyFour
import ui.theme.FontFamilies.primaryFontFamily

/**
 * Fixed 12dp vertical gap, emitted as the bottom margin after every visible section; being
 * internal, it is also reachable from other files in the module.
 */
internal val spacerModifier = Modifier.height(12.dp)

private val sampleEvent = ScheduleEventData(
    "",
    "",
    "",
    "Futebol",
    "Brasileirão Série A",
    StatusEvent.ENDED,
    Moment.NOW,
    TeamInfo2("Santos", "https://media.example/santos.svg"),
    TeamInfo2("Fluminense", "https://media.example/fluminense.svg"),
    scoreboard = Pair(null, null),
    penaltyScoreboard = Pair(null, null),
    video = VideoInfo2("", "https://images.example/photo.jpg"),
    hasIxleDor = true
)

/**
 * Maps one ScheduleEventData onto ScheduleEvent's flat parameters, with null team image URLs
 * turned into empty strings. The click lambdas capture this event, so callers get the event itself
 * back, and the video callback receives the video id, or null when the event has no video.
 */
@Composable
private fun EventItem(
    event: ScheduleEventData,
    onEventClick: (event: ScheduleEventData) -> Unit,
    onVideoClick: (videoId: String?) -> Unit,
    onIxleDorClick: (event: ScheduleEventData) -> Unit,

    backgroundColor: Color = Color.White,
    titleColor: Color = Color.paletteColorTwentyFour,
    subtitleColor: Color = Color.paletteColorTwentyFive,
    isDark: Boolean = false
) = ScheduleEvent(
    sport = event.sport,
    championship = event.championship,
    status = event.status,
    homeTeamName = event.homeTeam.name,
    awayTeamName = event.awayTeam.name,
    homeTeamShieldUrl = event.homeTeam.imageUrl.orEmpty(),
    awayTeamShieldUrl = event.awayTeam.imageUrl.orEmpty(),
    onClick = { onEventClick(event) },
    title = event.description,
    homeScore = event.scoreboard.first,
    awayScore = event.scoreboard.second,
    homePenalties = event.penaltyScoreboard.first,
    awayPenalties = event.penaltyScoreboard.second,
    homeHighlighted = event.homeTeamIsFeatured,
    awayHighlighted = event.awayTeamIsFeatured,
    videoImageUrl = event.video?.imageUrl,
    onVideoClick = { onVideoClick(event.video?.id) },
    showButton = event.hasIxleDor,
    onButtonClick = { onIxleDorClick(event) },

    backgroundColor = backgroundColor,
    titleColor = titleColor,
    infoColor = subtitleColor
)

/**
 * Stacks the filter bar with an optional custom-date chip inside a fixed 72dp box, both aligned to
 * the top start.
 */
@Composable
private fun FilterHeader(
    filter: Filter,
    date: LocalDate?,
    onFilterSelected: (Filter) -> Unit,
    onCloseCustomFilter: () -> Unit,

    backgroundColor: Color = Color.White,
    isDark: Boolean = false
) {
    // The height is fixed, so the bar and chip must fit in 72dp and the list row keeps the same
    // height whether or not the chip is shown.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The divider under the bar is drawn only in dark mode, because showDivider is driven
        // directly by isDark.
        FilterBar(
            filter = filter,
            onFilterSelected = onFilterSelected,

            backgroundColor = backgroundColor,
            showDivider = isDark
        )

        // The chip appears only when a custom date is set, and closing it calls
        // onCloseCustomFilter so the parent can clear that date.
        date?.let {
            FilterDateChip(
                date = it,
                onCloseButtonClick = onCloseCustomFilter
            )
        }
    }
}

/**
 * The opt-in is needed for stickyHeader, which pins each chronological divider while its group
 * scrolls. Impression callbacks (onEventShow, onHighlightEmptyStateShow) are called from inside
 * item content, so they fire each time that item is composed, not only once.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ScheduleEvents(
    state: ScheduleEventsState,
    getAdvertising: @Composable (key: String) -> Unit,
    getTopBanner: @Composable () -> Unit,
    getBannerOdds: @Composable () -> Unit,
    onHighlightEmptyStateShow: () -> Unit,
    onEventShow: (selection: TabSelection, index: Int, event: ScheduleEventData) -> Unit,
    onFilterSelected: (Filter) -> Unit,
    onCloseCustomFilter: () -> Unit,
    onSectionExpansionChanged: (EventSection, Boolean) -> Unit,
    onEventClick: (selection: TabSelection, index: Int, event: ScheduleEventData) -> Unit,
    onFocusedEventChange: (ScheduleEventData) -> Unit,
    onHighlightEmptyStatePersonalizeButtonClick: () -> Unit,
    onVideoClick: (videoId: String?) -> Unit,
    onIxleDorClick: (event: ScheduleEventData) -> Unit,
    onLearnMoreButtonClick: (selection: TabSelection, index: Int, event: ScheduleEventData) -> Unit,
    onRetryButtonClick: () -> Unit,
    onEditPreferencesButtonClick: () -> Unit,
    swipeRefreshState: SwipeRefreshState = rememberSwipeRefreshState(isRefreshing = false),
    onRefresh: () -> Unit,
    isInteractive: Boolean = true,

    backgroundColor: Color = Color.White,
    titleColor: Color = Color.paletteColorTwentyFour,
    subtitleColor: Color = Color.paletteColorTwentyFive,
    isDark: Boolean = false
) {

    // The error check comes first and returns early, so an error hides the refresh wrapper,
    // highlights, filter bar and events alike.
    if (state.hasError) {
        GenericError(
            onRetryButtonClick = onRetryButtonClick,

            backgroundColor = backgroundColor,
            isDarkMode = isDark
        )
        return
    }

    // The refresh spinner follows swipeRefreshState, which the caller must set back to not
    // refreshing when onRefresh finishes. The default state is remembered here, but it is never
    // updated by this code.
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = onRefresh,
        indicator = { refreshState, trigger ->
            SwipeRefreshIndicator(
                state = refreshState,
                refreshTriggerDistance = trigger
            )
        }
    ) {
        // Every item gets an explicit key, and those keys must be unique within the list, which is
        // why the dynamic keys below include section names and running counters.
        LazyColumn {
            // At most one highlight block is shown, picked in order: the preference empty state
            // wins over loading, which wins over the carousel. If none of these apply, the list
            // starts directly with the filter bar.
            when {
                // Shows the "no highlights" prompt with a title, a personalize button and the top
                // banner, all sharing the screen background.
                state.showPreferenceEmptyState -> {
                    item(key = "highlight_empty_state") {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 12.dp)
                                .background(backgroundColor),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                "Seus destaques",
                                modifier = Modifier.padding(12.dp),
                                color = Color.paletteColorTwentyFour,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = primaryFontFamily,
                                lineHeight = 20.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )

                            HighlightEmptyState(
                                onPersonalizeButtonClick = onHighlightEmptyStatePersonalizeButtonClick,
                                modifier = Modifier.padding(horizontal = 12.dp)
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                getTopBanner()
                            }

                            Spacer(modifier = Modifier.height(12.dp))
                        }

                        // Placed inside the item, this call runs whenever the block is composed,
                        // for example again after it scrolls off screen and back.
                        onHighlightEmptyStateShow()
                    }
                }

                // This branch is reached only while highlights load and the preference empty state
                // is off.
                state.isLoadingHighlight -> {
                    item(key = "highlight_skeleton") {
                        ScheduleHighlightsSkeleton(backgroundColor = backgroundColor, isDark = isDark)
                    }
                }

                // The carousel gets the same view and click callbacks as the event rows. Odds
                // banners appear only when isInteractive is true, and video clicks are reduced to
                // the event's video id.
                state.featuredEvents.isNotEmpty() -> {
                    item(key = "highlight") {
                        HighlightCarousel(
                            events = state.featuredEvents,
                            showBannerOdds = isInteractive,
                            bannerOdds = getBannerOdds,
                            onEditButtonClick = onEditPreferencesButtonClick,
                            onCardView = onEventShow,
                            onCardClick = onEventClick,
                            onVideoClick = { event -> onVideoClick(event.video?.id) },
                            onIxleDorButtonClick = onIxleDorClick,
                            onLearnMoreButtonClick = onLearnMoreButtonClick,
                            onFocusedEventChange = onFocusedEventChange,

                            backgroundColor = backgroundColor,
                            titleColor = titleColor
                        )
                    }
                }
            }

            // The filter bar is always present, and it stays after the highlights while events are
            // loading.
            item(key = "filter_bar") {
                FilterHeader(
                    filter = state.filter,
                    date = state.customDate,
                    onFilterSelected = onFilterSelected,
                    onCloseCustomFilter = onCloseCustomFilter,

                    backgroundColor = backgroundColor,
                    isDark = isDark
                )
            }

            // While events load, one skeleton replaces all sections, so no ad or event counters
            // advance.
            if (state.isLoadingEvents) {
                item(key = "events_skeleton") {
                    Skeleton(backgroundColor = backgroundColor, isDark = isDark)
                }
            } else {
                // Counts events across every group and every expanded section, not per group, and
                // decides where ad slots go.
                var indexAd = 0
                // Running count of event rows, appended to event keys so two rows with the same id
                // and teams still get distinct keys.
                var index = 0
                // Running count of ad slots, used only to keep ad and ad-divider keys unique.
                var indexSignal = 0
                state.events.forEach { eventCollection ->
                    val data = eventCollection.value
                    // A hidden section emits nothing at all, not even its header or bottom margin.
                    if (!data.showSection) return@forEach

                    // Section Header
                    item("section_${eventCollection.key.name}") {
                        CollapsibleSection(
                            title = if (eventCollection.key == EventSection.ENDED) "Eventos encerrados" else "Eventos do dia",
                            expanded = when (eventCollection.key) {
                                // This when is used as a value with no else branch, so it must
                                // cover every EventSection value. Each section's expansion comes
                                // from its own state flag.
                                EventSection.DEFAULT -> state.isDefaultEventsExpanded
                                EventSection.ENDED -> state.isEndedEventsExpanded
                            },
                            onToggle = { expand -> onSectionExpansionChanged(eventCollection.key, expand) },

                            backgroundColor = backgroundColor,
                            contentColor = titleColor
                        )
                    }

                    // A collapsed section shows only its header and bottom margin, and its events
                    // do not advance indexAd, so ad positions depend on which sections are open.
                    if ((eventCollection.key == EventSection.ENDED && state.isEndedEventsExpanded) ||
                        (eventCollection.key == EventSection.DEFAULT && state.isDefaultEventsExpanded)
                    ) {

                        // An expanded section with no groups shows EmptyState instead of a divider
                        // and rows.
                        if (data.groupedEvents.isNotEmpty()) {
                            item("section_divider_${eventCollection.key.name}") {
                                ScheduleDivider(modifier = Modifier.background(backgroundColor))
                            }

                            data.groupedEvents.forEach { groupedEvent ->
                                val isLive = groupedEvent.value.any { event -> event.moment.isNow() }
                                // Keys combine the section name and group label, so the same label
                                // can appear in both sections. The divider is marked live when any
                                // event in the group has a moment for which isNow is true.
                                stickyHeader("chronological_divider_${eventCollection.key.name}_${groupedEvent.key}") {
                                    renderChronologicalDivider(
                                        isLive,
                                        label = groupedEvent.key,
                                        color = backgroundColor,
                                        textColor = subtitleColor
                                    )
                                }

                                // Built fresh for each group, so positions in this list restart at
                                // zero for every group.
                                val signals = mutableListOf<PlayerSignal>()

                                // Each event is added first, and any ad is added right after it,
                                // so an ad never comes before the event that triggers it.
                                groupedEvent.value.forEach { event ->
                                    signals += PlayerSignal.Event(event)
                                    // An ad follows the second event and then every sixth event
                                    when {
                                        // indexAd is zero-based, so value 1 is the second event
                                        // seen across all sections.
                                        indexAd == 1 -> signals += PlayerSignal.Ad("ad_${eventCollection.key.name}_${indexAd}")
                                        // With values 7, 13, 19 and so on, ads follow the 8th,
                                        // 14th and 20th events. For example, with two sections of
                                        // 5 and 4 open events, indexAd runs 0 to 8, and ads follow
                                        // global indices 1 and 7, the second event of the first
                                        // section and the third of the second.
                                        indexAd > 1 && (indexAd - 1) % 6 == 0 -> signals += PlayerSignal.Ad("ad_${eventCollection.key.name}_${indexAd}")
                                    }

                                    indexAd++
                                }

                                // signalIndex counts ads too, and this position within the group
                                // is what gets reported with clicks and views. For example, a
                                // group of three events starting at indexAd 0 gives [event, event,
                                // ad, event], so its third event is reported at index 3.
                                signals.forEachIndexed { signalIndex, signal ->
                                    when (signal) {
                                        is PlayerSignal.Ad -> {
                                            // Incremented before building the key, so ad keys
                                            // start at 1.
                                            indexSignal++

                                            // Advertising
                                            item("ad_item_${eventCollection.key.name}_$indexSignal") {
                                                // Full-width, centered slot with 16dp vertical
                                                // padding. Its content comes from the caller through
                                                // getAdvertising, using the ad's key.
                                                Box(
                                                    modifier = Modifier
                                                        .background(backgroundColor)
                                                        .fillMaxWidth()
                                                        .padding(vertical = 16.dp),
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    // The ad key includes the section name and the
                                                    // indexAd value that produced it, for example
                                                    // ad_DEFAULT_7, so the caller gets one key per slot.
                                                    getAdvertising(signal.key)
                                                }
                                            }
                                            item("ad_divider_${eventCollection.key.name}_$indexSignal") {
                                                ScheduleDivider(modifier = Modifier.background(backgroundColor))
                                            }
                                        }

                                        is PlayerSignal.Event -> {
                                            // Incremented before use, so the first event row's key
                                            // ends in 1.
                                            index++

                                            // Item
                                            val event = signal.data
                                            // The key combines section, event id, both team names
                                            // and the running index, and only the index makes it
                                            // unique across repeats.
                                            item("event_item_${eventCollection.key.name}_${event.id}_${event.homeTeam.name}_${event.awayTeam.name}_$index") {
                                                EventItem(
                                                    event = event,
                                                    onEventClick = {
                                                        onEventClick(
                                                            TabSelection.Tab(state.filter, state.customDate),
                                                            signalIndex,
                                                            it
                                                        )
                                                    },
                                                    onVideoClick = onVideoClick,
                                                    onIxleDorClick = onIxleDorClick,

                                                    backgroundColor = backgroundColor,
                                                    titleColor = titleColor,
                                                    subtitleColor = subtitleColor,
                                                    isDark = isDark
                                                )
                                                // Reports the event as viewed with the current
                                                // filter and custom date as its tab selection, and
                                                // with the same group-relative index used for
                                                // clicks.
                                                onEventShow(
                                                    TabSelection.Tab(state.filter, state.customDate),
                                                    signalIndex,
                                                    event
                                                )
                                            }

                                            // Separator
                                            item("event_divider_${eventCollection.key.name}_${event.id}_${event.homeTeam.name}_${event.awayTeam.name}_$index") {
                                                ScheduleDivider(modifier = Modifier.background(backgroundColor))
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // The empty state is told which section it is in, so it can differ
                            // between the day's events and ended events.
                            item("empty_state_${eventCollection.key.name}") {
                                EmptyState(
                                    eventCollection.key,
                                    backgroundColor = backgroundColor,
                                    textColor = titleColor
                                )
                            }
                        }
                    }

                    // Bottom margin
                    item("bottom_margin_${eventCollection.key.name}") {
                        // Emitted for every visible section, collapsed or not, using the shared
                        // 12dp spacer.
                        Spacer(spacerModifier)
                    }
                }
            }
        }
    }
}
