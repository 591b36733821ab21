/*
 * Picks one of two row layouts for a live-event rail entry and provides four small fixed-size
 * status badges, plus previews that render them without app state. LiveRailItem reads the event's
 * hasEventCoverage flag and passes the event and click callback to LiveCoverageItem or
 * LiveMatchItem, so a tap comes back out as the same LiveEvent. Every badge has the same
 * structure: a 16dp-high Box holding a Row that fills it and centers one bold 11sp label. They
 * differ only in width, background, text colour and padding.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Gray80
import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.compose.ui.theme.Red90
import com.selvoro.core.compose.ui.theme.Gray60
import com.selvoro.core.compose.ui.theme.Ambar100
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.core.domain.entity.LiveEvent

/**
 * onRailClick defaults to a no-op, so callers that ignore taps can leave it out. Both branches
 * forward the tapped event unchanged.
 */
@Composable
fun LiveRailItem(
    liveEvent: LiveEvent,
    onRailClick: (liveEvent: LiveEvent) -> Unit = {}
) {
    // A true hasEventCoverage selects the coverage layout. False selects the match layout, which
    // takes the callback as a trailing lambda instead of a named argument.
    if (liveEvent.hasEventCoverage) {
        LiveCoverageItem(
            liveEvent = liveEvent,
            onLiveTrackClick = { onRailClick(it) }
        )
    } else {
        LiveMatchItem(liveEvent = liveEvent) {
            onRailClick(it)
        }
    }
}

@Preview
@Composable
fun LiveRailItemPreview() {
    // Because hasEventCoverage is false, this preview renders the LiveMatchItem branch; the
    // coverage branch has no preview in this file.
    LiveRailItem(
        liveEvent = LiveEvent(
            id = "http://event.com.svg",
            backstageUrl = "http://time.com.svg",
            championship = "Campeonato",
            status = "ENCERRADA",
            titleHomeTeam = "Time A",
            homeTeamLogoUrl = "http://time.com.svg",
            homeTeamScore = 2,
            homeTeamExtraScore = 0,
            titleAwayTeam = "Time B",
            awayTeamLogoUrl = "http://time.com.svg",
            awayTeamScore = 1,
            awayTeamExtraScore = 3,
            hasEventCoverage = false,
            hasAudioSubtitle = true,
            liveChat = false,
            imageUrl = "wsl",
            title = "Joinvile x Sesi-Bauru",
        ),
        onRailClick = {},
    )
}

@Preview
@Composable
fun StatusEndedBadgePreview() {
    StatusEndedEventBadge()
}

@Composable
fun StatusEndedEventBadge() {
    // The width of 90dp minus 8dp of padding on each side leaves 74dp for the label. Both
    // dimensions are fixed, so the badge does not grow to fit longer text or a larger font scale.
    Box(
        modifier = Modifier
            .width(90.dp)
            .height(16.dp)
            .background(Gray30, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The Row fills the whole Box, so its own centering positions the label. The Box's
        // TopStart alignment has no visible effect because its single child takes the full area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                text = "ENCERRADO",
                color = Gray80,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily
            )
        }
    }
}

@Composable
fun StatusLiveEventBadge() {
    // This badge repeats the ended badge's structure at 68dp wide, using Red90 with White text.
    // That leaves 52dp for the label after the 16dp of horizontal padding.
    Box(
        modifier = Modifier
            .width(68.dp)
            .height(16.dp)
            .background(Red90, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                text = "AO VIVO",
                color = White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily
            )
        }
    }
}

@Preview
@Composable
fun StatusLiveEventBadgePreview() {
    StatusLiveEventBadge()
}

@Preview
@Composable
fun StatusNoCoverageBadgePreview() {
    StatusNoCoverageEventBadge()
}

@Composable
fun StatusNoCoverageEventBadge() {
    // This badge has no background and no padding, unlike the other three. The whole 90dp is
    // available to the text, and maxLines = 1 holds the label to a single line.
    Box(
        modifier = Modifier
            .width(90.dp)
            .height(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Sem Cobertura",
                color = Gray60,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun StatusPreEventBadge() {
    // This badge is 80dp wide on Ambar100 with White text; after 16dp of horizontal padding, 64dp
    // remains for the label.
    Box(
        modifier = Modifier
            .width(80.dp)
            .height(16.dp)
            .background(Ambar100, RoundedCornerShape(4.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                text = "PRÉ-JOGO",
                color = White,
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily
            )
        }
    }
}

/**
 * Each badge preview calls its badge with no arguments, since none of the badges takes parameters.
 */
@Preview
@Composable
fun StatusPreEventBadgePreview() {
    StatusPreEventBadge()
}
