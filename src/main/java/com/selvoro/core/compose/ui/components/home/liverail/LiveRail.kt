/*
 * Shows live events in a horizontally scrolling row, with each event drawn by LiveRailItem through
 * the RailItem wrapper. A click travels from LiveRailItem's onClick through RailItem to LiveRail's
 * onItemClick, which also receives the event's position. The preview renders one LiveRailItem with
 * sample data.
 */
package com.selvoro.core.compose.ui.components.home.liverail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.core.domain.entity.LiveEvent

@Composable
fun LiveRail(
    list: List<LiveEvent> = listOf(),
    onItemClick: (index: Int, liveEvent: LiveEvent) -> Unit,
    isDarkModeEnabled: Boolean = false,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The 4dp padding on an unsized Spacer makes it 8dp wide, and the 8dp arrangement gap
        // follows it, so the first card starts 16dp in. Both spacers show even when the list is
        // empty.
        item {
            Spacer(modifier = Modifier.padding(4.dp))
        }
        // The index counts only events in list, not the spacer items, so the third event reports
        // index 2.
        itemsIndexed(list) { index, liveEvent ->
            RailItem(
                liveEvent = liveEvent,
                onItemClick = { item ->
                    onItemClick(index, item)
                },
                isDarkModeEnabled = isDarkModeEnabled
            )
        }
        // The 2dp padding makes this 4dp wide, plus the 8dp gap, giving 12dp after the last card.
        item {
            Spacer(modifier = Modifier.padding(2.dp))
        }
    }
}

@Composable
@Preview
fun LiveRailPrev() {
    // The preview draws a single LiveRailItem, not the whole rail.
    LiveRailItem(
        liveEvent = LiveEvent(
            eventUrl = "http://event.com.svg",
            eventBadgeUrl = "http://time.com.svg",
            eventHeader = "Campeonato",
            status = "Ao Vivo",
            homeTeamName = "Time A",
            homeTeamBadgeUrl = "http://time.com.svg",
            homeTeamScore = 2,
            homeTeamScorePenalties = 0,
            awayTeamName = "Time B",
            awayTeamBadgeUrl = "http://time.com.svg",
            awayTeamScore = 1,
            awayTeamScorePenalties = 3,
            hasSecondaryScoreBoard = false,
            hasEventCoverage = false,
            isFeatured = false,
            eventSlug = "wsl",
            eventTitle = "Joinvile x Sesi-Bauru"
        ),
        onClick = {
        },
        isDarkModeEnabled = false
    )
}

@Composable
fun RailItem(
    liveEvent: LiveEvent,
    onItemClick: (item: LiveEvent) -> Unit = {},
    isDarkModeEnabled: Boolean = false
) {
    // The selected event is passed on unchanged. RailItem's default onItemClick ignores it.
    LiveRailItem(
        liveEvent = liveEvent,
        onClick = { railItemSelected ->
            onItemClick(railItemSelected)
        },
        isDarkModeEnabled = isDarkModeEnabled
    )
}
