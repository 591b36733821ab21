/*
 * Draws one team's line in a highlighted schedule card: a crest, the team name, then an optional
 * score and an optional penalty score, side by side in a fixed-size row. The name is weighted, so
 * it takes only the width left over and is cut with an ellipsis rather than pushing the scores
 * out. Score and penalty are drawn only when they are not null.
 */
package com.selvoro.globoui.components.atoms.schedule

import theme.FontProvider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.globoui.components.atoms.transfermarket.Shield
import com.selvoro.globoui.components.atoms.transfermarket.ShieldSize

@Composable
fun HighlightTeamRow(
    teamName: String,
    shieldUrl: String,
    contentColor: Color,
    modifier: Modifier = Modifier,
    score: Int? = null,
    penaltyScore: Int? = null,
) {
    // The row is fixed at 208x32 dp, and each child that is present is separated by a 4dp gap.
    Row(
        modifier = modifier
            .width(208.dp)
            .height(32.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The 32dp crest fills the full row height.
        Shield(
            modifier = Modifier.size(32.dp),
            imageUrl = shieldUrl,
            size = ShieldSize.SIZE_32,
        )

        // Weighted children are measured after the others, so the name gets the leftover width.
        // For example, with no scores it gets 208 - 32 - 4 = 172dp.
        Text(
            modifier = Modifier.weight(1f),
            text = teamName,
            color = contentColor,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.fontFamily(),
            lineHeight = 28.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // A null score drops this text and its gap entirely, while a score of 0 still shows as
        // "0".
        score?.let {
            Text(
                text = score.toString(),
                color = contentColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.fontFamily(),
                lineHeight = 28.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The penalty score is shown in brackets at a smaller 20sp, so 4 becomes "[4]". It does
        // not depend on score, so it can appear without one.
        penaltyScore?.let {
            Text(
                text = "[$penaltyScore]",
                color = contentColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.fontFamily(),
                lineHeight = 28.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
