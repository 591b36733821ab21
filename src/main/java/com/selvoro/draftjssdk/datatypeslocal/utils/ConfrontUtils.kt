/*
 * Picks a text color for a move entity. Goal moves get white or the caller's color, depending on
 * how bright their primary color is. Any other move gets the caller's color, with a leading '#'
 * added when it is missing.
 */
package com.selvoro.draftjssdk.datatypeslocal.utils

import com.selvoro.draftjssdk.datatypeslocal.EntityInfoMove

private const val COLOR_WHITE = "#ffffff"
private const val TYPE_MOVE_GOAL = "GOAL"

private fun ensureHexStringFormat(color: String): String =
    when {
        // A blank color becomes white, and a color without '#' gets one prepended, so "333333"
        // becomes "#333333".
        color.isBlank() -> COLOR_WHITE
        color.startsWith("#").not() -> "#$color"
        else -> color
    }

private fun getTextColorByLuminosityBg(
    bgColor: String,
    colorWhenBgColorIsLight: String
): String {
    val color = bgColor.replace("#", "")
    val hasSizeBiggerThanPatternShort = color.length > 3
    val r = if (hasSizeBiggerThanPatternShort) {
        color.substring(0, 2).toInt(16)
    } else {
        // A three-digit shorthand expands each hex digit by multiplying by 17, so "f" gives 255
        // and "8" gives 136.
        color.substring(0, 1).toInt(16) * 17
    }
    val g = if (hasSizeBiggerThanPatternShort) {
        color.substring(2, 4).toInt(16)
    } else {
        color.substring(1, 2).toInt(16) * 17
    }
    val b = if (hasSizeBiggerThanPatternShort) {
        color.substring(4, 6).toInt(16)
    } else {
        color.substring(2, 3).toInt(16) * 17
    }

    // Perceived brightness of the background, from 0 to 255
    val luminance = (r * 299 + g * 587 + b * 114) / 1000

    // White (255, 255, 255) gives luminance 255, which is above 150, so the caller's color is
    // used; black gives 0, so the text is white.
    return if (luminance > 150) colorWhenBgColorIsLight else COLOR_WHITE
}

fun returnsTextColorIfGoalMove(
    entityInfoMove: EntityInfoMove,
    colorWhenBgColorIsLight: String
): String {
    val lightColor = ensureHexStringFormat(colorWhenBgColorIsLight)
    return when (entityInfoMove.typeMove) {
        TYPE_MOVE_GOAL -> getTextColorByLuminosityBg(entityInfoMove.colorPrimary, lightColor)
        else -> lightColor
    }
}
