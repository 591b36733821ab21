/*
 * Holds the poll id and id token for beginning a vote, with an optional voterId.
 */
package com.selvoro.poll.data.model

data class BeginVoteRequest(
    val pollId: String,
    val idToken : String,
    val voterId: String? = null
)
