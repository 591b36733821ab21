/*
 * Maps a JSON object to two flags with Moshi; a missing key leaves that flag false.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawResult(
    @Json(name = "partialEnabled")
    val partialEnabled: Boolean = false,
    @Json(name = "finalEnabled")
    val finalEnabled: Boolean = false
)
