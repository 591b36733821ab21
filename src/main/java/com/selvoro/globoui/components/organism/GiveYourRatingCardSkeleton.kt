/*
 * Draws a fixed-size 365 by 622 dp card placeholder whose background is a shimmering dark gradient
 * that slides horizontally back and forth. An infinite transition animates a pixel offset, and the
 * brush is rebuilt from that offset on every recomposition, so the highlight band moves with the
 * animation. The column has no children, so the card's only visible content is the shimmer.
 */
package com.selvoro.globoui.components.organism

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

@Composable
fun SkeletonGiveYourRatingSideACard(modifier: Modifier = Modifier) {
    // The lighter middle color forms the highlight band, and the identical outer colors let it
    // fade into the surrounding dark.
    val shimmerColors = listOf(
        Color(0xFF1F1F1F),
        Color(0xFF292929),
        Color(0xFF1F1F1F)
    )
    val transition = rememberInfiniteTransition(label = "shimmer-transition")
    // The offset runs linearly from 0 to 1000 px in 800 ms and then reverses, so one sweep right
    // and back takes 1600 ms.
    val start = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(800, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "x-offset"
    )

    val cardWidth = 365.dp
    val cardHeight = 622.dp

    val density = LocalDensity.current
    // Converted to pixels because Offset uses pixels; at density 2.0 this gives 730 px, so the
    // gradient spans start to start plus 730.
    val widthPx = with(density) { cardWidth.toPx() }

    // Outside the start and end points the default clamp tile mode extends the end colors, so only
    // the moving band appears lighter.
    val shimmerBrush = Brush.linearGradient(
        colors = shimmerColors,
        start = Offset(shimmerOffset(start), 0f),
        end = Offset(shimmerOffset(start) + widthPx, 0f)
    )

    Column(
        modifier = modifier
            .shadow(elevation = 8.dp, shape = RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(16.dp))
            .background(brush = shimmerBrush)
            .width(cardWidth)
            .height(cardHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

    }
}

/**
 * Reading the state value inside the composable subscribes the card to the animation, which makes
 * it recompose on every frame.
 */
private fun shimmerOffset(state: State<Float>): Float = state.value
