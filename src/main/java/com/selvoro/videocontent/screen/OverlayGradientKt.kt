package com.selvoro.videocontent.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun OverlayGradient(
    modifier: Modifier = Modifier,
    style: OverlayGradientStyle = OverlayGradientStyle.VERTICAL,
) {
    // Left unassigned so the exhaustive when must set both values for each style.
    val alpha: Float
    val brush: Brush
    when (style) {
        OverlayGradientStyle.FULL_IMAGE -> {
            alpha = 0.7f
            brush =
                Brush.radialGradient(
                    listOf(Color.Transparent, Color.Black),
                    radius = 0.5f,
                )
        }

        OverlayGradientStyle.VERTICAL -> {
            // Goes from clear at the top to black at the bottom, shown at 80% opacity.
            alpha = 0.8f
            brush =
                Brush.verticalGradient(
                    listOf(Color.Transparent, Color.Black),
                )
        }
    }

    // Alpha comes before background in the chain, so it dims the whole gradient, black included.
    Box(
        modifier =
            modifier
                .fillMaxSize()
                .alpha(alpha)
                .background(brush = brush),
    )
}
