/*
 * Shows one 16dp-high line reading "sport • championship" in 12sp text, with each part limited to
 * one line and ellipsized. The bullet depends only on sport: with sport "Futebol" and an empty
 * championship the row reads "Futebol •", while an empty sport yields just the championship with
 * no leading separator.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.theme.FontFamilies
import ui.theme.paletteColorTwentyFive

@Composable
fun ScheduleInfo(
    sport: String,
    championship: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    textColor: Color = Color.paletteColorTwentyFive,
) {
    // The fixed 16dp height equals the 16sp line height only at default font scale. Spacing of 4dp
    // sits between each pair of texts present.
    Row(
        modifier = modifier
            .height(16.dp)
            .background(backgroundColor),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // None of the texts has a weight, so the Row measures them in order. A long sport name
        // takes width first and can leave less room for the championship, which then ellipsizes.
        Text(
            text = sport,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamilies.getPrimaryFontFamily(),
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // This is skipped for an empty sport, so nothing precedes the championship. A non-empty
        // sport always gets the bullet, even when the championship is empty.
        if (sport.isNotEmpty()) {
            Text(
                text = "\u2022",
                color = textColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.getPrimaryFontFamily(),
                lineHeight = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // This is always emitted, even when empty. In that case, with spacedBy, the row still
        // reserves 4dp after the bullet.
        Text(
            text = championship,
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamilies.getPrimaryFontFamily(),
            lineHeight = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
