/*
 * Serializable raw draft block; every field has a default, so keys missing from input yield empty
 * text, depth 0 and empty range lists.
 */
package com.selvoro.draftjssdk.datatypesapi

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ApiBlock(
        @Contextual
        val data: ApiBlockData = ApiBlockDataEmpty,
        val key: String = "",
        val text: String = "",
        val depth: Int = 0,
        val inlineStyleRanges: List<ApiRawInlineStyleRange> = listOf(),
        val entityRanges: List<ApiRawEntityRange> = listOf(),
        val type: String = ""
)
