/*
 * Bounds that visibility fractions are clamped to, from none visible to fully visible.
 */
package com.selvoro.appsplatform.visibilitytracking

internal object Constants {
    const val MIN_PERCENTAGE = 0.0
    const val MAX_PERCENTAGE = 1.0
}
