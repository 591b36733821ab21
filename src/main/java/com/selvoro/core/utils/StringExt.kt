/*
 * String helpers: one reduces text to unaccented ASCII letters and digits with no spaces, the
 * other parses #RRGGBB or #AARRGGBB into a Compose Color.
 */
package com.selvoro.core.utils

import androidx.compose.ui.graphics.Color
import java.text.Normalizer

private const val SIZE_WITH_ALPHA = 8
private const val HEX_PATTERN = "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})\$"

fun String.normalizeText(): String {
    // NFD splits "é" into "e" plus a combining mark, and \p{M} drops the mark. So "Café Ólé!"
    // becomes "Cafe Ole" and then "CafeOle".
    return Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace("\\p{M}".toRegex(), "")
        .replace("[^A-Za-z0-9 ]".toRegex(), "")
        .replace(" ", "")
}

fun String.toColor(): Color? {
    val hexPattern = Regex(HEX_PATTERN)
    if (!hexPattern.matches(this)) return null

    val hex = substring(1)
    val isAlpha = hex.length == SIZE_WITH_ALPHA

    fun parse(start: Int, end: Int): Float {
        return hex.substring(start, end).toInt(16) / 255f
    }

    val alpha = if (isAlpha) parse(0, 2) else 1f
    // Offsets are counted from the end, so the same slices work for 6 and 8 digits. For
    // "#80FF0000", alpha is 0x80/255 ≈ 0.502 and red "FF" gives 1.
    val red = parse(hex.length - 6, hex.length - 4)
    val green = parse(hex.length - 4, hex.length - 2)
    val blue = parse(hex.length - 2, hex.length)

    return Color(
        alpha = alpha,
        red = red,
        green = green,
        blue = blue
    )
}
