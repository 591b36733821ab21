/*
 * Renders a horizontal row of pills, each either a match or a championship entry, and reports a
 * pill through onView when it turns at least half visible while the row overlaps the window
 * vertically. The row's window bounds feed isInViewport through onGloballyPositioned. The lazy
 * list's layout info gives each item's horizontal visible fraction. The wasVisible map stores the
 * last visibility per index, so onView fires only on a false-to-true change. Clicks go to
 * onItemClick with the same title and the same one-based position that onView receives.
 */
package com.selvoro.hometeams.presentation.view.components

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

import com.selvoro.hometeams.data.model.PillsInfo
import com.selvoro.hometeams.utils.dataVerification14Days
import com.selvoro.hometeams.utils.matchDateRule

@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun InfoPills(
    backgroundColor: Color,
    pillsList: List<PillsInfo>,
    contentPaddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    onItemClick: (String, String, String, String) -> Unit = { _, _, _, _ -> },
    onView: (String, String, String) -> Unit = { _, _, _ -> }
) {

    // Keyed on backgroundColor, so the contrast color is recomputed whenever the background
    // changes; white (luminance 1.0) gives black text, while black (0.0) or a luminance of exactly
    // 0.5 gives white.
    val textColor by remember(backgroundColor) {
        derivedStateOf {
            if (backgroundColor.luminance() > 0.5) Color.Black else Color.White
        }
    }

    val listState = rememberLazyListState()
    // Reading layoutInfo inside derivedStateOf means items only see a new list when the set of
    // visible items changes, not on every scroll frame.
    val visibleItems by remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo } }
    val view = LocalView.current

    // Every item reads this state while composing, so each item's nowVisible is re-evaluated when
    // the row moves on or off screen vertically.
    val isInViewport = remember { mutableStateOf(false) }
    // Keyed by list position, not by item key; each value is the nowVisible last written by that
    // position's effect.
    val wasVisible = remember { mutableStateMapOf<Int, Boolean>() }
    val thresholdVisibility = 0.5f
    LazyRow(
        modifier = modifier
            .wrapContentSize()
            .onGloballyPositioned { coordinates ->
                val rect = coordinates.boundsInWindow()
                // The host view's height serves as the screen height, and coerceAtLeast(1f) keeps
                // it positive before the view has been measured.
                val screenHeight =
                    view.height.toFloat().coerceAtLeast(1f)
                // Any vertical overlap counts: a row with top -20 and bottom 30 in an 800px view
                // is on screen.
                isInViewport.value = rect.bottom > 0 && rect.top < screenHeight
            },
        state = listState,
        contentPadding = contentPaddingValues,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = {
            items(
                count = pillsList.size,
                key = { index ->
                    when (val item = pillsList[index]) {
                        is PillsInfo.MatchInfo ->
                            "match-${item.homeTeamBadge}-${item.date}"

                        is PillsInfo.ChampionshipsInfo ->
                            "champ-${item.championshipBadgeUrl}"
                    }
                }
            ) { index ->
                val item = pillsList[index]
                // Null when the item is not currently laid out, which leaves its fraction at 0.
                val info = visibleItems.firstOrNull { it.index == index }
                val viewportWidth = listState.layoutInfo.viewportSize.width
                // Compute per-item visible fraction, in horizontal viewport coordinates
                val fraction: Float = if (info != null && info.size > 0 && viewportWidth > 0) {
                    // Worked example: viewport 300, offset 250, size 100 gives start 250, end 350,
                    // a visible span of 250..300, 50px and fraction 0.5, which meets the
                    // threshold. Offset -60 gives 0..40, a fraction of 0.4, which does not.
                    val start = info.offset
                    val end = info.offset + info.size
                    val visibleStart = maxOf(0, start)
                    val visibleEnd = minOf(viewportWidth, end)
                    val visiblePx = (visibleEnd - visibleStart).coerceAtLeast(0)
                    (visiblePx.toFloat() / info.size.toFloat()).coerceIn(0f, 1f)
                } else 0f

                // Visible when at least 50% of the item is within the viewport and the row is on screen vertically
                val nowVisible = isInViewport.value && fraction >= thresholdVisibility
                // Captured at composition, so the effect compares against the map value seen when
                // nowVisible last changed.
                val wasPrevVisible = wasVisible[index] == true

                // Restarts only when nowVisible flips. It always writes the new value back, so a
                // pill that leaves and later returns is reported again.
                LaunchedEffect(nowVisible) {
                    if (nowVisible && !wasPrevVisible) {
                        when (item) {
                            is PillsInfo.MatchInfo -> {
                                // A null date is passed as an empty string, and only the first
                                // element of the returned pair decides validity.
                                val is14DaysValid = dataVerification14Days(item.date ?: "").first

                                if (is14DaysValid) {
                                    val matchTitle =
                                        "${
                                            matchDateRule(item.date)
                                        } ${item.homeTeamName} x ${item.awayTeamName}"
                                    // Position is the one-based index as a string; "jogo" marks
                                    // the item as a match for the callback.
                                    onView(matchTitle, "jogo", (index + 1).toString())
                                }
                            }

                            is PillsInfo.ChampionshipsInfo -> {
                                // First match wins, and the checks ignore case: a "pontos
                                // corridos" type with position 3 gives "3°", a "Mata-Mata" type
                                // gives phaseName, and any other type is used as the subtitle. A
                                // null type falls to the else branch, so the subtitle is null.
                                val subtitle = when {
                                    item.type?.contains(
                                        "pontos corridos", ignoreCase = true
                                    ) == true -> "${item.position}°"

                                    item.type?.contains(
                                        "Mata-Mata", ignoreCase = true
                                    ) == true -> item.phaseName

                                    else -> item.type
                                }

                                val championshipTitle = "${item.championshipName} $subtitle"
                                // Uses the same title and position format as the click handler
                                // below, so the view report and the click report for a pill match.
                                onView(championshipTitle, "tabela", (index + 1).toString())
                            }
                        }
                    }
                    wasVisible[index] = nowVisible
                }

                // The title and subtitle are built again here so the click handler sends the same
                // strings that onView reported.
                when (item) {
                    is PillsInfo.MatchInfo -> {
                        // When this is false, the item emits nothing and lays out with zero size,
                        // so the size > 0 guard keeps its fraction at 0 and it is never reported.
                        val is14DaysValid = dataVerification14Days(item.date ?: "").first

                        if (is14DaysValid) {
                            val matchDate = matchDateRule(item.date)
                            val matchTitle = "$matchDate ${item.homeTeamName} x ${item.awayTeamName}"

                            // Null badges and scores become empty strings, while the penalty
                            // scores are passed through unchanged.
                            MatchInfoPill(
                                matchDate = matchDate,
                                homeTeamBadge = item.homeTeamBadge ?: "",
                                awayTeamBadge = item.awayTeamBadge ?: "",
                                homeTeamScore = item.homeTeamScore ?: "",
                                awayTeamScore = item.awayTeamScore ?: "",
                                homeTeamPenaltyScore = item.homeTeamScorePenalty,
                                awayTeamPenaltyScore = item.awayTeamScorePenalty,
                                textColor = textColor,
                                backgroundColor = backgroundColor,
                                onClick = {
                                    onItemClick(
                                        item.url ?: "",
                                        "jogo",
                                        matchTitle,
                                        (index + 1).toString()
                                    )
                                },
                                homeTeamName = item.homeTeamName,
                                awayTeamName = item.awayTeamName
                            )
                        }
                    }

                    is PillsInfo.ChampionshipsInfo -> {
                        val subtitle = when {
                            item.type?.contains("pontos corridos", ignoreCase = true) == true -> {
                                "${item.position}°"
                            }

                            item.type?.contains("Mata-Mata", ignoreCase = true) == true -> {
                                item.phaseName
                            }

                            else -> {
                                item.type
                            }
                        }
                        val championshipTitle = "${item.championshipName} $subtitle"

                        // A null subtitle is shown as empty text, and the label falls back to an
                        // empty string when championshipName is null.
                        ChampionshipInfoPill(
                            championshipBadgeUrl = item.championshipBadgeUrl ?: "",
                            text = subtitle ?: "",
                            contentColor = textColor,
                            backgroundColor = backgroundColor,
                            onClick = {
                                onItemClick(
                                    item.championshipUrl ?: "",
                                    "tabela",
                                    championshipTitle,
                                    (index + 1).toString()
                                )
                            },
                            label = item.championshipName.orEmpty()
                        )
                    }
                }
            }
        }
    )
}
