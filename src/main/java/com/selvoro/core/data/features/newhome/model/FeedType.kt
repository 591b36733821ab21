/*
 * Turns raw feed-type strings from feed entries into a fixed set of enum values, with UNKNOWN as
 * the catch-all.
 */
package com.selvoro.core.data.features.newhome.model

enum class FeedType {
    ARTICLE,
    COVERAGE,
    VIDEO,
    SPORTS_EVENT,
    PLAYLIST,
    CATEGORIES,
    UNKNOWN;

    companion object {
        private const val VIDEO_KEY = "video"
        private const val ARTICLE_KEY = "materia"
        private const val COVERAGE_KEY = "cobertura"
        private const val SPORTS_EVENT_KEY = "eventos-esportivos"
        private const val PLAYLIST_KEY = "post-playlist"
        private const val CATEGORIES_KEY = "post-categorias"

        /**
         * Keys must match exactly, including case. Null, an empty string or any unlisted key gives
         * UNKNOWN, so the result is never null.
         */
        fun fromString(value: String?): FeedType {
            return when (value) {
                VIDEO_KEY -> VIDEO
                ARTICLE_KEY -> ARTICLE
                COVERAGE_KEY -> COVERAGE
                SPORTS_EVENT_KEY -> SPORTS_EVENT
                PLAYLIST_KEY -> PLAYLIST
                CATEGORIES_KEY -> CATEGORIES
                else -> UNKNOWN
            }
        }
    }
}
