/*
 * Draws a translucent darkening layer 202 dp tall with rounded corners, and includes a preview of
 * it. Its lower 135 dp fade from transparent to black.
 */
package com.selvoro.core.compose.ui.components.home.trendings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun NewsHighlightItemOverlay(
    modifier: Modifier = Modifier
) {

    // alpha(0.7f) covers the whole layer, so the gradient ends at 70% black, and the top 67 dp
    // (202 − 135) stay clear. The caller's modifier comes first in the chain.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(202.dp)
            .alpha(0.7f)
            .clip(RoundedCornerShape(8.dp)),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(135.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                Color.Black
                            )
                        )
                    )
                    .align(Alignment.BottomCenter)
            )
        }
    )
}

/**
 * A white background makes the translucent gradient visible in the preview.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
@Composable
private fun NewsHighlightItemOverlayPreview() {
    NewsHighlightItemOverlay()
}
