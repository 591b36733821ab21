/*
 * Holds the bounds of a percentage written as a fraction, where 1.0 means 100%.
 */
package com.selvoro.appsplatform.main.homelive

object Constants {
    // Percentage float values
    const val MAX_PERCENTAGE = 1.0
    const val MIN_PERCENTAGE = 0.0
}
