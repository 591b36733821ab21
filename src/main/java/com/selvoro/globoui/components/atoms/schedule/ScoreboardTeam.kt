/*
 * Draws one team's line of a scoreboard in a 24dp-tall row: shield, team name, then an optional
 * aggregate and score, or an optional trailing icon when neither number is given. The highlighted
 * flag bolds the name and the aggregate. Which trailing items appear depends only on which of the
 * two nullable scores are non-null, and 8dp gaps separate the items.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.globoui.components.atoms.transfermarket.Shield
import resources.ImageResources
import ui.theme.FontFamilies
import ui.theme.paletteColorFive
import ui.theme.paletteColorNineteen
import ui.theme.paletteColorTwentyFive

@Composable
fun ScoreboardTeam(
    teamName: String,
    shieldUrl: String,
    modifier: Modifier = Modifier,
    aggregateScore: Int? = null,
    score: Int? = null,
    highlighted: Boolean = false,
    showIcon: Boolean = false,
    backgroundColor: Color = Color.White,
    textColor: Color = Color.paletteColorTwentyFive
) {
    // The height matches the 24dp shield, and the row fills its given width so the weighted
    // spacers below have room to push content toward the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(24.dp)
            .background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The shield receives a label built from the team name along with its image URL, drawn
        // 24dp square.
        Shield(
            imageUrl = shieldUrl,
            name = "Escudo do time $teamName",
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The name is limited to one line and ends with an ellipsis when it does not fit.
        Text(
            text = teamName,
            color = textColor,
            fontSize = 16.sp,
            fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal,
            fontFamily = FontFamilies.getPrimaryFontFamily(),
            lineHeight = 20.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The aggregate appears whenever it is non-null, so a value of zero still shows as "0".
        if (aggregateScore != null) {
            // weight(1f) lets this spacer take the leftover row width, pushing the aggregate, and
            // the score after it, toward the end.
            Spacer(modifier = Modifier.width(8.dp).weight(1f))
            // The aggregate grows to 18sp when a score sits beside it, matching the score's size;
            // on its own it stays at 16sp, like the name.
            Text(
                text = aggregateScore.toString(),
                color = textColor,
                fontSize = if (score != null) 18.sp else 16.sp,
                fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Normal,
                fontFamily = FontFamilies.getPrimaryFontFamily(),
                lineHeight = 20.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The score has no weighted spacer of its own. With no aggregate it follows the name after
        // an 8dp gap, while aggregate 3 with score 1 renders name, free space, "3", 8dp, "1".
        if (score != null) {
            Spacer(modifier = Modifier.width(8.dp))
            // A fixed 23dp width with centered text keeps the score in one column across the home
            // and away rows. Its color and SemiBold weight ignore textColor and highlighted.
            Text(
                text = score.toString(),
                modifier = Modifier.width(23.dp),
                textAlign = TextAlign.Center,
                color = Color.paletteColorNineteen,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamilies.getPrimaryFontFamily(),
                lineHeight = 20.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // The icon replaces the numbers rather than joining them: with showIcon true and score 2
        // no icon is drawn. It appears only when both numbers are null, pushed to the end by its
        // own weighted spacer.
        if (showIcon && aggregateScore == null && score == null) {
            Spacer(modifier = Modifier.width(8.dp).weight(1f))
            Icon(
                painter = painterResource(ImageResources.placeholderIcon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.paletteColorFive
            )
        }
    }
}
