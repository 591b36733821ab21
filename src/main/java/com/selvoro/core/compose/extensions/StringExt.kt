/*
 * String helpers for case checks, query-string parsing and hex colour parsing, each standalone,
 * sharing only the private constants below.
 */
package com.selvoro.core.compose.extensions

import androidx.compose.ui.graphics.Color

fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { eachWord ->
        eachWord.lowercase().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase() else it.toString()
        }
    }

fun String.isAbbreviationFromBrazilianTeam(): Boolean =
    uppercase() == BRAZILIAN_TEAM_ABBREVIATION

fun String.isAllUpperCase(): Boolean {
    for (char in this) {
        // Non-letters are skipped, so empty or digit-only strings return true.
        if (!char.isUpperCase() && char.isLetter()) return false
    }
    return true
}

fun String.parseQueryStringToHashMap(): HashMap<String, String> {
    val result = HashMap<String, String>()
    val tuples = split("&")
    for (tuple in tuples) {
        val keyValue = tuple.split("=")
        // Pairs without exactly one '=' are dropped, so "a=1&b&c=2=3" yields only a→1; repeated
        // keys keep the last value.
        if (keyValue.size == 2) {
            result[keyValue[0]] = keyValue[1]
        }
    }
    return result
}

/**
 * Parses a "#RRGGBB" or "#AARRGGBB" string into a [Color], or returns null if it does not match.
 */
fun String.toColor(): Color? {
    return if (this.matches(HEX_PATTERN.toRegex())) {
        val colorString = this.substring(1)
        // "#80FF0000" gives alpha 128/255 ≈ 0.5; six-digit input stays opaque.
        val alpha = if (colorString.length == SIZE_WITH_ALPHA) {
            colorString.substring(0, 2).toInt(16) / 255f
        } else {
            1f
        }
        Color(
            red = colorString.substring(colorString.length - 6, colorString.length - 4)
                .toInt(16) / 255f,
            green = colorString.substring(colorString.length - 4, colorString.length - 2)
                .toInt(16) / 255f,
            blue = colorString.substring(colorString.length - 2).toInt(16) / 255f,
            alpha = alpha
        )
    } else {
        null
    }
}

private const val BRAZILIAN_TEAM_ABBREVIATION = "BRA"
private const val HEX_PATTERN = "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})\$"
private const val SIZE_WITH_ALPHA = 8
