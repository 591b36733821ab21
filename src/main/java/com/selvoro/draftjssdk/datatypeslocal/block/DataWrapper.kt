/*
 * Models one content block as an immutable value whose data property is typed as the nested
 * DataWrapperData record.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * Typing data as DataWrapperData gives callers holding this class direct access to its fields;
 * generated equality compares all nine constructor properties.
 */
data class DataWrapper(
    override val data: DataWrapperData,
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
     * height is the only Int field, and no range is checked, so zero or negative values are kept
     * as given.
     */
    data class DataWrapperData(
        val chartIdentifier: String,
        val heightMode: String,
        val src: String,
        val height: Int,
        override val type: String
    ) : DraftBlockData
}
