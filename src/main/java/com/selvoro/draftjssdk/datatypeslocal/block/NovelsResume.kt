/*
 * Models a content block carrying a NovelsResumeData payload beside the DraftBlock properties.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * Typing data as NovelsResumeData lets callers read its fields without a cast; equality and copy
 * span all nine properties.
 */
data class NovelsResume(
        override val data: NovelsResumeData,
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
     * Day, month, week and description must be present; url and thumbnail may be null, so readers
     * must check them.
     */
    data class NovelsResumeData (
            val day: String,
            val month: String,
            val description: String,
            val week: String,
            val url: String?,
            val thumbnail: String?,
            override val type: String
    ) : DraftBlockData
}
