/*
 * Treats any string containing VERTICAL_VIDEO_IDENTIFIER, case-sensitively, as a vertical video.
 */
package com.selvoro.hometeams.extensions

internal fun String.isVerticalVideo(): Boolean {
    return contains(VERTICAL_VIDEO_IDENTIFIER)
}

private const val VERTICAL_VIDEO_IDENTIFIER = "verticais ge"
