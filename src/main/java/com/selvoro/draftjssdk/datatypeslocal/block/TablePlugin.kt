/*
 * Holds a table block: TablePlugin carries the DraftBlock fields plus TablePluginData, which keeps
 * its TableItem entries as one flat list beside a columnCount.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * As a data class, its equality and copy cover all nine fields, nested data included.
 */
data class TablePlugin(
    override val data: TablePluginData,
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
     * columnCount is stored on its own and is not derived from the size of tableItems.
     */
    data class TablePluginData(
        val title: String,
        val source: String,
        val tableItems: List<TableItem>,
        val columnCount: Int,
        override val type: String
    ) : DraftBlockData

    /**
     * content is the only var, so an item's text can change in place while header and lastItem
     * stay fixed.
     */
    data class TableItem(
        val header: Boolean,
        var content: String,
        val lastItem: Boolean
    )
}
