/*
 * Decodes a vote commit response in which result is required, while begin and limit may be absent.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteCommitResult(
    @Json(name = "begin") val begin: Begin?,
    @Json(name = "result") val result: RawResult,
    @Json(name = "limit") val limit: VotingLimit?
)
