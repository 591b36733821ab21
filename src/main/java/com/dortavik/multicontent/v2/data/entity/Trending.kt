/*
 * Pairs a required id with its nested TrendingContent via Moshi.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Trending(
    val id: String,
    val content: TrendingContent,
)
