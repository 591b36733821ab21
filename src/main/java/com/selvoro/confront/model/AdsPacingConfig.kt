/*
 * Open configuration holding ad position, start, pacing and occurrence count.
 */
package com.selvoro.confront.model

open class AdsPacingConfig(
    val tvgPos: String,
    val start: Int,
    val pacing: Int,
    val occurrences: Int = INFINITE,
) {
    companion object {
        /**
         * Default occurrence count.
         */
        const val INFINITE = -1
    }
}
