/*
 * Moshi model pairing an optional title with an optional list of ItemUnderstandTheCase entries.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentData(
    val title: String?,
    val items: List<ItemUnderstandTheCase>?
)
