/*
 * Converts milliseconds to fractional seconds, so 1500 gives 1.5.
 */
package com.selvoro.audiopubplayer.util.extensions

internal fun Long.toSeconds(): Double {
    return this / 1000.0
}
