/*
 * Turns color strings into color values, falling back to the default_player_color resource
 * whenever Color.parseColor throws. It also appends tracking query parameters to a URL string.
 */
package com.selvoro.audiopubplayer.util.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color

import androidx.core.content.ContextCompat

import com.selvoro.audiopubplayer.R

internal fun String.toIntColor(context: Context): Int {
    try {
        return Color.parseColor(this)
    } catch (ex: Exception) {
        return ContextCompat.getColor(context, R.color.default_player_color)
    }
}

internal fun String.toColorStateList(context: Context): ColorStateList? {
    return try {
        ColorStateList.valueOf(Color.parseColor(this))
    } catch (ex: Exception) {
        ContextCompat.getColorStateList(context, R.color.default_player_color)
    }
}

internal fun String.plusMetricsToTriton(
    productName: String,
    platformName: String,
    playerVersion: String,
    utmSource: String
): String {
    var string = this
    // The receiver must carry no query yet, because utm_source is always joined with ?. With
    // receiver "u", product "Foo", platform "android", version "1.2" and source "s", the result is
    // u?utm_source=s&dist=foo-android-1.2.
    string += "?utm_source=$utmSource"
    if (productName.isNotEmpty()) {
        val productNameFormatted = productName.lowercase()
        string += "&dist=$productNameFormatted-$platformName-$playerVersion"
    }
    return string
}
