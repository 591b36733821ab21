/*
 * Holds one poll vote: its origin, the chosen optionID, an idToken and a globoId.
 */
package com.selvoro.transfermarket.data

data class PollVoteData(
    val origin: String,
    val optionID: String,
    val idToken: String,
    val globoId: String,
)
