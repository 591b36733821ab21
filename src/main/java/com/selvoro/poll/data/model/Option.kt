/*
 * Holds a single option's percentage, read from JSON as a double.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Option (
        @Json(name="percentage")
        val percentage: Double
)
