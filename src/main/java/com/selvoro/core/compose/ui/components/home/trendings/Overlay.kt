/*
 * Draws a full-size scrim that fades from transparent to black, with its gradient shape and
 * opacity chosen by OverlayGradientStyle. Both choices come from exhaustive when expressions, so a
 * new style must be handled in each.
 */
package com.selvoro.core.compose.ui.components.home.trendings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun Overlay(
    modifier: Modifier = Modifier,
    style: OverlayGradientStyle = OverlayGradientStyle.VERTICAL
) {
    // The alpha scales the whole gradient, so the black end reaches 80% opacity in VERTICAL and
    // 50% in FULL_IMAGE.
    val overlayOpacity = when(style) {
        OverlayGradientStyle.FULL_IMAGE -> 0.5f
        OverlayGradientStyle.VERTICAL -> 0.8f
    }

    val gradientBrush = when(style) {
        // With no center or radius given, the gradient centers on the box and darkens toward its
        // edges.
        OverlayGradientStyle.FULL_IMAGE -> Brush.radialGradient(listOf(Color.Transparent, Color.Black))
        OverlayGradientStyle.VERTICAL -> Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
    }

    // The caller's modifier is applied first, and clip comes before background so only the top two
    // corners are rounded.
    Box(
        modifier = modifier.then(
            Modifier
                .fillMaxSize()
                .alpha(overlayOpacity)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(gradientBrush)
        )
    )
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun LastNewsItemOverlayPreview() {
    Overlay()
}
