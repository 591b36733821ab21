/*
 * Paints a shimmer that sweeps across the element forever. The element's measured size is kept in
 * remembered state and read by an infinite transition, which slides a base-highlight-base
 * gradient. The gradient is drawn as the background, and the layout callback writes the real size
 * back after each placement. Until the first layout, the size is zero, so the sweep has no
 * distance to travel.
 */
package com.selvoro.globoui.components.extensions

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import theme.shimmerBase
import theme.shimmerHighlight

/**
 * Draws an endlessly sweeping gradient over the element, sized from its measured bounds.
 */
fun Modifier.shimmerEffect(): Modifier = composed {
    // The size begins at zero, which collapses the animation range to 0..0 and gives a zero-sized
    // gradient until layout reports a width.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }
    val transition = rememberInfiniteTransition("")
    // This moves the gradient's start x from -2w to 2w every 1000 ms, then restarts; for a width
    // of 100 it travels from -200 to 200.
    val startOffsetX by transition.animateFloat(
        -2 * size.width.toFloat(),
        2 * size.width.toFloat(),
        animationSpec = infiniteRepeatable(animation = tween(1000)), ""
    )

    // The gradient spans one element width diagonally, so at width 100 and x = -200 it covers
    // -200..-100, which is off the left edge.
    background(
        brush = Brush.linearGradient(
            listOf(
                Color.shimmerBase,
                Color.shimmerHighlight,
                Color.shimmerBase
            ),
            start = Offset(startOffsetX, 0f),
            end = Offset(startOffsetX + size.width.toFloat(), size.height.toFloat())
        )
    ).onGloballyPositioned {
        // Storing the new size triggers recomposition, which rebuilds the animation bounds and the
        // gradient from the measured dimensions.
        size = it.size
    }
}
