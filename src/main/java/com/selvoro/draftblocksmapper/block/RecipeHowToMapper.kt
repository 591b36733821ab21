/*
 * Turns atomic blocks whose data type is "recipe-how-to" into RecipeHowTo items. It hands a
 * predicate and an anonymous BlockCreator to BaseBlockMapper.mapToBlocks and returns that call's
 * list. The creator casts the block data, converts its API steps into RecipeHowTo.StepBlock values
 * with recipeApiDataToBlockData, and wraps the built RecipeHowTo in LoadableItem.Success.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataRecipeHowTo
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.RecipeHowTo
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class RecipeHowToMapper(private val baseBlockMapper: BaseBlockMapper) : BlockMapper {

    /**
     * Copies each step's content and key into a StepBlock, keeping order and count. An empty step
     * list gives an empty list.
     */
    private fun recipeApiDataToBlockData(steps: List<ApiBlockDataRecipeHowTo.Step>) =
        steps.map { RecipeHowTo.StepBlock(it.content, it.key) }

    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // This test leaves out atomic blocks with any other data type, as well as all non-atomic
        // blocks.
        val isRecipeHowTo: (ApiBlock) -> Boolean = { block ->
            block.type == "atomic" &&
                    block.data.type == "recipe-how-to"
        }
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            isRecipeHowTo,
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
                    // Throws ClassCastException if the data is not ApiBlockDataRecipeHowTo.
                    val recipeHowTo = data as ApiBlockDataRecipeHowTo
                    // Only titleHowto gets a default, turning null into "". Steps and search pass
                    // through as they are, and the type parameter goes both into RecipeHowToData
                    // and onto the block.
                    return LoadableItem.Success(
                        RecipeHowTo(
                            RecipeHowTo.RecipeHowToData(
                                recipeApiDataToBlockData(recipeHowTo.steps),
                                recipeHowTo.search,
                                recipeHowTo.titleHowto ?: "",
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
