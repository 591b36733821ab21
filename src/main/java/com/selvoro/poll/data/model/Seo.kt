/*
 * Moshi model with one required indexed flag; leaving it out fails decoding.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Seo(
    @Json(name = "indexed")
    val indexed: Boolean
)
