/*
 * Maps a one-letter code to one of two genders, each with an article.
 */
package com.selvoro.core.domain.entity

import java.util.Locale

enum class Gender(
    val abbreviation: String,
    val article: String,
) {
    MALE("M", "o"),
    FEMALE("F", "a");

    companion object {
        /**
         * Matching ignores case, so "f" gives FEMALE; a null or unknown code falls back to MALE.
         */
        fun fromAbbreviation(abbreviation: String?): Gender {
            return values().firstOrNull {
                it.abbreviation == abbreviation?.uppercase(Locale.ROOT)
            } ?: MALE
        }
    }
}
