/*
 * Maps a JSON object whose keys are numeric strings, plus default and name, onto nullable string
 * fields.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Slices(
    @Json(name = "92") val slice92: String?,
    @Json(name = "120") val slice120: String?,
    @Json(name = "184") val slice184: String?,
    @Json(name = "240") val slice240: String?,
    @Json(name = "360") val slice360: String?,
    @Json(name = "648") val slice648: String?,
    @Json(name = "720") val slice720: String?,
    @Json(name = "1024") val slice1024: String?,
    @Json(name = "1296") val slice1296: String?,
    @Json(name = "2048") val slice2048: String?,
    @Json(name = "default") val defaultSlice: String?,
    @Json(name = "name") val name: String?
)
