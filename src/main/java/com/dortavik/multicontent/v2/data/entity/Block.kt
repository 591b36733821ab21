/*
 * Moshi model of one content block: its text, type, nesting depth, and style and entity ranges.
 */
package com.dortavik.multicontent.v2.data.entity

import com.squareup.moshi.JsonClass

/**
 * The inline style and entity ranges default to empty lists when the JSON omits them.
 */
@JsonClass(generateAdapter = true)
data class Block(
    val data: BlockData?,
    val key: String?,
    val text: String?,
    val depth: Int?,
    val inlineStyleRanges: List<InlineStyleRange>? = listOf(),
    val entityRanges: List<EntityRange>? = listOf(),
    val type: String?
)
