/*
 * Four required flags, one per header side; parsing fails if any is missing.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderStyle(
    val top: Boolean,
    val bottom: Boolean,
    val right: Boolean,
    val left: Boolean,
)
