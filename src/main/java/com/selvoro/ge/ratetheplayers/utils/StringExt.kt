package com.selvoro.ge.ratetheplayers.utils

import androidx.compose.ui.graphics.Color

/**
 * Returns null unless the string is '#' followed by six or eight hex digits.
 */
fun String.toColor(): Color? {
    if (!Regex(HEX_PATTERN).matches(this)) return null
    val colorString = substring(1)
    // Eight digits carry a leading alpha byte (AARRGGBB)
    val alpha = if (colorString.length == SIZE_WITH_ALPHA) {
        val alphaHex = colorString.substring(0, 2)
        alphaHex.toInt(16) / 255f
    } else 1f
    // Offsets count from the end, so six- and eight-digit forms share this code. "#80FF0000" gives
    // alpha 128/255 ≈ 0.5, red 1, green 0, blue 0.
    val red = colorString.substring(colorString.length - 6, colorString.length - 4).toInt(16) / 255f
    val green = colorString.substring(colorString.length - 4, colorString.length - 2).toInt(16) / 255f
    val blue = colorString.substring(colorString.length - 2).toInt(16) / 255f

    return Color(red, green, blue, alpha)
}

private const val HEX_PATTERN = "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})$"
private const val SIZE_WITH_ALPHA = 8
