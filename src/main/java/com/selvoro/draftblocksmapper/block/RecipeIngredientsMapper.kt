/*
 * Turns atomic blocks whose data type is "recipe-ingredients" into RecipeIngredients items through
 * BaseBlockMapper.mapToBlocks, supplying a selecting predicate and an anonymous BlockCreator. The
 * creator casts the block data and rebuilds its ingredient list as
 * RecipeIngredients.ItemIngredientsBlock values through recipesApiDataToBlockData. It then wraps
 * the finished RecipeIngredients in LoadableItem.Success. No field here is replaced by a default,
 * so titleIngredients and search pass through exactly as received.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataRecipeIngredients
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.RecipeIngredients
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class RecipeIngredientsMapper(private val baseBlockMapper: BaseBlockMapper) : BlockMapper {

    /**
     * Builds one ItemIngredientsBlock per API item in the same order, copying material, key,
     * quantity and unit field by field. For example, two items give a two-element list with
     * matching keys, and an empty list gives an empty list.
     */
    private fun recipesApiDataToBlockData(
        itemsIngredients: List<ApiBlockDataRecipeIngredients.ItemIngredients>
    ): List<RecipeIngredients.ItemIngredientsBlock> {
        return itemsIngredients.map { item ->
            RecipeIngredients.ItemIngredientsBlock(
                item.material,
                item.key,
                item.quantity,
                item.unit
            )
        }
    }

    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // Both conditions must hold for a block to match. This is the predicate that mapToBlocks
        // receives.
        val isRecipeIngredients: (ApiBlock) -> Boolean = { block ->
            block.type == "atomic" &&
                    block.data.type == "recipe-ingredients"
        }
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            isRecipeIngredients,
            object : BaseBlockMapper.BlockCreator {
                override fun create(
                    data: ApiBlockData,
                    text: String,
                    depth: Int,
                    inlineStyleRanges: List<InlineStyleRange>,
                    entityRanges: List<EntityRange>,
                    type: String,
                    style: DraftBlockStyle,
                    uniqueIdentifier: String,
                    url: String
                ): LoadableItem<GenericItem> {
                    // Throws ClassCastException if the data is any other ApiBlockData subtype.
                    val recipeIngredients = data as ApiBlockDataRecipeIngredients
                    // The type parameter is stored twice: once inside RecipeIngredientsData and
                    // once on the block. On the block it sits next to the text, depth, ranges,
                    // style, identifier and url this creator was given.
                    return LoadableItem.Success(
                        RecipeIngredients(
                            RecipeIngredients.RecipeIngredientsData(
                                recipeIngredients.titleIngredients,
                                recipesApiDataToBlockData(recipeIngredients.itemsIngredients),
                                recipeIngredients.search,
                                type
                            ),
                            text,
                            depth,
                            inlineStyleRanges,
                            entityRanges,
                            type,
                            style,
                            uniqueIdentifier,
                            url
                        )
                    )
                }
            }
        )
    }
}
