/*
 * Shows live events in a horizontally scrolling row with 8 dp between items and 12 dp start
 * padding. Each event passes through RailItem to LiveRailItem. A click comes back as the event,
 * and LiveRail adds its list position before calling its own handler.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.core.domain.entity.LiveEvent

@Composable
fun LiveRail(
    liveEvents: List<LiveEvent> = emptyList(),
    onItemClick: (index: Int, item: LiveEvent) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each item's lambda is remembered on onItemClick and position, so it is rebuilt only when
        // one of those changes. An empty list renders no items.
        itemsIndexed(liveEvents) { position, item ->
            RailItem(item, remember(onItemClick, position) {
                { liveEvent: LiveEvent -> onItemClick(position, liveEvent) }
            })
        }
    }
}

/**
 * Renders a single LiveRailItem with fixed sample data and a no-op click, not the whole rail.
 */
@Preview
@Composable
fun LiveRailPrev() {
    LiveRailItem(
        liveEvent = LiveEvent(
            eventUrl = "http://event.com.svg",
            eventBadgeUrl = "http://time.com.svg",
            status = "Ao Vivo",
            homeTeamName = "Time A",
            homeTeamBadgeUrl = "http://time.com.svg",
            homeTeamScore = 2,
            homeTeamScorePenalties = 0,
            awayTeamName = "Time B",
            awayTeamBadgeUrl = "http://time.com.svg",
            awayTeamScore = 1,
            awayTeamScorePenalties = 3,
            eventTitle = "Joinvile x Sesi-Bauru",
            eventSlug = "wsl",
            eventHeader = "Campeonato"
        )
    ) {}
}

@Composable
fun RailItem(
    liveEvent: LiveEvent,
    onItemSelect: (LiveEvent) -> Unit = {}
) {
    // Keyed on onItemSelect, so LiveRailItem gets the same lambda across recompositions until the
    // handler changes.
    return LiveRailItem(liveEvent, remember(onItemSelect) {
        { railItemSelected: LiveEvent -> onItemSelect(railItemSelected) }
    })
}
