/*
 * Draws a compact one-line match scoreboard: the home side's abbreviation and shield, both scores
 * around a localized separator, then the away shield and abbreviation. Every text uses the
 * caller's colour and the GlobotipoFamily font. The caller supplies the score and both teams'
 * data, and the composable keeps no state of its own.
 */
package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.confront.presentation.components.goalcard.GoalCardScoreboard
import com.selvoro.confront.presentation.components.goalcard.GoalCardTeamData
import com.selvoro.confront.presentation.components.goalcard.flamengoPreviewData
import com.selvoro.core.R
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

/**
 * Renders an horizontal row with sized elements:
 * Owner abbreviation -> owner shield -> owner score -> separator -> away score -> away shield -> away abbreviation
 */
@Composable
fun Scoreboard(
    scoreboard: GoalCardScoreboard,
    homeTeam: GoalCardTeamData,
    awayTeam: GoalCardTeamData,
    color: Color,
) {
    // Centring vertically lines up the 14.dp shields with the 8–9.sp texts. With no modifier, the
    // row is as wide as its children: two 28.dp shield slots, 28.dp of spacers (4+8+2+2+8+4) and
    // the text widths.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = homeTeam.abbreviation,
            color = color,
            fontSize = 8.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
        )

        Spacer(modifier = Modifier.width(4.dp))

        // The placeholder drawable appears while the image loads and also if loading fails. The
        // fixed 14.dp square keeps the row's size the same in either state.
        RemoteImage(
            url = homeTeam.shieldUrl,
            contentDescription = "Escudo do time ${homeTeam.name}",
            placeholderRes = R.drawable.ic_shield_placeholder,
            errorRes = R.drawable.ic_shield_placeholder,
            modifier = Modifier.size(14.dp),
        )

        // The spacers mirror around the separator: 4.dp from abbreviation to shield, 8.dp from
        // shield to score and 2.dp on each side of the separator.
        Spacer(modifier = Modifier.width(8.dp))

        // The score is printed as its plain string, so home = 2 shows "2". A two-digit score such
        // as 10 makes the row wider, because nothing pads it.
        Text(
            text = scoreboard.home.toString(),
            color = color,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
        )

        Spacer(modifier = Modifier.width(2.dp))

        // This is qualified with the confront module's R because the imported R is
        // com.selvoro.core.R, which supplies the drawables.
        Text(
            text = stringResource(com.selvoro.confront.R.string.goal_card_share_scoreboard_separator),
            color = color,
            fontSize = 9.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = GlobotipoFamily,
        )

        Spacer(modifier = Modifier.width(2.dp))

        Text(
            text = scoreboard.away.toString(),
            color = color,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The away shield uses the same placeholder, error image and size as the home shield, so
        // both sides keep matching widths.
        RemoteImage(
            url = awayTeam.shieldUrl,
            contentDescription = "Escudo do time ${awayTeam.name}",
            placeholderRes = R.drawable.ic_shield_placeholder,
            errorRes = R.drawable.ic_shield_placeholder,
            modifier = Modifier.size(14.dp),
        )

        Spacer(modifier = Modifier.width(4.dp))

        Text(
            text = awayTeam.abbreviation,
            color = color,
            fontSize = 9.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
        )
    }
}

@Composable
@Preview()
fun ScoreboardPreview() {
    // The preview renders a 2–3 result between the two teams of flamengoPreviewData, in black.
    Scoreboard(
        scoreboard = GoalCardScoreboard(
            home = 2,
            away = 3,
        ),
        homeTeam = flamengoPreviewData.homeTeam,
        awayTeam = flamengoPreviewData.awayTeam,
        color = Color.Black,
    )
}
