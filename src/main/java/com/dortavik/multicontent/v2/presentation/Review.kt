/*
 * Review styles, each keyed by a string label.
 */
package com.dortavik.multicontent.v2.presentation

enum class Review(val label: String) {
    BARS(label = "barrinhas"),
    SINGLE_NOTE(label = "nota-unica"),
    EMOJI(label = "emoji");

    companion object {
        /**
         * Exact label match; first throws NoSuchElementException if no label matches.
         */
        fun fromLabel(label: String) = Review.values().first { it.label == label }
    }
}
