/*
 * Models a recipe-ingredients block as an immutable DraftBlock value, with nested types for its
 * data and each ingredient entry.
 */
package com.selvoro.draftjssdk.datatypeslocal.block

import com.selvoro.draftjssdk.datatypeslocal.DraftBlock
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockData
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange

/**
 * The data property is typed only as DraftBlockData, so callers must check for
 * RecipeIngredientsData themselves.
 */
data class RecipeIngredients(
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
     * Holds a titled ingredient list plus a search string.
     */
    data class RecipeIngredientsData(
        val titleIngredients: String,
        val itemsIngredients: List<ItemIngredientsBlock>,
        val search: String,
        override val type: String
    ) : DraftBlockData

    /**
     * Quantity and unit are kept as text, not numbers.
     */
    data class ItemIngredientsBlock(
        val material:String,
        val key:String,
        val quantity:String,
        val unit:String
    )

}
