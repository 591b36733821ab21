/*
 * Both overloads convert a color to HSL, remap lightness as L*0.8+0.55 clamped to 0..1, and then
 * restore the original alpha.
 */
package com.dortavik.multicontent.extension

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils

@ColorInt
fun Int.toDarkPastel(): Int {
    val hsl = FloatArray(3)
    ColorUtils.colorToHSL(this, hsl)
    // For example, lightness 0.5 becomes 0.95, and any lightness above 0.5625 clamps to 1.
    hsl[2] = (hsl[2] * 0.8f + 0.55f).coerceIn(0f, 1f)
    return ColorUtils.setAlphaComponent(ColorUtils.HSLToColor(hsl), android.graphics.Color.alpha(this))
}

fun Color.toDarkPastel(): Color {
    val hsl = FloatArray(3)
    ColorUtils.colorToHSL(this.toArgb(), hsl)
    hsl[2] = (hsl[2] * 0.8f + 0.55f).coerceIn(0f, 1f)
    return Color(ColorUtils.HSLToColor(hsl)).copy(alpha = this.alpha)
}
