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
import palette.skeletonColor

/**
 * Placeholder pill shown in place of a poll button while loading; the Row has no content, so only
 * the clipped gradient background is visible.
 */
@Composable
fun SkeletonPollButton(
    modifier: Modifier = Modifier
) {
    // The local value shadows the parameter. Clipping comes before sizing so the 100 percent
    // corner radius turns the 78×52 dp box into a pill.
    val modifier = modifier
        .clip(RoundedCornerShape(100))
        .width(78.dp)
        .height(52.dp)
    // Gradient offsets are in pixels, not dp: alpha fades from 0.4 at x=60 to 0.2 at x=150, held
    // at each end colour outside that span.
    Row(
        modifier = modifier
            .background(
                Brush.linearGradient(
                    colors = listOf(
                        withAlpha(Color.skeletonColor(), 0.4f),
                        withAlpha(Color.skeletonColor(), 0.2f),
                    ),
                    start = Offset(60F, 0F),
                    end = Offset(150F, 0F),
                )
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
    }
}
