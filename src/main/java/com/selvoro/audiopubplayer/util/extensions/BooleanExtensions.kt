/*
 * Maps true to 1 and false to 0.
 */
package com.selvoro.audiopubplayer.util.extensions

internal fun Boolean.toInt() = if (this) 1 else 0
