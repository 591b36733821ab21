/*
 * Holds an edge item factory with a start, a pacing and an occurrence count.
 */
package com.selvoro.confront.model

open class PacingConfig(
    val generateItem: () -> EdgeItem,
    val start: Int,
    val pacing: Int,
    val occurrences: Int = INFINITE
) {
    companion object {
        const val INFINITE = -1
    }
}
