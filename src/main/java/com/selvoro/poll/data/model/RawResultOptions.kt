/*
 * Wraps a Moshi-decoded map from keys to OptionResult; a missing or null "options" fails decoding.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawResultOptions(
    @Json(name = "options")
    val options: Map<String, OptionResult>
)
