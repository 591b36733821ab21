/*
 * Holds url, section and title; Moshi rejects JSON missing any.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrendingContent(
    val url: String,
    val section: String,
    val title: String,
)
