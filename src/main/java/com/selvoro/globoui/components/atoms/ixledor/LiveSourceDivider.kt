/*
 * Draws a horizontal rule 1.dp thick in palette color fourteen, stretched to the available width.
 */
package com.selvoro.globoui.components.atoms.ixledor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.theme.getPaletteColorFourteen

@Composable
fun LiveSourceDivider(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, then fillMaxWidth stretches the rule across whatever
    // width that leaves.
    Divider(
        modifier = modifier.fillMaxWidth(),
        color = Color.getPaletteColorFourteen(),
        thickness = 1.dp,
    )
}
