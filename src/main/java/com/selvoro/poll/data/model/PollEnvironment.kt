/*
 * Names the QA and PROD environments by their string values.
 */
package com.selvoro.poll.data.model

enum class PollEnvironment(val value: String) {
    QA("QA"),
    PROD("PROD");

    companion object {
        /**
         * Matches exactly and case-sensitively; an unknown value throws NoSuchElementException
         * rather than returning null.
         */
        fun fromValue(value: String): PollEnvironment {
            return values().first { it.value == value }
        }
    }
}
