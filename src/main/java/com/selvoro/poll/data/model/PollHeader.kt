/*
 * Holds a poll header's title and subtitle texts, optional colors and image, and text alignment.
 */
package com.selvoro.poll.data.model

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fails when title, subtitle or textAlignment is missing.
 */
@JsonClass(generateAdapter = true)
data class PollHeader(
    val title: String,
    val titleColor: String?,
    val subtitle: String,
    val subtitleColor: String?,
    val backgroundColor: String?,
    val borderColor: String?,
    val image: String?,
    val textAlignment: String
)
