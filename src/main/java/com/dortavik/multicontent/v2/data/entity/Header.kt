/*
 * Wraps a header's editoria object, parsed from JSON by Moshi.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Header(
    val editoria: HeaderEditoria,
)
