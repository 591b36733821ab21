/*
 * Holds the top-level poll JSON payload, where only resource is required and result,
 * customizations, commercial, linked poll URL, authentication, share and authorization may be
 * null.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parsing fails when resource is absent or null, since it is non-nullable and has no default.
 */
@JsonClass(generateAdapter = true)
data class RawPollResponse(
    @Json(name = "resource") val resource: Resource,
    @Json(name = "result") val result: RawResultOptions?,
    @Json(name = "customizations") val customizations: Customizations?,
    @Json(name = "commercial") val commercial: Commercial?,
    @Json(name = "linkedPollUrl") val linkedPollUrl: String?,
    @Json(name = "authentication") val authentication: Authentication?,
    @Json(name = "share") val share: Share?,
    @Json(name = "authorization") val authorization: Authorization?
)
