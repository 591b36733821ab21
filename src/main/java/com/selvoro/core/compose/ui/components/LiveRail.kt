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

/**
 * An empty list renders an empty row; onItemClick gets the item's index in liveEvents.
 */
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
        // Remembered per position and callback, so each item keeps one click lambda across
        // recompositions; the event comes from RailItem's argument, not a capture, so it is never
        // stale.
        itemsIndexed(liveEvents) { position, item ->
            RailItem(item, remember(onItemClick, position) {
                { liveEvent: LiveEvent -> onItemClick(position, liveEvent) }
            })
        }
    }
}

@Preview
@Composable
fun LiveRailPrev() {
    // Previews a single LiveRailItem with sample data, not the whole rail.
    LiveRailItem(
        liveEvent = LiveEvent(
            posterClip = "http://event.com.svg",
            backstageIconUrl = "http://time.com.svg",
            titlePhase = "Ao Vivo",
            homeTeamName = "Time A",
            homeLogoTeamUrl = "http://time.com.svg",
            homeTeamWinPoint = 2,
            homeTeamScore = 0,
            visitingTeamName = "Time B",
            visitingLogoTeamUrl = "http://time.com.svg",
            visitingTeamWinPoint = 1,
            visitingTeamScore = 3,
            subTitle = "Joinvile x Sesi-Bauru",
            broadcastTime = "wsl",
            collectionTitle = "Campeonato"
        )
    ) {}
}

@Composable
fun RailItem(
    liveEvent: LiveEvent,
    onItemSelect: (LiveEvent) -> Unit = {}
) {
    // Rebuilt only when onItemSelect changes, giving LiveRailItem a stable callback instance.
    return LiveRailItem(liveEvent, remember(onItemSelect) {
        { railItemSelected: LiveEvent -> onItemSelect(railItemSelected) }
    })
}
