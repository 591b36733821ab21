/*
 * Holds one poll option, read partly from JSON keys that include the hyphenated title-color.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * If the JSON omits id and index, they default to an empty string and zero.
 */
@JsonClass(generateAdapter = true)
data class PollOption(
    @Json(name = "title") val title: String,
    @Json(name = "title-color") val titleColor: String? = null,
    @Json(name = "image") val image: String,
    val id: String = "",
    val index: Int = 0,
    val percentage: Float? = null
)
