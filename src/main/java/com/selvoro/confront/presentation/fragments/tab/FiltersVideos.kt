/*
 * Video filter options, each with the title text shown for it.
 */
package com.selvoro.confront.presentation.fragments.tab

enum class FiltersVideos(val title: String) {
    ALL(""),
    GOAL("Gol"),
    IMPORTANT_MOVE("Lance importante")
}
