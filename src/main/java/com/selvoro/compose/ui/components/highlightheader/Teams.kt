/*
 * Lays out a match header row, tinting every piece with one content color. The home team name
 * comes first, then a middle cluster of shields, scores and either a separator or a penalty
 * scoreboard, then the away team name. The flags isRunning, isPostGame and hasPenalty decide which
 * middle pieces appear, so a game that is neither running nor finished shows only the two shields
 * around the separator. Two previews render this composable, one with a base state and one with
 * penalty data.
 */
package com.selvoro.compose.ui.components.highlightheader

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

import com.selvoro.compose.R
import com.selvoro.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.highlightheader.PenaltyScoreboard
import com.selvoro.compose.ui.theme.GlobotipoFamily

/**
 * The opt-in is needed for invisibleToUser, which the separator image uses below.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Teams(
    modifier: Modifier = Modifier,
    state: State,
    contentColor: Color,
) {
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both names carry weight 1f with fill = false. The unweighted middle cluster is measured
        // first, and the names split the leftover width equally, each taking only what its text
        // needs, so long names give up space rather than squeezing the scores.
        TeamName(
            name = state.homeTeamName,
            contentColor,
            modifier = Modifier.weight(1f, fill = false),
        )
        Row(
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Shield(
                shieldUrl = state.homeTeamShieldUrl.orEmpty(),
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(contentColor),
            )
            // Scores appear only once play has started or ended; before that each shield sits
            // directly beside the separator.
            if (state.isRunning || state.isPostGame) {
                Text(
                    text = state.homeTeamScore.toString(),
                    modifier = Modifier.wrapContentWidth(),
                    color = contentColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily,
                )
            }
            // The penalty scoreboard needs hasPenalty and also a running or finished game, so
            // hasPenalty on a pre-game state still shows the separator.
            if (state.hasPenalty && (state.isRunning || state.isPostGame)) {
                PenaltyScoreboard(
                    home = state.homeTeamPenaltyScore,
                    away = state.awayTeamPenaltyScore,
                    contentColor = contentColor,
                )
            } else {
                // The separator is decorative: its empty description plus invisibleToUser keep
                // screen readers from announcing it.
                Image(
                    painter = painterResource(R.drawable.ic_teams_separator),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .semantics { invisibleToUser() },
                    colorFilter = ColorFilter.tint(contentColor),
                )
            }
            if (state.isRunning || state.isPostGame) {
                Text(
                    text = state.awayTeamScore.toString(),
                    modifier = Modifier.wrapContentWidth(),
                    color = contentColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = GlobotipoFamily,
                )
            }
            Shield(
                shieldUrl = state.awayTeamShieldUrl.orEmpty(),
                modifier = Modifier.size(32.dp),
                colorFilter = ColorFilter.tint(contentColor),
            )
        }
        // This mirrors the home name, giving the order home name, shield, score, separator, score,
        // shield, away name.
        TeamName(
            name = state.awayTeamName,
            contentColor,
            modifier = Modifier.weight(1f, fill = false),
        )
    }
}

@Composable
@Preview
private fun TeamsPreview() {
    // With the base state the score condition is only met if preGameState sets isRunning or
    // isPostGame.
    Teams(
        state = preGameState,
        contentColor = Color.White,
    )
}

@Composable
@Preview
private fun TeamsPenaltyPreview() {
    // Setting isPostGame here is what makes the scores and the penalty row visible; hasPenalty
    // alone would leave the separator. The values home 2 and away 6 reach PenaltyScoreboard as
    // home and away.
    Teams(
        state = preGameState.copy(
            isPostGame = true,
            hasPenalty = true,
            homeTeamPenaltyScore = 2,
            awayTeamPenaltyScore = 6,
        ),
        contentColor = Color.White,
    )
}
