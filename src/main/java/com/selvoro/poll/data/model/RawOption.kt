/*
 * Holds a poll option as parsed from JSON, with nullable media and an enabled flag.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any missing non-null key makes the generated adapter throw.
 */
@JsonClass(generateAdapter = true)
data class RawOption(
    @Json(name = "media") val media: Media?,
    @Json(name = "title") val title: String,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "id") val id: String,
    @Json(name = "index") val index: Int
)
