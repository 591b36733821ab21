/*
 * Gender with an abbreviation and an article.
 */
package com.selvoro.domain.entity

enum class Gender(val abbreviation: String,val article: String) {
    MALE("M", "o"),
    FEMALE("F", "a");

    companion object {
        /**
         * Uppercases the input first. Null or unmatched input, such as "x", returns MALE.
         */
        fun fromAbbreviation(abbreviation: String?) =
            values().firstOrNull { it.abbreviation == abbreviation?.uppercase() }
                ?: MALE
    }
}
