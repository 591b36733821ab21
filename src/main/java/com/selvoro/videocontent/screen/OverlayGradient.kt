/*
 * Draws a layer that fills its parent and shades it from transparent to black, for laying over
 * other content. The style picks the gradient's shape and an opacity that applies to the whole
 * layer.
 */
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
    val brush: Brush
    val alpha: Float

    // The when covers both styles, so brush and alpha are each assigned exactly once. VERTICAL
    // fades from transparent at the top to black at the bottom, reaching at most 80% opacity.
    when (style) {
        OverlayGradientStyle.VERTICAL -> {
            alpha = 0.8f
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Transparent,
                    Color.Black
                )
            )
        }
        OverlayGradientStyle.FULL_IMAGE -> {
            alpha = 0.7f
            // Uses the default center and radius, so it is clear in the middle and darkens toward
            // the edges, up to 70% opacity.
            brush = Brush.radialGradient(
                colors = listOf(
                    Color.Transparent,
                    Color.Black
                )
            )
        }
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .alpha(alpha)
            .background(brush = brush)
    )
}
