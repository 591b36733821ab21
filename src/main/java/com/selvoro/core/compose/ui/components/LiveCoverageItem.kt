/*
 * Draws a fixed-size, clickable card for one live event's coverage. A header row holds the home
 * team badge, the coverage header and a status badge. The status badge depends on whether the
 * event's coverage status equals the ended value. Below the header, the coverage title is centered
 * vertically in the space that is left. A preview builds a sample LiveEvent and renders the card
 * with it.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import com.selvoro.compose.ui.theme.GraySelectTeamHeaderHomePlaceHolder
import com.selvoro.compose.ui.theme.SemanticTextPreferences
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.core.domain.entity.CoverageStatus
import com.selvoro.core.domain.entity.LiveEvent

/**
 * The whole card hands its own liveEvent back through onCoverageClick; with the default empty
 * lambda, taps are accepted but have no effect.
 */
@Composable
fun LiveCoverageItem(
    liveEvent: LiveEvent,
    onCoverageClick: (LiveEvent) -> Unit = {}
) {
    // The background reuses the 8dp rounded shape of the border so the white fill follows the same
    // rounded corners; clickable sits on this outer box, so the full 220 by 100 dp area responds
    // to taps.
    Box(
        modifier = Modifier
            .border(
                0.5.dp,
                GraySelectTeamHeaderHomePlaceHolder,
                RoundedCornerShape(8.dp)
            )
            .width(220.dp)
            .height(100.dp)
            .background(White, RoundedCornerShape(8.dp))
            .clickable { onCoverageClick(liveEvent) }
    ) {
        Column {
            Row(
                modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge is drawn at 16dp with the championship icon given as its placeHolder,
                // next to the 12sp header text.
                Shield(
                    liveEvent.homeTeamBadgeUrl,
                    modifier = Modifier.size(16.dp),
                    placeHolder = com.selvoro.core.R.drawable.icon_championship
                )
                Text(
                    liveEvent.coverageHeader,
                    modifier = Modifier.padding(start = 4.dp),
                    color = SemanticTextPreferences,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = GlobotipoFamily,
                    lineHeight = 16.sp
                )
                // With weight 1f the spacer takes all leftover row width, which pushes the status
                // badge to the right edge whatever the header's length.
                Spacer(modifier = Modifier.weight(1f))
                // Only an exact string match with ENCERRADO's status shows the ended badge; every
                // other value falls through to the live badge.
                if (liveEvent.coverageStatus == CoverageStatus.ENCERRADO.status) {
                    StatusEndedEventBadge()
                } else {
                    StatusLiveEventBadge()
                }
            }
            // This box fills the height below the header row inside the fixed 100dp card, so the
            // title row beneath can center within that remainder.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 12.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        liveEvent.coverageTitle,
                        color = SemanticTextPreferences,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                        lineHeight = 24.sp
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun LiveCoverageItemPrev() {
    // All arguments are positional, so each value's meaning follows the order of LiveEvent's
    // constructor parameters.
    val liveEvent = LiveEvent(
        "http://event.com.svg",
        "http://time.com.svg",
        null,
        "Campeonato",
        null,
        "Ao Vivo",
        "Time A",
        "http://time.com.svg",
        2,
        0,
        "Time B",
        "http://time.com.svg",
        1,
        3,
        false,
        true,
        false,
        "wsl",
        "Joinvile x Sesi-Bauru",
        "AO_VIVO_SEM_VIDEO"
    )
    // No click handler is passed here, so the preview uses the default empty lambda.
    LiveCoverageItem(liveEvent)
}
