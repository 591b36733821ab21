/*
 * Describes one styled block with optional background and border colours and image, plus a title,
 * subtitle and text alignment, parsed from JSON.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects JSON missing subtitle, title or textAlignment, since those
 * properties are non-nullable and have no defaults.
 */
@JsonClass(generateAdapter = true)
data class Customization(
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "borderColor")
    val borderColor: String?,
    @Json(name = "image")
    val image: MediaData?,
    @Json(name = "subtitle")
    val subtitle: CustomizationText,
    @Json(name = "textAlignment")
    val textAlignment: String,
    @Json(name = "title")
    val title: CustomizationText
)
