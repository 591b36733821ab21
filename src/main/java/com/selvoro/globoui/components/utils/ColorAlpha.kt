package com.selvoro.globoui.components.utils

import androidx.compose.ui.graphics.Color

/**
 * Only alpha changes. For example, Color.Red.withAlpha(0.5f) gives half-transparent red.
 */
fun Color.withAlpha(alpha: Float): Color = this.copy(alpha = alpha)

/** The same alpha change for callers that pass the colour as an argument. */
object ColorUtils {
    fun withAlpha(color: Color, alpha: Float): Color = color.withAlpha(alpha)
}
