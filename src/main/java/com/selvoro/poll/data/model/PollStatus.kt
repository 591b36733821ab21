/*
 * Lists the poll statuses, each keyed by its string value.
 */
package com.selvoro.poll.data.model

enum class PollStatus(val value: String) {
    EM_ANDAMENTO("em-andamento"),
    ENCERRADO("encerrado");

    companion object {
        /**
         * An unknown string throws NoSuchElementException, and the match is exact.
         */
        fun fromValue(value: String): PollStatus = values().first { it.value == value }
    }
}
