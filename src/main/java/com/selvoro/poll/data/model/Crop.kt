/*
 * Holds a rectangle's four edge coordinates plus a width and height, read from JSON through a
 * Moshi-generated adapter.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Crop(
    @Json(name = "top")
    val top: Int,
    @Json(name = "left")
    val left: Int,
    @Json(name = "bottom")
    val bottom: Int,
    @Json(name = "right")
    val right: Int,
    @Json(name = "width")
    val width: Int,
    @Json(name = "height")
    val height: Int
)
