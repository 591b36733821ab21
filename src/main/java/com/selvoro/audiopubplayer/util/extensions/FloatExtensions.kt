/*
 * Formats with at most one decimal place, so 1.0 becomes 1 and 1.5 stays 1.5.
 */
package com.selvoro.audiopubplayer.util.extensions

import java.text.DecimalFormat

internal fun Float.formatWithoutTrailingZero(): String {
    val formatter = DecimalFormat("0.#")
    return formatter.format(this)
}
