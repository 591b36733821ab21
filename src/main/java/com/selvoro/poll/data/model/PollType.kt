/*
 * Lists the single-choice and multiple-choice poll kinds, each keyed by its string value.
 */
package com.selvoro.poll.data.model

enum class PollType(val value: String) {
    SINGLE("single"),
    MULTIPLE("multiple");

    companion object {
        /**
         * Throws NoSuchElementException for any unmatched value.
         */
        fun fromValue(value: String): PollType = values().first { it.value == value }
    }
}
