/*
 * Renders one card of a live-match rail: a fixed 220 by 100 dp tile with the competition badge and
 * header at the top, a status badge picked from the event's status string, and two rows for the
 * home and away teams showing shield, name, score and, when a secondary scoreboard is flagged, a
 * bracketed penalty score. Every color comes from either the Dark or the Light theme set, chosen
 * by the isDark argument. Tapping the card passes the whole LiveEvent back through onClick, and
 * only when the event has a non-empty URL. A preview renders a sample event in light mode.
 */
package com.selvoro.core.compose.ui.components.home.liverail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import com.selvoro.core.compose.ui.theme.Gray80
import com.selvoro.core.compose.ui.theme.GlobotipoFamily
import com.selvoro.core.domain.entity.LiveEvent

/**
 * isDark has no default but follows the defaulted onClick, so a caller must pass isDark by name or
 * also pass onClick positionally.
 */
@Composable
fun LiveMatchItem(liveEvent: LiveEvent, onClick: (LiveEvent) -> Unit = {}, isDark: Boolean) {
    // mainColor is used only to tint the championship badge, not any text.
    val mainColor = if (isDark) Dark.contentThemeStrongest else Light.contentThemeStrongest
    val backgroundColor = if (isDark) Dark.surfaceNeutralMedium else Light.surfaceNeutralMedium
    // contentColor covers the header, team names and scores; the penalty figures use Gray80 in
    // both themes.
    val contentColor = if (isDark) Dark.contentOnNeutralStrong else Light.contentOnNeutralStrong
    // In light mode the border uses Gray30 directly rather than a Light theme token, so theme
    // changes do not affect it.
    val borderColor = if (isDark) Dark.borderOnNeutralWeak else Gray30
    // Order matters: clip comes before background and clickable, so the fill and the press
    // indication stay inside the rounded corners, and the border repeats the same 8 dp shape. The
    // enabled flag is eventUrl.isNotEmpty(), so an event with an empty URL gives an inert card.
    val modifier = Modifier
        .width(220.dp)
        .height(100.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(backgroundColor)
        .border(0.5.dp, borderColor, RoundedCornerShape(8.dp))
        .clickable(liveEvent.eventUrl.isNotEmpty(), onClick = { onClick(liveEvent) })

    return Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Column {
            // This is the only weighted child of the Column, so the 2f ratio has no effect and the
            // header row takes whatever height the score block leaves.
            Row(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, top = 12.dp)
                    .weight(2f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left half holds badge and header; the header Text has no weight, so it is
                // measured before the spacer and a long header ellipsizes to one line within this
                // half.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Loading and error both show the same championship placeholder, and the tint
                    // argument applies to this badge only.
                    Shield(
                        shieldUrl = liveEvent.eventBadgeUrl,
                        modifier = Modifier.size(16.dp),
                        loadingResource = R.drawable.icon_championship_placeholder,
                        errorResource = R.drawable.icon_championship_placeholder,
                        colorFilter = ColorFilter.tint(mainColor),
                        placeholderShieldSize = ShieldSize.SIZE_16,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = liveEvent.eventHeader,
                        color = contentColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = GlobotipoFamily,
                        lineHeight = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier
                        .width(4.dp)
                        .weight(1f))
                }
                // The leading weighted spacer pushes the status badge to the end of the right
                // half, and Alignment.Top pins it to the top.
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                    Spacer(modifier = Modifier.weight(1f))
                    // Matching is exact and case-sensitive: "LIVE" and "REAL_TIME" share the live
                    // badge, while any other value, such as the preview's "Ao Vivo", falls to the
                    // no-coverage badge.
                    when (liveEvent.status) {
                        "LIVE", "REAL_TIME" -> StatusLiveEventBadge()
                        "PRE_JOGO" -> StatusPreEventBadge()
                        "ENCERRADA" -> StatusEndedEventBadge()
                        else -> StatusNoCoverageEventBadge()
                    }
                }
            }
            Column(modifier = Modifier.padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 12.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The team shields pass no loading or error resource, so Shield's own defaults
                    // apply there.
                    Shield(
                        shieldUrl = liveEvent.homeTeamBadgeUrl,
                        modifier = Modifier.size(24.dp),
                        placeholderShieldSize = ShieldSize.SIZE_24,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The fixed 110 dp width plus 18 dp end padding keeps long names to one
                    // ellipsized line and reserves room for the score.
                    Text(
                        text = liveEvent.homeTeamName,
                        modifier = Modifier
                            .padding(end = 18.dp)
                            .width(110.dp),
                        color = contentColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // This weighted spacer pushes the score, and the penalty when shown, flush to
                    // the end edge.
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = liveEvent.homeTeamScore.toString(),
                        color = contentColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                    )
                    // A null penalty prints "(0)", so missing and zero look the same; the
                    // preview's 0 and 3 render as "(0)" and "(3)". When the flag is false, nothing
                    // is shown even if penalty values are set.
                    if(liveEvent.hasSecondaryScoreBoard){
                        Text(
                            text = if (liveEvent.homeTeamScorePenalties != null) "(${liveEvent.homeTeamScorePenalties})" else "(0)",
                            modifier = Modifier.padding(start = 4.dp),
                            color = Gray80,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                        )
                    }
                }
                // The away row mirrors the home row apart from a 2 dp top gap, so layout changes
                // to one row need copying to the other.
                Row(modifier = Modifier.padding(top = 2.dp), verticalAlignment = Alignment.CenterVertically) {
                    Shield(
                        shieldUrl = liveEvent.awayTeamBadgeUrl,
                        modifier = Modifier.size(24.dp),
                        placeholderShieldSize = ShieldSize.SIZE_24,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = liveEvent.awayTeamName,
                        modifier = Modifier
                            .padding(end = 18.dp)
                            .width(110.dp),
                        color = contentColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    Text(
                        text = liveEvent.awayTeamScore.toString(),
                        color = contentColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GlobotipoFamily,
                    )
                    // Same rule as the home row: the flag decides visibility, and a null away
                    // penalty shows "(0)".
                    if(liveEvent.hasSecondaryScoreBoard) {
                        Text(
                            text = if (liveEvent.awayTeamScorePenalties != null) "(${liveEvent.awayTeamScorePenalties})" else "(0)",
                            modifier = Modifier.padding(start = 4.dp),
                            color = Gray80,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = GlobotipoFamily,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The sample has a non-empty eventUrl, so the card is clickable with a no-op handler, and its "Ao
 * Vivo" status renders the no-coverage badge.
 */
@Composable
@Preview
fun LiveMatchItemPrev() {
    LiveMatchItem(
        liveEvent = LiveEvent(
            eventUrl = "http://event.com.svg",
            eventBadgeUrl = "http://time.com.svg",
            eventHeader = "Campeonato Saudita",
            status = "Ao Vivo",
            homeTeamName = "Bayer Leverkusen",
            homeTeamBadgeUrl = "http://time.com.svg",
            homeTeamScore = 2,
            homeTeamScorePenalties = 0,
            awayTeamName = "Olympique de Marselha",
            awayTeamBadgeUrl = "http://time.com.svg",
            awayTeamScore = 1,
            awayTeamScorePenalties = 3,
            hasSecondaryScoreBoard = true,
            eventSlug = "wsl",
            eventTitle = "Joinvile x Sesi-Bauru"
        ),
        onClick = {},
        isDark = false,
    )
}
