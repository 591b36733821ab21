/*
 * Draws two integer scores as one row of text, bracketed and split by a dash, so home 2 and away 6
 * show as [2 — 6]. All five texts share the caller's colour and the GlobotipoFamily font. The
 * numbers are bold, the brackets semibold, and the dash is smaller at normal weight.
 */
package com.selvoro.core.compose.ui.components.highlightheader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.core.compose.ui.theme.GlobotipoFamily

@Composable
fun PenaltyScoreboard(
    home: Int,
    away: Int,
    contentColor: Color,
) {
    // Vertical centring lines the 10 sp dash up with the 12 sp digits and brackets.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Adds 4 dp of outer padding here and again after the closing bracket.
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = "[",
            color = contentColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = GlobotipoFamily,
        )
        // toString prints the value as it is, so a negative score shows a minus sign and more
        // digits widen the row.
        Text(
            text = home.toString(),
            color = contentColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = "—",
            color = contentColor,
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = GlobotipoFamily,
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = away.toString(),
            color = contentColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = GlobotipoFamily,
        )
        Text(
            text = "]",
            color = contentColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = GlobotipoFamily,
        )
        Spacer(modifier = Modifier.width(4.dp))
    }
}

@Preview
@Composable
fun PenaltyScoreboardPreview() {
    // Renders as [2 — 6] in white.
    PenaltyScoreboard(home = 2, away = 6, contentColor = Color.White)
}
