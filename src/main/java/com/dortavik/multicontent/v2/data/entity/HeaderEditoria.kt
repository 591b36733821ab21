/*
 * Holds an editoria label and url; either may be missing or null.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderEditoria(
    val label: String?,
    val url: String?,
)
