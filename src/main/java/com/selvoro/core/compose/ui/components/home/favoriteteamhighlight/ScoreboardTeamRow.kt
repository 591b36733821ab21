/*
 * Draws one full-width team row for a scoreboard: a 24dp shield, the team name filling the
 * leftover width, and optionally the score and a bracketed position after it. Null colors fall
 * back to white background and theme grays. The position can appear only when the score is shown.
 * Two previews render the row with both extras on and with both off.
 */
package com.selvoro.core.compose.ui.components.home.favoriteteamhighlight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.components.Shield
import com.selvoro.core.compose.ui.components.ShieldSize
import com.selvoro.core.compose.ui.theme.Gray130
import com.selvoro.core.compose.ui.theme.Gray80
import com.selvoro.core.compose.ui.theme.GlobotipoFamily

/**
 * Setting showPosition alone has no effect, because the position text sits inside the showScore
 * branch.
 */
@Composable
fun ScoreboardTeamRow(
    teamName: String,
    teamShieldUrl: String,
    score: Int,
    position: Int? = null,
    showScore: Boolean = false,
    showPosition: Boolean = false,
    modifier: Modifier = Modifier,
    textColor: Color? = null,
    backgroundColor: Color? = null
) {

    // The row always fills the width it is given, and the background is white when backgroundColor
    // is null.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor ?: Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The placeholder below uses ShieldSize.SIZE_24, which matches this 24.dp value.
        val sizeShield = 24.dp
        Shield(
            shieldUrl = teamShieldUrl,
            modifier = Modifier.size(sizeShield),
            placeholderShieldSize = ShieldSize.SIZE_24,
        )
        Spacer(modifier = Modifier.width(4.dp))

        // weight(1f) gives the name only the space left after the shield and the score. A long
        // name is cut with an ellipsis on one line instead of pushing the score out of the row.
        Text(
            text = teamName,
            modifier = Modifier.weight(1f),
            color = textColor ?: Gray130,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
            lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The score is printed as its plain integer, so 3 renders as "3".
        if (showScore) {
            Spacer(modifier = Modifier.width(4.dp))

            Text(
                modifier = Modifier,
                text = score.toString(),
                color = textColor ?: Gray130,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = GlobotipoFamily,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // A position of 5 renders "(5)", and a null position renders "(0)". Its color falls
            // back to Gray80 rather than the Gray130 used for the name and score.
            if (showPosition) {
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = position?.let { "($it)" } ?: "(0)",
                    color = textColor ?: Gray80,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = GlobotipoFamily
                )
            }
        }
    }
}

/**
 * No position is passed here, so this preview shows "3 (0)" after the name.
 */
@Preview(showBackground = true)
@Composable
private fun ScoreboardTeamRowWithScorePreview() {
    ScoreboardTeamRow(
        teamName = "Flamengo",
        score = 3,
        showPosition = true,
        showScore = true,
        teamShieldUrl = "https://static.example/media/organizations/2018/04/10/Flamengo-2018.svg",
    )
}

/**
 * With both flags off, only the shield and the name are drawn, and the score of 3 is not
 * displayed.
 */
@Preview(showBackground = true)
@Composable
private fun ScoreboardTeamRowWithoutScorePreview() {
    ScoreboardTeamRow(
        teamName = "Flamengo",
        score = 3,
        showScore = false,
        showPosition = false,
        teamShieldUrl = "https://static.example/media/organizations/2018/04/10/Flamengo-2018.svg"
    )
}
