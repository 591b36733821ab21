/*
 * Describes a content block: text, inline style and entity ranges, block data, nesting depth and
 * style.
 */
package com.selvoro.draftjssdk.datatypeslocal

interface DraftBlock : GenericItem, HasUrl {
    val type : String
    val text : String
    val inlineStyleRanges : List<InlineStyleRange>
    val entityRanges : List<EntityRange>
    val data : DraftBlockData
    val depth : Int
    val style : DraftBlockStyle
}
