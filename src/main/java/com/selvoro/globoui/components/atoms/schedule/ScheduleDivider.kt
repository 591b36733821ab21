package com.selvoro.globoui.components.atoms.schedule

import theme.ColorPalette

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ScheduleDivider(modifier: Modifier = Modifier) {
    // fillMaxWidth comes after the caller's modifier, so the line always spans the available
    // width.
    Divider(
        modifier = modifier.fillMaxWidth(),
        color = ColorPalette.dividerColor(Color),
        thickness = 1.dp,
    )
}
