/*
 * Draws an empty pill-shaped placeholder, 78 by 52 dp, with a horizontal fade between two
 * transparencies of one palette color, for use where a poll button has not loaded yet.
 */
package com.selvoro.globoui.components.atoms.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selvoro.globoui.components.utils.withAlpha
import ui.theme.paletteColorTwentyThree

@Composable
fun SkeletonPollButton(modifier: Modifier = Modifier) {
    // Clipping comes before the background, so the gradient is cut to the rounded outline.
    // RoundedCornerShape(100) gives the ends fully round corners. The gradient offsets are pixels,
    // not dp. Pixels left of x=60 use the solid 0.4 alpha and pixels past x=150 use 0.2. At
    // density 2 the 78dp width is 156px, so the fade covers most of the pill. The Row gets no
    // children.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(100))
            .width(78.dp)
            .height(52.dp)
            .background(
                brush = Brush
                    .linearGradient(
                        colors = listOf(
                            Color.paletteColorTwentyThree.withAlpha(alpha = 0.4f),
                            Color.paletteColorTwentyThree.withAlpha(alpha = 0.2f)
                        ),
                        start = Offset(x = 60f, y = 0f),
                        end = Offset(x = 150f, y = 0f)
                    )
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
    }
}
