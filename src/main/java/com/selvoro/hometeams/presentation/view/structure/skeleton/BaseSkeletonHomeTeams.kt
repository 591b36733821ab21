/*
 * Draws a placeholder block for the home-teams screen while content loads. It is a fixed-size
 * rounded box whose fill fades in and out forever, in a dark or light grey, or nothing at all when
 * shimmer is off.
 */
package com.selvoro.hometeams.presentation.view.structure.skeleton

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun BaseSkeletonHomeTeams(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(16.dp),
    shimmer: Boolean = true,
    isDark: Boolean = false
) {
    // With shimmer false the function returns before any Box is emitted, so the placeholder takes
    // up no space at all.
    if (!shimmer) return

    val transition = rememberInfiniteTransition(label = "shimmer")
    // Alpha runs linearly from 0.3 to 0.7 in 1000 ms and then back, so one full pulse lasts 2
    // seconds.
    val alpha by transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "alpha"
    )

    Box(
        modifier = modifier
            .clip(shape)
            .background(
                if (isDark)
                    Color(0xCC4F5664).copy(alpha = alpha)
                else Color(0xCCA9AFBC).copy(alpha = alpha)
            )
            .width(365.dp)
            .height(622.dp)
    )
}


@Composable
@Preview(showBackground = true)
fun PreviewHomeTeamsCardSkeleton() {
    BaseSkeletonHomeTeams()
}
