/*
 * Pairs optional text content with an optional text colour string.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json

data class CustomizationText(
    @Json(name = "content")
    val content: String?,
    @Json(name = "textColor")
    val textColor: String?
)
