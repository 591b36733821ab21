package com.selvoro.globoui.components.atoms.schedule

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
import ui.theme.FontFamilies.primaryFontFamily

/**
 * Lays out a shield, the team name and an optional position and seed in one fixed 208x32dp row.
 */
@Composable
fun HighlightTeamRow(
    teamName: String,
    shieldUrl: String,
    color: Color,
    modifier: Modifier = Modifier,
    position: Int? = null,
    seed: Int? = null
) {
    Row(
        modifier = modifier.width(208.dp)
            .height(32.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 32dp shield matches the row height, so it sets the row's visual height.
        Shield(shieldUrl, modifier = Modifier.size(32.dp), size = ShieldSize.SIZE_32)

        Text(
            text = teamName,
            modifier = Modifier.weight(1f),
            color = color,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = primaryFontFamily,
            lineHeight = 28.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Position and seed are independent: both, either or neither may show.
        position?.apply {
            Text(
                text = this.toString(),
                color = color,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFontFamily,
                lineHeight = 28.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        seed?.apply {
            Text(
                text = "[${this}]",
                color = color,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = primaryFontFamily,
                lineHeight = 28.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
