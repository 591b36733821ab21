/*
 * Pairs a title with a url; both fields accept missing or null.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemUnderstandTheCase(
    val title: String?,
    val url: String?,
)
