/*
 * Decodes an app id and site key, either of which may be missing or null.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
    @Json(name = "appId") val appId: String?,
    @Json(name = "siteKey") val siteKey: String?
)
