/*
 * Holds the title, description and image used when sharing a poll, with no JSON annotations.
 */
package com.selvoro.poll.data.model

data class PollShare(
    val title: String,
    val description: String,
    val image: String
)
