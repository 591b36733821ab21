/*
 * Holds single shared instances of composable lambdas. Three of them draw nothing, and redCircle
 * draws a red Surface at a fixed 30dp size. That Surface takes redCircleContent as its content, so
 * the circle has no children.
 */
package com.selvoro.core.compose.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvoro.core.compose.ui.theme.Red

/**
 * Shared composable contents used by the top app bar.
 */
internal object ComposableSingletonsGeTopAppBar {

    val emptyContent: @Composable () -> Unit = {}

    val emptySlotContent: @Composable () -> Unit = {}

    /**
     * Passed as the content of the Surface in redCircle, so anything placed here is drawn inside
     * the red circle.
     */
    val redCircleContent: @Composable () -> Unit = {}

    // Small red circle of 30dp
    val redCircle: @Composable () -> Unit = {
        Surface(
            modifier = Modifier
                .size(30.dp)
                .background(Red, RoundedCornerShape(50.dp)),
            shape = CircleShape,
            color = Red,
            content = redCircleContent,
        )
    }
}
