/*
 * Describes one media asset's identifiers, URLs, dimensions, animation flag, crop and slices;
 * every field is nullable, so any may be missing.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "type" is mapped onto the mediaType property here.
 */
@JsonClass(generateAdapter = true)
data class MediaData(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "rightsHolder") val rightsHolder: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "width") val width: Int?,
    @Json(name = "type") val mediaType: String?,
    @Json(name = "height") val height: Int?,
    @Json(name = "isAnimated") val isAnimated: Boolean?,
    @Json(name = "thumborUrl") val thumborUrl: String?,
    @Json(name = "crop") val crop: Crop?,
    @Json(name = "slices") val slices: Slices?)
