/*
 * One poll option's vote count and percentage, mapped from JSON by a generated Moshi adapter.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionResult(
    @Json(name = "votes")
    val votes: Int,

    @Json(name = "percentage")
    val percentage: Float
)
