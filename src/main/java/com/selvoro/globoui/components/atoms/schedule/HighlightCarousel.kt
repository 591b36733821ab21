/*
 * Renders a highlights section with a header row (title and edit button), then the event cards,
 * then an optional banner slot. With exactly one event the card is drawn directly; otherwise a
 * HorizontalPager shows one card per event. Each card is filled from one ScheduleEventData and
 * forwards its clicks to the caller's callbacks with TabSelection.Default and the card's index.
 * The pager state drives a side effect that reports the current event through
 * onFocusedEventChange. onCardView is called from composition, so it runs each time a card's scope
 * composes rather than once per card.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.globoui.components.atoms.buttons.EditButton
import com.selvoro.globoui.components.atoms.tags.StatusEvent

import app.schedule.HighlightCardContent

import app.team.model.ScheduleEventData
import app.team.model.TabSelection
import app.team.model.TeamInfo2
import app.team.model.isPast

import ui.theme.paletteColorTwentyFour
import ui.theme.FontFamilies.primaryFontFamily

@Composable
fun HighlightCarousel(
    events: List<ScheduleEventData>,
    showBannerOdds: Boolean,
    bannerOdds: @Composable () -> Unit,
    onEditButtonClick: () -> Unit,
    onCardView: (tabSelection: TabSelection, index: Int, event: ScheduleEventData) -> Unit,
    onCardClick: (tabSelection: TabSelection, index: Int, event: ScheduleEventData) -> Unit,
    onVideoClick: (event: ScheduleEventData) -> Unit,
    onIxleDorButtonClick: (event: ScheduleEventData) -> Unit,
    onLearnMoreButtonClick: (tabSelection: TabSelection, index: Int, event: ScheduleEventData) -> Unit,
    onFocusedEventChange: (event: ScheduleEventData) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    titleColor: Color = Color.paletteColorTwentyFour,
    editButtonEnabled: Boolean = false
) {
    // The page count is a lambda, so the pager reads events.count() when it needs it. For example,
    // with three events it offers pages 0 to 2.
    val pagerState = rememberPagerState(pageCount = { events.count() })
    // rememberUpdatedState holds the latest onEditButtonClick, and the button's lambda reads
    // .value at click time. A new callback passed on recomposition is therefore used without
    // rebuilding the click handler.
    val onEditButtonClickUpdated = rememberUpdatedState(onEditButtonClick)

    // Keyed on currentPage, the effect relaunches whenever the pager's current page changes, so
    // moving from page 0 to page 1 reports events[1]. It also runs on first composition, reporting
    // events[currentPage]. In the single-event branch the pager is not displayed, so currentPage
    // stays at its initial value and only that event is reported.
    LaunchedEffect(key1 = pagerState.currentPage) {
        onFocusedEventChange(events[pagerState.currentPage])
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween keeps the title at the start and pushes the edit button to the far end of
        // the row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp)
                .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Seus destaques",
                color = titleColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFontFamily,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // The button is enabled only when editButtonEnabled is true, and that parameter
            // defaults to false.
            EditButton(
                onClick = { onEditButtonClickUpdated.value() },
                enabled = editButtonEnabled
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Exactly one event skips the pager and always uses index 0 in its callbacks; any other
        // size takes the pager branch.
        if (events.size == 1) {
            val event = events.first()
            // The background is black whenever video is non-null; otherwise it is cardColor,
            // falling back to black when that is null too. In this branch, watchFree needs at
            // least one live watch source and a status other than StatusEvent.ENDED.
            // horizontalPadding is set to true only here.
            HighlightCardContent(
                backgroundColor = event.video?.let { Color.Black } ?: (event.cardColor ?: Color.Black),
                homeTeam = TeamInfo2(name = event.homeTeam.name, imageUrl = event.homeTeam.imageUrl),
                awayTeam = TeamInfo2(name = event.awayTeam.name, imageUrl = event.awayTeam.imageUrl),
                championship = event.championship,
                schedule = event.moment,
                homeGoals = event.scoreboard.first,
                awayGoals = event.scoreboard.second,
                homePenalties = event.penaltyScoreboard.first,
                awayPenalties = event.penaltyScoreboard.second,
                status = event.status,
                watchFree = event.liveWatchSources.isNotEmpty() && event.status != StatusEvent.ENDED,
                haveVideo = event.transmissionUrl != null,
                video = event.video,
                onClick = { onCardClick(TabSelection.Default, 0, event) },
                onVideoClick = onVideoClick,
                onIxleDorButtonClick = { onIxleDorButtonClick(event) },
                onLearnMoreButtonClick = { onLearnMoreButtonClick(TabSelection.Default, 0, event) },
                horizontalPadding = true,
                dateTime = event.dateTime,
                featuredTeamImageUrl = event.featuredTeamImageUrl,
                contextualPlayerPhotoUrl = event.contextualPlayerPhotoUrl
            )
            // This runs during composition, so it fires on every composition of this branch, not
            // just the first.
            onCardView(TabSelection.Default, 0, event)
        } else {
            // The 12 dp content padding on each side makes every page 24 dp narrower than the
            // pager. The -12 dp pageSpacing then makes consecutive pages overlap by 12 dp.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 12.dp),
                pageSpacing = (-12).dp
            ) { page ->
                val event = events[page]
                // Unlike the single-card branch, watchFree here needs a live watch source and an
                // event moment for which isPast() returns false. No horizontalPadding argument is
                // passed.
                HighlightCardContent(
                    backgroundColor = event.video?.let { Color.Black } ?: (event.cardColor ?: Color.Black),
                    homeTeam = TeamInfo2(name = event.homeTeam.name, imageUrl = event.homeTeam.imageUrl),
                    awayTeam = TeamInfo2(name = event.awayTeam.name, imageUrl = event.awayTeam.imageUrl),
                    championship = event.championship,
                    schedule = event.moment,
                    homeGoals = event.scoreboard.first,
                    awayGoals = event.scoreboard.second,
                    homePenalties = event.penaltyScoreboard.first,
                    awayPenalties = event.penaltyScoreboard.second,
                    status = event.status,
                    watchFree = event.liveWatchSources.isNotEmpty() && event.moment.isPast().not(),
                    haveVideo = event.transmissionUrl != null,
                    video = event.video,
                    onClick = { onCardClick(TabSelection.Default, page, event) },
                    onVideoClick = onVideoClick,
                    onIxleDorButtonClick = { onIxleDorButtonClick(event) },
                    onLearnMoreButtonClick = { onLearnMoreButtonClick(TabSelection.Default, page, event) },
                    dateTime = event.dateTime,
                    featuredTeamImageUrl = event.featuredTeamImageUrl,
                    contextualPlayerPhotoUrl = event.contextualPlayerPhotoUrl
                )
                // This runs for every page the pager composes, which can include a partly visible
                // neighbour, and runs again whenever that page recomposes.
                onCardView(TabSelection.Default, page, event)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The banner slot is composed only when showBannerOdds is true. Its wrapper gets the same
        // backgroundColor, so the section's colour continues beneath the cards.
        if (showBannerOdds) {
            BannerOddsContainer(
                modifier = Modifier.background(backgroundColor)
            ) {
                bannerOdds()
            }
        }
    }
}
