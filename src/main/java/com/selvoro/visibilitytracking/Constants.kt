/*
 * Bounds that every visibility percentage is clamped to, as fractions.
 */
package com.selvoro.visibilitytracking

internal object Constants {
    const val MIN_PERCENTAGE = 0.0
    const val MAX_PERCENTAGE = 1.0
}
