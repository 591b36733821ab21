/*
 * Stacks two ScoreboardTeam rows, home above away, 4dp apart and aligned to the start. Each row
 * gets its own side's name, shield URL, scores, highlight flag and icon flag. Both rows share one
 * background color and one text color.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.paletteColorTwentyFive

/**
 * Each home or away parameter reaches only its own row. Scores default to null and flags to false,
 * so a call with only names and shield URLs draws two rows showing just the shield and name.
 */
@Composable
fun ScheduleScoreboard(
    homeTeamName: String,
    awayTeamName: String,
    homeTeamShieldUrl: String,
    awayTeamShieldUrl: String,
    modifier: Modifier = Modifier,
    homeAggregateScore: Int? = null,
    awayAggregateScore: Int? = null,
    homeScore: Int? = null,
    awayScore: Int? = null,
    homeHighlighted: Boolean = false,
    awayHighlighted: Boolean = false,
    homeShowIcon: Boolean = false,
    awayShowIcon: Boolean = false,
    backgroundColor: Color = Color.White,
    textColor: Color = Color.paletteColorTwentyFive
) {
    // The caller's modifier applies to the column as a whole, not to either row; each row then
    // fills the width the column gives it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The home row comes first, so it is drawn on top.
        ScoreboardTeam(
            teamName = homeTeamName,
            shieldUrl = homeTeamShieldUrl,
            aggregateScore = homeAggregateScore,
            score = homeScore,
            highlighted = homeHighlighted,
            showIcon = homeShowIcon,
            backgroundColor = backgroundColor,
            textColor = textColor
        )
        // The away row receives the same shared colors, but its flags are set separately, so both
        // sides can be highlighted at once.
        ScoreboardTeam(
            teamName = awayTeamName,
            shieldUrl = awayTeamShieldUrl,
            aggregateScore = awayAggregateScore,
            score = awayScore,
            highlighted = awayHighlighted,
            showIcon = awayShowIcon,
            backgroundColor = backgroundColor,
            textColor = textColor
        )
    }
}
