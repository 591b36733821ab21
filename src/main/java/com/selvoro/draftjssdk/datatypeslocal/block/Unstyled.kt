/*
 * Holds one block as an immutable value implementing DraftBlock: text, depth, inline style and
 * entity ranges, a type string, style, identifier and url, plus an optional EntityInfoMove.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockDataEmpty
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityInfoMove
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * As a data class, equals, hashCode and copy cover all ten properties, so two blocks that differ
 * only in entityInfoMove, or where only one has it null, compare unequal.
 */
data class Unstyled(override val data:DraftBlockDataEmpty,
                    override val text:String,
                    override val depth:Int,
                    override val inlineStyleRanges: List<InlineStyleRange>,
                    override val entityRanges:List<EntityRange>,
                    override val type:String,
                    override val style:DraftBlockStyle,
                    override val uniqueIdentifier:String,
                    override val url:String,
                    val entityInfoMove: EntityInfoMove?): DraftBlock
