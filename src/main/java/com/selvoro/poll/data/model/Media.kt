/*
 * Pairs a media type string with its required media data payload.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Media(@Json(name = "type") val type: String, @Json(name = "data") val data: MediaData)
