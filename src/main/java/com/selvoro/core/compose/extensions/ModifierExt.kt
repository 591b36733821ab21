/*
 * Gives any composable a box shadow by painting a rounded rectangle behind its content with a
 * framework paint.
 */
package com.selvoro.core.compose.extensions

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a blurred shadow of the given color behind the element, moved by the offsets and grown by
 * spread on every side, with rounded corners of borderRadius.
 */
fun Modifier.shadow(
    color: Color = Color.Black,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp
): Modifier = drawBehind {
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        val spreadPx = spread.toPx()
        // A zero blur skips the mask filter, so the shadow is drawn as a sharp rounded rectangle.
        if (blurRadius != 0.dp) {
            frameworkPaint.maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        frameworkPaint.color = color.toArgb()
        // Spread grows every edge outward. For a 100×40 px element with offsetX 0, offsetY 4 px
        // and spread 2 px, the rectangle runs from (-2, 2) to (102, 46).
        val rect = Rect(
            Offset(offsetX.toPx() - spreadPx, offsetY.toPx() - spreadPx),
            Offset(size.width + offsetX.toPx() + spreadPx, size.height + offsetY.toPx() + spreadPx)
        )
        canvas.drawRoundRect(
            rect.left, rect.top, rect.right, rect.bottom,
            borderRadius.toPx(), borderRadius.toPx(), paint
        )
    }
}
