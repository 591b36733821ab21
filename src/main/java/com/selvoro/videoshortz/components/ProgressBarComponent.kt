/*
 * Draws a thin seek bar at the bottom of a taller touch area and turns taps and horizontal drags
 * into a 0..1 fraction of the measured width. A tap reports its fraction at once. A drag moves a
 * local seek position that the bar follows, reports it only when the drag ends, and drops it on
 * cancel. The displayed fill animates toward whichever value is active.
 */
package com.selvoro.videoshortz.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

import com.selvoro.core.compose.ui.theme.SemanticTextBrandDefault

@Composable
fun VideoProgressBar(
    progress: Float,
    onSeek: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Pixel width from layout; each gesture divides its x by it, so x=150 on width 600 seeks to
    // 0.25.
    var width by remember { mutableStateOf(0f) }
    var seeking by remember { mutableStateOf(false) }
    // Seeded from the first progress only, because remember keeps it across recompositions;
    // gestures overwrite it.
    var seekPosition by remember { mutableStateOf(progress) }
    // While dragging, the bar follows the finger; otherwise it follows the caller's progress. The
    // 100 ms tween smooths jumps between the two.
    val animatedProgress by animateFloatAsState(
        targetValue = if (seeking) seekPosition else progress,
        animationSpec = tween(
            durationMillis = 100,
            easing = FastOutSlowInEasing
        ),
        label = "progressAnimation"
    )

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(30.dp)
            .onGloballyPositioned { width = it.size.width.toFloat() }
            .pointerInput(Unit) {
                // A tap leaves seeking false, so after onSeek the fill keeps tracking the external
                // progress.
                detectTapGestures(
                    onTap = { offset ->
                        val fraction = (offset.x / width)
                            .coerceIn(0f, 1f)
                        seekPosition = fraction
                        onSeek(fraction)
                    }
                )
            }
            .pointerInput(Unit) {
                // coerceIn pins drags past either edge, so x=-20 gives 0 and x beyond the width
                // gives 1.
                detectDragGestures(
                    onDragStart = { offset ->
                        seeking = true
                        seekPosition = (offset.x / width)
                            .coerceIn(0f, 1f)
                    },
                    onDragEnd = {
                        seeking = false
                        onSeek(seekPosition)
                    },
                    onDragCancel = {
                        seeking = false
                    },
                    onDrag = { change, _ ->
                        change.consume()
                        seekPosition = (change.position.x / width)
                            .coerceIn(0f, 1f)
                    }
                )
            },
        contentAlignment = Alignment.BottomCenter
    ) {

        // BottomCenter places this 4dp track at the bottom of the 30dp box, which serves as the
        // larger touch target.
        Box(
            Modifier
                .fillMaxWidth()
                .height(4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(Color.Black)
            )
            // Drawn over the black track; fillMaxWidth takes the animated fraction of the full
            // width.
            Box(
                Modifier
                    .fillMaxWidth(animatedProgress)
                    .height(4.dp)
                    .background(SemanticTextBrandDefault)
            )
        }

    }
}
