/*
 * Models a DraftBlock whose data is a titled list of linked items, each carrying its own style,
 * alongside the usual block fields such as text, depth and range lists.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

data class EntendaOCaso(

    override val data: ContentData,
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
     * Block payload: a title plus an ordered item list, with its own type string kept apart from
     * the block's type.
     */
    public data class ContentData(
        public val title: String,
        public val items: List<Item>,
        override val type: String

    ) : DraftBlockData

    /**
     * Each item's style is separate from the enclosing block's style.
     */
    public data class Item(
        public val title: String,
        public val url: String,
        public val style: DraftBlockStyle
    )
}
