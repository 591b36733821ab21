/*
 * Draws a fixed 104 by 176dp tile filled with `color`. A remote image is laid over it, scaled to
 * the tile's height and anchored to the start edge. A vertical gradient on top fades the lower
 * part of the image into that same `color`.
 */
package com.selvoro.globoui.components.atoms.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.utils.RemoteImage

@Composable
fun renderHighlightShield(imageUrl: String, color: Color, modifier: Modifier = Modifier) {
    // The children are drawn in order, so the gradient box, added after the image, paints over it.
    // The gradient's six colors sit evenly at 0, 0.2, 0.4, 0.6, 0.8 and 1.0 of the height. Over
    // 176dp, the image stays uncovered down to about 70.4dp, is 0.6 alpha at 105.6dp, and is fully
    // hidden from 140.8dp.
    Box(
        modifier =
            modifier.width(104.dp)
                .height(176.dp)
                .background(color = color),
        contentAlignment = Alignment.TopStart,
    ) {
        // FillHeight scales the image so its height matches the 176dp tile. CenterStart keeps its
        // start edge against the tile's start edge.
        RemoteImage(
            url = imageUrl,
            null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.CenterStart,
            contentScale = ContentScale.FillHeight,
        )
        // Fades the lower part of the image into the background color
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomStart)
                    .background(
                        brush =
                            Brush.verticalGradient(
                                colors =
                                    listOf(
                                        Color.Transparent,
                                        Color.Transparent,
                                        Color.Transparent,
                                        color.copy(alpha = .6F),
                                        color.copy(alpha = 1.0F),
                                        color.copy(alpha = 1.0F),
                                    ),
                            ),
                    ),
        )
    }
}
