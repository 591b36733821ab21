/*
 * Lays out a match header as one row: the home team name, then a center cluster of home shield,
 * scores, a separator or penalty scoreboard and away shield, then the away team name, all tinted
 * with the single contentColor. Scores appear only once the state says the match has started or is
 * over. The penalty scoreboard replaces the separator only under that same condition plus
 * showsPenalties. Two previews render it from a shared pre-game state.
 */
package com.selvoro.core.compose.ui.components.highlightheader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.compose.ui.components.highlightheader.HighlightHeaderState
import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Teams(
    modifier: Modifier = Modifier,
    state: HighlightHeaderState,
    contentColor: Color,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both names use weight(1f, fill = false), so the center cluster is measured at its
        // natural width first. The names then split the remaining width equally and may stay
        // narrower than their share, so long names are the ones that get squeezed.
        TeamName(
            name = state.homeTeamName,
            contentColor = contentColor,
            modifier = Modifier.weight(1f, fill = false),
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null shield URL is passed on as an empty string.
            Shield(
                shieldUrl = state.homeShield ?: "",
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(contentColor),
            )

            // Before kickoff, with hasStarted and isOver both false, no score text is drawn and
            // only the shields and separator show. The away score below uses the same check, so
            // the two scores always appear together.
            if (state.hasStarted || state.isOver) {
                Text(
                    text = state.homeScore.toString(),
                    modifier = Modifier.wrapContentWidth(),
                    color = contentColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily,
                )
            }

            // Setting showsPenalties alone is not enough: if the match has neither started nor
            // ended, the separator image is shown instead.
            if (state.showsPenalties && (state.hasStarted || state.isOver)) {
                PenaltyScoreboard(
                    home = state.homePenaltyScore,
                    away = state.awayPenaltyScore,
                    contentColor = contentColor,
                )
            } else {
                // The separator is decorative. A null contentDescription and invisibleToUser keep
                // it out of the accessibility tree.
                Image(
                    painter = painterResource(R.drawable.ic_teams_separator),
                    modifier = Modifier
                        .size(16.dp)
                        .semantics(mergeDescendants = false) { invisibleToUser() },
                    colorFilter = ColorFilter.tint(contentColor),
                    contentDescription = null,
                )
            }

            if (state.hasStarted || state.isOver) {
                Text(
                    text = state.awayScore.toString(),
                    modifier = Modifier.wrapContentWidth(),
                    color = contentColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily,
                )
            }

            Shield(
                shieldUrl = state.awayShield ?: "",
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(contentColor),
            )
        }

        TeamName(
            name = state.awayTeamName,
            contentColor = contentColor,
            modifier = Modifier.weight(1f, fill = false),
        )
    }
}

@Composable
@Preview
private fun TeamsPreview() {
    Teams(
        state = preGameState,
        contentColor = Color.White,
    )
}

@Composable
@Preview
private fun TeamsPenaltyPreview() {
    // Setting hasStarted and showsPenalties makes both scores and the penalty scoreboard render,
    // with 2 and 6 as the penalty values.
    Teams(
        state = preGameState.copy(
            hasStarted = true,
            homePenaltyScore = 2,
            awayPenaltyScore = 6,
            showsPenalties = true,
        ),
        contentColor = Color.White,
    )
}
