/*
 * Draws a thin rounded linear progress bar with one of two colour pairs, chosen by the highlighted
 * flag. Four previews show it at fixed fractions.
 */
package com.selvoro.personalization.ui.flow.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.Gray20
import com.selvoro.core.compose.ui.theme.Green100

/**
 * progress is the filled fraction that the Material3 indicator shows from 0 to 1. For example,
 * 0.25f fills a quarter of the width.
 */
@Composable
fun ProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
) {
    // The caller's modifier comes first in the chain. After it the bar is always full width, 4 dp
    // tall and clipped to 4 dp rounded corners.
    LinearProgressIndicator(
        progress = progress,
        modifier = modifier
            .fillMaxWidth()
            .height(4.dp)
            .clip(RoundedCornerShape(4.dp)),
        color = if (highlighted) {
            Dark.surfaceThemeStrongest
        } else {
            Green100
        },
        trackColor = if (highlighted) {
            Color.Black
        } else {
            Gray20
        },
    )
}

/**
 * The previews cover the empty, quarter, half and full states, all in the default non-highlighted
 * colours.
 */
@Preview
@Composable
fun ProgressIndicator25Preview() {
    ProgressIndicator(progress = 0.25f)
}

@Preview
@Composable
fun ProgressIndicator50Preview() {
    ProgressIndicator(progress = 0.5f)
}

@Preview
@Composable
fun ProgressIndicator100Preview() {
    ProgressIndicator(progress = 1f)
}

@Preview
@Composable
fun ProgressIndicator0Preview() {
    ProgressIndicator(progress = 0f)
}
