/*
 * Draws a rounded, dashed outline behind the content, in GraySilver and sized to the whole draw
 * area, as one shared draw-behind lambda.
 */
package com.selvoro.compose.ui.components.carousel

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

import com.selvoro.compose.ui.theme.GraySilver

private object CarouselAddButtonDrawBehind : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The stroke is 2dp wide with 10px dashes and 10px gaps, and the corners are 8dp; dp
            // values become pixels through the scope's density.
            drawRoundRect(
                color = GraySilver,
                style = Stroke(
                    width = 2.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f))
                ),
                cornerRadius = CornerRadius(8.dp.toPx())
            )
        }
    }
}
