/*
 * Draws a 1 dp, full-width horizontal rule for schedules, with a palette default color; EmptyState
 * reuses it, passing its own background color.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.paletteColorTwelve

@Composable
fun ScheduleDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.paletteColorTwelve
) {
    Divider(
        modifier.fillMaxWidth(),
        color = color,
        thickness = 1.dp
    )
}
