/*
 * Draws a horizontal divider 1 dp thick across the full width, in palette color fourteen unless
 * another color is given; fillMaxWidth is appended to the caller's modifier.
 */
package ixledor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.getPaletteColorFourteen

@Composable
fun LiveSourceDivider(
    modifier: Modifier = Modifier,
    color: Color = Color.getPaletteColorFourteen(),
) {
    Divider(
        modifier = modifier.fillMaxWidth(),
        color = color,
        thickness = 1.dp,
    )
}
