/*
 * Turns nullable ints and strings into text, substituting the literal "undefined" for null.
 */
package com.selvoro.video.player.plugin.container.youbora

private fun Int?.toUndefined() = this?.toString() ?: "undefined"

fun Int?.integerOrUndefined() = toUndefined()

private fun String?.toUndefined() = this ?: "undefined"

fun String?.stringOrUndefined() = toUndefined()
