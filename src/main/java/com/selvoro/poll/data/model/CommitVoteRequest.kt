/*
 * Holds what one vote commit needs; only voterId may be null.
 */
package com.selvoro.poll.data.model

data class CommitVoteRequest(
    val pollId: String,
    val idToken: String,
    val voterId: String?,
    val session: String,
    val captchaToken: String,
    val optionId: String
)
