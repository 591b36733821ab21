/*
 * Draws a fixed 140 by 176 dp event photo. A remote image is loaded over a solid fill, and a
 * vertical gradient fades the image's lower part into that same fill. The color passed in serves
 * as both the fill and the gradient's end color, so the fade blends into the background with no
 * visible edge.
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
import com.selvoro.globoui.components.utils.remoteImageContent

@Composable
fun HighlightPhoto(
    imageUrl: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // The background is drawn behind the children, so the color shows in any area the image does
    // not cover.
    Box(
        modifier = modifier
            .width(140.dp)
            .height(176.dp)
            .background(color = color),
        contentAlignment = Alignment.TopStart
    ) {
        // FillHeight scales the image to the box's 176 dp height, and its width follows the
        // image's aspect ratio. A wide image is cut off on the right, and a narrow one leaves the
        // fill showing there, since the image is anchored at TopStart.
        remoteImageContent(
            imageUrl = imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
            contentScale = ContentScale.FillHeight,
        )

        // Fades the lower part of the photo into the background color
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomStart)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.Transparent,
                            Color.Transparent,
                            color.copy(alpha = 0.6f),
                            color.copy(alpha = 1f),
                            color.copy(alpha = 1f),
                        ),
                    ),
                ),
        )
    }
}
