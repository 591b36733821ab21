/*
 * String extensions. One reads a bundled asset whose path is the receiver. The other parses a hex
 * colour code into a Compose Color.
 */
package com.dortavik.multicontent.v2.extension

import android.content.Context

import androidx.compose.ui.graphics.Color

import java.io.IOException
import java.util.Scanner

/**
 * The "\\A" delimiter matches only at the start of input, so next() returns the whole stream as
 * one token. An IOException gives null.
 */
fun String.readTextFromAsset(context: Context): String? {
    return try {
        context.assets.open(this).use { inputStream ->
            Scanner(inputStream).useDelimiter("\\A").next()
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

fun String.toColor(): Color {
    val cleanString = if (this.startsWith("#")) this.substring(1) else this
    val longValue = cleanString.toLongOrNull(16)
        ?: throw IllegalArgumentException("Invalid hex color string: $this")
    return when (cleanString.length) {
        // Six digits get an opaque alpha, so "#1A2B3C" becomes 0xFF1A2B3C. Eight digits are read
        // as AARRGGBB.
        6 -> Color(0xFF000000.toInt() or (longValue.toInt()))
        8 -> Color(longValue.toInt())
        else -> throw IllegalArgumentException("Invalid hex color string: $this")
    }
}
