/*
 * Picks a readable accent color for the theme: the primary color if it passes a luminance rule,
 * else the secondary, else Green120. In dark theme, a picked input color is lightened through
 * toDarkPastel.
 */
package com.selvoro.core.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import com.selvoro.core.compose.ui.theme.Green120

fun colorChooserLuminance(
    isDark: Boolean,
    primaryColor: Color?,
    secondaryColor: Color?,
): Color {
    fun passesThemeContrastRule(color: Color): Boolean {
        val luminance = color.luminance()
        return if (isDark) {
            // Dark theme rejects near-black colors (luminance at or below 0.03); light theme
            // rejects colors with luminance above 0.5.
            luminance > 0.03f
        } else {
            luminance <= 0.5f
        }
    }

    fun applyDarkThemeAdjustmentIfNeeded(color: Color): Color =
        if (isDark) {
            color.toDarkPastel()
        } else {
            color
        }

    val finalColor =
        when {
            primaryColor != null && passesThemeContrastRule(primaryColor) ->
                primaryColor

            secondaryColor != null && passesThemeContrastRule(secondaryColor) ->
                secondaryColor

            else ->
                Green120
        }

    // The fallback green is never lightened, and neither is an input color equal to Green120.
    return if (finalColor == Green120) {
        Green120
    } else {
        applyDarkThemeAdjustmentIfNeeded(finalColor)
    }
}

fun Color.toDarkPastel(): Color {
    val hsl = FloatArray(3)
    val argb = this.toArgb()
    ColorUtils.colorToHSL(argb, hsl)

    // Lightness moves into the upper range: 0.0 becomes 0.55, 0.25 becomes 0.75, and anything from
    // 0.5625 up clamps to 1.0, which is white.
    hsl[2] = (hsl[2] * 0.8f + 0.55f).coerceIn(0f, 1f)

    val adjusted = Color(ColorUtils.HSLToColor(hsl))
    // The HSL round trip yields an opaque color, so the original alpha is put back.
    return adjusted.copy(alpha = this.alpha)
}
