/*
 * Renders one entry of a live rail and provides four status badge composables. LiveRailItem picks
 * one of two item composables from the event's coverage flag and passes the caller's click handler
 * and dark-mode flag straight through. All four badges follow one recipe: a 20 dp Row that centres
 * a single bold 12 sp line of text. They differ only in label, colours, and whether a rounded
 * background and side padding are drawn. The preview functions build fixed inputs so each piece
 * renders on its own.
 */
package com.selvoro.core.compose.ui.components.home.liverail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.Ambar100
import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.compose.ui.theme.Gray60
import com.selvoro.core.compose.ui.theme.Gray80
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.compose.ui.theme.Red90
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.core.domain.entity.LiveEvent

/**
 * onClick defaults to a no-op, but isDarkModeEnabled has no default and must always be passed.
 */
@Composable
fun LiveRailItem(
    liveEvent: LiveEvent,
    onClick: (LiveEvent) -> Unit = {},
    isDarkModeEnabled: Boolean
) {
    // Events with coverage render as LiveCoverageItem and all others as LiveMatchItem; both
    // receive the same dark-mode flag and forward taps to onClick.
    if (liveEvent.hasEventCoverage) {
        // The wrapper lambda forwards whatever LiveEvent the child reports back, so onClick is not
        // bound to liveEvent at this point.
        LiveCoverageItem(
            liveEvent = liveEvent,
            onClick = { onClick(it) },
            isDark = isDarkModeEnabled
        )
    } else {
        LiveMatchItem(
            liveEvent = liveEvent,
            onClick = { onClick(it) },
            isDark = isDarkModeEnabled
        )
    }
}

@Preview
@Composable
fun LiveRailItemPreview() {
    // hasEventCoverage is true, so this preview shows only the LiveCoverageItem branch; setting it
    // to false shows LiveMatchItem with the same data.
    val liveEvent = LiveEvent(
        eventUrl = "http://event.com.svg",
        eventBadgeUrl = "http://time.com.svg",
        eventHeader = "Campeonato",
        status = "ENCERRADA",
        homeTeamName = "Time A",
        homeTeamBadgeUrl = "http://time.com.svg",
        homeTeamScore = 2,
        homeTeamScorePenalties = 0,
        awayTeamName = "Time B",
        awayTeamBadgeUrl = "http://time.com.svg",
        awayTeamScore = 1,
        awayTeamScorePenalties = 3,
        hasSecondaryScoreBoard = false,
        hasEventCoverage = true,
        isFeatured = false,
        eventSlug = "wsl",
        eventTitle = "Joinvile x Sesi-Bauru"
    )
    // isDarkModeEnabled has no default, so it must be passed here. The onClick value is just the
    // empty default written out.
    LiveRailItem(liveEvent = liveEvent, onClick = {}, isDarkModeEnabled = false)
}

@Preview
@Composable
fun StatusEndedBadgePreview() {
    StatusEndedEventBadge()
}

@Preview
@Composable
fun StatusEndedBadgeV2Preview() {
    // Passing dark = true selects the other colour branch, so this preview and the one above
    // together cover both palettes of StatusEndedEventBadge.
    StatusEndedEventBadge(dark = true)
}

@Composable
fun StatusEndedEventBadge(
    modifier: Modifier = Modifier,
    dark: Boolean = false
) {
    // This is the only badge whose colours depend on a flag. Light mode uses Gray30 behind Gray80
    // text, and dark mode uses a literal colour behind white text.
    val backgroundColor = if (dark) Color(0x33000000) else Gray30
    val contentColor = if (dark) Color.White else Gray80
    // The caller's modifier comes first in the chain, so any padding passed in lands outside the
    // rounded background rather than inside it.
    Row(
        modifier = modifier
            .height(20.dp)
            .background(backgroundColor, RoundedCornerShape(4.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center

    ) {
        // No width is set on the Row, so the badge's width follows the one-line label plus the 8
        // dp padding on each side.
        Text(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            text = "ENCERRADO",
            color = contentColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            lineHeight = 16.sp,
            maxLines = 1
        )
    }
}

@Composable
fun StatusLiveEventBadge(modifier: Modifier = Modifier) {
    // This has the same layout and text style as the ended badge, but its Red90 fill and White
    // text are fixed, so it has no dark variant.
    Row(
        modifier = modifier
            .height(20.dp)
            .background(Red90, RoundedCornerShape(4.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center

    ) {
        Text(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            text = "AO VIVO",
            color = White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            lineHeight = 16.sp,
            maxLines = 1
        )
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
fun StatusNoCoverageEventBadge(modifier: Modifier = Modifier) {
    // Unlike the other badges, this one draws no background and gives its Text no side padding, so
    // it appears as plain Gray60 text at the same 20 dp height.
    Row(
        modifier = modifier.height(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center

    ) {
        Text(
            text = "Sem Cobertura",
            color = Gray60,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            lineHeight = 16.sp,
            maxLines = 1
        )
    }
}

@Composable
fun StatusPreEventBadge(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .height(20.dp)
            .background(Ambar100, RoundedCornerShape(4.dp)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center

    ) {
        // The text style is written out separately in each of the four badges, so a change to
        // font, size or line height must be repeated in all of them.
        Text(
            modifier = Modifier.padding(start = 8.dp, end = 8.dp),
            text = "PRÉ-JOGO",
            color = White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            lineHeight = 16.sp,
            maxLines = 1
        )
    }
}

@Preview
@Composable
fun StatusPreEventBadgePreview() {
    StatusPreEventBadge()
}
