package com.selvoro.globoshortz.utils

import androidx.compose.ui.graphics.Color

/**
 * ColorParser's parse as a Compose Color: Java hands the colour back as its packed Long.
 */
object ColorParsing {
    fun parseColorOrGray(str: String): Color = Color(ColorParser.parseColorOrGray(str).toULong())
}

fun parseColorOrGray(str: String): Color = ColorParsing.parseColorOrGray(str)
