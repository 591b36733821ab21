/*
 * Wraps one required android string parsed from JSON by Moshi.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Route(
    val android: String,
)
