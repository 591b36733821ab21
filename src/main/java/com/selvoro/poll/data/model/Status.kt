/*
 * Carries name, slug and type strings. None is nullable, so a missing or null key fails parsing.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(
    @Json(name = "name") val name: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "type") val type: String
)
