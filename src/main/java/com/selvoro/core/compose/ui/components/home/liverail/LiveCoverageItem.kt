/*
 * Renders one live event's coverage as a fixed 220 by 100 dp card for the home live rail, with
 * every color taken from the Dark or Light theme tokens according to isDark. A top row splits its
 * width between a tinted badge with a one-line header and a status badge picked from the event's
 * coverageStatus. The bold coverage title sits below. A tap passes the whole LiveEvent to onClick,
 * but only when the event has a URL. A preview composes the card with a sample event in the light
 * theme.
 */
package com.selvoro.core.compose.ui.components.home.liverail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Light
import com.selvoro.core.compose.ui.theme.Gray30
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.domain.entity.CoverageStatus
import com.selvoro.core.domain.entity.LiveEvent

/**
 * The three colors below are resolved from isDark again on every composition. onClick defaults to
 * a no-op, so a caller that leaves it out gets a card whose enabled taps do nothing.
 */
@Composable
fun LiveCoverageItem(
    liveEvent: LiveEvent,
    onClick: (LiveEvent) -> Unit = { _ -> },
    isDark: Boolean
) {
    val strongest = if (isDark) {
        Dark.contentThemeStrongest
    } else {
        Light.contentThemeStrongest
    }
    val surfaceNeutralMedium = if (isDark) {
        Dark.surfaceNeutralMedium
    } else {
        Light.surfaceNeutralMedium
    }
    val contentOnNeutralStrong = if (isDark) {
        Dark.contentOnNeutralStrong
    } else {
        Light.contentOnNeutralStrong
    }

    // clip comes before background so the fill takes the rounded 8dp corners, and the border
    // reuses the same shape so its outline matches. The clickable is disabled whenever eventUrl is
    // empty, so such a card ignores taps.
    Box(
        modifier = Modifier
            .width(220.dp)
            .height(100.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(surfaceNeutralMedium)
            .border(
                0.5.dp,
                if (isDark) {
                    Dark.borderOnNeutralWeak
                } else {
                    // In the light theme the border uses Gray30 instead of a Light token.
                    Gray30
                },
                RoundedCornerShape(8.dp)
            )
            .clickable(enabled = liveEvent.eventUrl.isNotEmpty()) { onClick(liveEvent) }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both children use weight(1f), so each gets half of the width left after the 12dp
            // side paddings: 220 minus 24 gives 196dp, or 98dp per half.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp, start = 12.dp, end = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Within this 98dp half the badge, the 4dp gap and the header are measured first,
                // and the weighted Spacer at the end takes whatever width remains. This keeps the
                // group pinned to the start.
                Row(
                    modifier = Modifier
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same championship placeholder drawable is passed for both the loading
                    // and the error state. The tint uses the theme's strongest content color.
                    Shield(
                        shieldUrl = liveEvent.eventBadgeUrl,
                        modifier = Modifier.size(16.dp),
                        loadingResource = R.drawable.icon_championship_placeholder,
                        errorResource = R.drawable.icon_championship_placeholder,
                        colorFilter = ColorFilter.tint(strongest),
                        placeholderShieldSize = ShieldSize.SIZE_16,
                        useColorFilterForPlaceholder = true
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // One line with an ellipsis keeps a long header from wrapping. The top row's
                    // height therefore stays the same for every event.
                    Text(
                        text = liveEvent.coverageHeader,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 16.sp,
                        fontFamily = GlobotipoFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        color = contentOnNeutralStrong
                    )
                    Spacer(
                        modifier = Modifier
                            .width(4.dp)
                            .weight(1f)
                    )
                }
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.Top
                ) {
                    // The weighted Spacer fills the start of this half, which pushes the status
                    // badge to the card's right edge.
                    Spacer(
                        modifier = Modifier
                            .weight(1f)
                    )
                    // Only an exact match with the ENCERRADO status string shows the ended badge.
                    // Any other value, including an empty or unknown status, shows the live badge.
                    if (liveEvent.coverageStatus == CoverageStatus.ENCERRADO.status) {
                        StatusEndedEventBadge()
                    } else {
                        StatusLiveEventBadge()
                    }
                }
            }
            // This Box fills the card's remaining width and height inside its padding, and the Row
            // centers the title vertically in that space. The title sets no maxLines, so its line
            // count follows the length of the text within this area.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(top = 8.dp, start = 12.dp, end = 12.dp, bottom = 12.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = liveEvent.coverageTitle,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 24.sp,
                        fontFamily = GlobotipoFamily,
                        color = contentOnNeutralStrong
                    )
                }
            }
        }
    }
}

/**
 * The preview passes isDark as false, so it exercises the Light tokens and the Gray30 border. It
 * leaves onClick at its default.
 */
@Preview
@Composable
fun LiveCoverageItemPrev() {
    LiveCoverageItem(
        liveEvent = LiveEvent(
            eventUrl = "http://event.com.svg",
            eventBadgeUrl = "http://time.com.svg",
            status = "Ao Vivo",
            eventHeader = "Campeonato",
            coverageHeader = "Time A",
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
            eventTitle = "Joinvile x Sesi-Bauru",
            coverageStatus = "AO_VIVO_SEM_VIDEO"
        ),
        isDark = false
    )
}
