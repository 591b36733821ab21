/*
 * Holds optional title, description and image strings that Moshi reads from JSON.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json

data class Share(
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "image") val image: String?
)
