package com.selvoro.core.widgets.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import com.selvoro.core.compose.ui.theme.WidgetBackgroundOverlay

/**
 * Blends the color with [WidgetBackgroundOverlay], using the overlay's alpha as the blend fraction.
 *
 * - A color whose luminance is 0 is returned unchanged.
 * - Any other color has the overlay applied.
 * - The resulting color is fully opaque (alpha = 1.0).
 *
 * Each channel is blended as:
 *   result = color + (overlay - color) * overlayAlpha
 */
fun Color.applyOverlay(): Color {
    // Pure black at any alpha has luminance 0 and is returned as is, so it keeps its own alpha
    // instead of being made opaque.
    if (luminance() == 0f) {
        return this
    }

    return WidgetBackgroundOverlay.let { overlay ->
        val alpha = overlay.alpha

        return Color(
            red = blendValues(this.red, overlay.red, alpha),
            green = blendValues(this.green, overlay.green, alpha),
            blue = blendValues(this.blue, overlay.blue, alpha),
            alpha = 1f,
        )
    }
}

private fun blendValues(
    start: Float,
    end: Float,
    fraction: Float,
): Float {
    // Linear interpolation. Example: start 0.2, end 1.0, fraction 0.25 gives 0.2 + 0.8 * 0.25 =
    // 0.4.
    return start + (end - start) * fraction
}
