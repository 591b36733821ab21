/*
 * Models a content block carrying a MiniPostData payload beside the DraftBlock properties, all
 * immutable.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * Typing data as MiniPostData lets callers read its fields without a cast; equality and copy span
 * all nine properties.
 */
data class MiniPost(
        override val data: MiniPostData,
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
     * All four fields are non-null and separate from the block's own url and type.
     */
    data class MiniPostData (
            val imageUrl: String,
            val url: String,
            val title: String,
            override val type: String
    ) : DraftBlockData
}
