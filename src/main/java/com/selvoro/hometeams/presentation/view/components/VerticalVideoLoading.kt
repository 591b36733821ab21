/*
 * Draws an 8dp-high looping progress bar. One infinite linear animation drives a 0..1 progress,
 * which is scaled into three phases. Each phase picks the width, colour and anchoring side of a
 * foreground bar. A fixed 164dp gradient block behind it switches sides after the first phase.
 * Callers pass only a modifier, and the bar width comes from the parent's constraints.
 */
package com.selvoro.hometeams.presentation.view.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * One full three-phase cycle, so each phase lasts a third of it, 900 ms.
 */
const val VERTICAL_VIDEO_LOADING_DURATION_MS = 2700
@Composable
fun VerticalVideoLoading(
    modifier: Modifier = Modifier
) {
    val infiniteTransition = rememberInfiniteTransition(label = "verticalVideoLoadingTransition")

    // Restart mode jumps back to 0 after reaching 1, so the cycle always replays from the
    // start-anchored fill rather than reversing.
    val progress by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = VERTICAL_VIDEO_LOADING_DURATION_MS,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ),
        label = "verticalVideoLoading"
    )

    // Scaled timeline with three phases:
    // 0 -> 1 => fill from the start
    // 1 -> 2 => empty towards the end
    // 2 -> 3 => fill from the end in a second color
    val phase = progress * 3f

    // Example: progress 0.5 gives phase 1.5, which hits the second branch with mainValue 1 - 0.5 =
    // 0.5, anchored at the end, so the bar shrinks toward the end edge.
    val (mainValue, mainColor, isRedMain) = when {
        phase < 1f -> Triple(phase, Color(0xFF03A645), true)
        phase < 2f -> Triple(1f - (phase - 1f), Color(0xFF03A645), false)
        else -> Triple(phase - 2f, Color(0xFFA3FFC8), false)
    }

    // Only the first phase anchors the pre-fill at the start. Both later phases move it to the end
    // and reverse its gradient.
    val isRedPreFill = phase < 1f
    val preFillBrush = Brush.horizontalGradient(
        colors = if (isRedPreFill) {
            listOf(Color(0xFF283632), Color(0xFF1A1F22))
        } else {
            listOf(Color(0xFF1A1F22), Color(0xFF283632))
        }
    )

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp)
            .background(Color(0xFF16181C))
    ) {
        // Fixed width that does not scale with maxWidth, unlike the main bar.
        val preFillWidth = 164.dp
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(preFillWidth)
                .align(
                    if (isRedPreFill) {
                        Alignment.CenterStart
                    } else {
                        Alignment.CenterEnd
                    }
                )
                .background(preFillBrush)
        )

        // maxWidth comes from BoxWithConstraints, so the bar scales with the parent. coerceIn
        // keeps the width between zero and the full width.
        val targetWidth = maxWidth * mainValue.coerceIn(0f, 1f)

        // Declared after the pre-fill, so it is drawn on top of it wherever they overlap.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(targetWidth)
                .align(
                    if (isRedMain) {
                        Alignment.CenterStart
                    } else {
                        Alignment.CenterEnd
                    }
                )
                .background(
                    color = mainColor
                )
        )
    }
}

@Preview
@Composable
private fun VerticalVideoLoadingPreview() {
    // Uses the default modifier, so the bar fills the preview's width.
    VerticalVideoLoading()
}
