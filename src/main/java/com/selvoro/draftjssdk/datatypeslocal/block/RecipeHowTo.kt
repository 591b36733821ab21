/*
 * Models a recipe how-to block as immutable data classes: the block implementing DraftBlock, and a
 * nested payload implementing DraftBlockData with a list of steps.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * The data field is typed DraftBlockData, not RecipeHowToData, so any payload type compiles here.
 */
data class RecipeHowTo(
    override val data: DraftBlockData,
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
     * Equality compares the steps list element by element, in order.
     */
    data class RecipeHowToData(
        val steps: List<StepBlock>,
        val search: String,
        val titleHowTo: String,
        override val type: String
    ) : DraftBlockData

    /**
     * One step's content text and its key.
     */
    data class StepBlock(
        val content: String,
        val key: String
    )
}
