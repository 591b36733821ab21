/*
 * Models one content block as an immutable value whose data property is typed as the nested
 * ComeAroundData record.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * Typing data as ComeAroundData lets callers holding this class read its fields without a cast;
 * equality and copy cover all nine constructor properties.
 */
data class ComeAround(
    override val data: ComeAroundData,
    override val text: String,
    override val depth: Int,
    override val inlineStyleRanges: List<InlineStyleRange>,
    override val entityRanges: List<EntityRange>,
    override val type: String,
    override val style: DraftBlockStyle,
    override val uniqueIdentifier: String,
    override val url: String
) : DraftBlock {
    /**
     * Its url and type are separate from the block's own url and type, and nothing here keeps them
     * equal.
     */
    data class ComeAroundData(
        val day: String,
        val month: String,
        val summaryDescription: String,
        val week: String,
        val url: String,
        override val type: String
    ) : DraftBlockData
}
