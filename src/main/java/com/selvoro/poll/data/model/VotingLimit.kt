/*
 * Reports whether a voting limit is enabled, along with an optional votes count.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VotingLimit(
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "votes") val votes: Int?
)
