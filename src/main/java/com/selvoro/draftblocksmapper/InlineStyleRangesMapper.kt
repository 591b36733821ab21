/*
 * Converts raw inline style ranges into local ones, keeping their offset and length.
 */
package com.selvoro.draftblocksmapper

import com.selvoro.draftjssdk.datatypesapi.ApiRawInlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyle
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

class InlineStyleRangesMapper {

    /**
     * Only the exact style names BOLD and ITALIC survive; a range with any other style name is
     * dropped.
     */
    fun map(styleRanges: List<ApiRawInlineStyleRange>) = styleRanges.mapNotNull { rawStyle ->
        when (rawStyle.style) {
            "BOLD" -> InlineStyle.BOLD
            "ITALIC" -> InlineStyle.ITALIC
            else -> null
        }?.let { InlineStyleRange(rawStyle.offset, rawStyle.length, style = it) }
    }
}
