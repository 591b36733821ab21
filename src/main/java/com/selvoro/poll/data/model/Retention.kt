/*
 * Moshi model with two required strings, type and challenge; neither may be absent or null.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Retention(
    @Json(name = "type")
    val type: String,
    @Json(name = "challenge")
    val challenge: String
)
