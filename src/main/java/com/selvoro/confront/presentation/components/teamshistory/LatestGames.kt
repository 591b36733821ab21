/*
 * Lays out one horizontal strip that compares two teams' recent form. The home results sit at the
 * start, a centred label sits in the middle and the away results sit at the end. Each side is
 * drawn by MatchResults with opposite Direction values, so the two arrow strips mirror each other
 * around the label.
 */
package com.selvoro.confront.presentation.components.teamshistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.Gray100
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@Composable
fun LatestGames(
    homeResults: List<MatchResultType>,
    awayResults: List<MatchResultType>,
    modifier: Modifier = Modifier,
) {
    // The row is fixed at 48dp tall and its children are centred vertically, so the 12dp-tall
    // result strips line up with the middle of the label.
    Row(
        modifier = modifier
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        MatchResults(homeResults, Direction.RIGHT)

        Spacer(Modifier.width(8.dp))

        // weight(1F) gives the label whatever width remains. Both result strips are 76dp wide and
        // the two spacers are 8dp each, so the label gets the row width minus 168dp.
        Text(
            modifier = Modifier.weight(1F),
            text = "Últimos jogos",
            color = Gray100,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = GlobotipoFamily,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )

        Spacer(Modifier.width(8.dp))

        MatchResults(awayResults, Direction.LEFT)
    }
}

@Preview(showBackground = true)
@Composable
fun LatestGamesPreview() {
    // The sample gives five results per side, which is the most MatchResults will show.
    LatestGames(
        homeResults =
            listOf(
                MatchResultType.DEFEAT,
                MatchResultType.DEFEAT,
                MatchResultType.VICTORY,
                MatchResultType.DRAW,
                MatchResultType.DEFEAT,
            ),
        awayResults =
            listOf(
                MatchResultType.DEFEAT,
                MatchResultType.DRAW,
                MatchResultType.VICTORY,
                MatchResultType.DEFEAT,
                MatchResultType.DEFEAT,
            ),
    )
}
