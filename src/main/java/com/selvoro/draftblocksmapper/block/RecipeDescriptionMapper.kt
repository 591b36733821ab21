/*
 * Turns atomic blocks whose data type is "recipe-description" into RecipeDescription items through
 * BaseBlockMapper.mapToBlocks, supplying a predicate and an anonymous BlockCreator. The creator
 * casts the block data and flattens it into a RecipeDescriptonData, replacing each nullable field
 * with a fixed default. It then wraps the result in LoadableItem.Success. The type parameter is
 * stored both inside that data and on the block itself.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataRecipeDescription
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypesapi.serializer.StringOrEmptySerializer
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.RecipeDescription
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class RecipeDescriptionMapper(private val baseBlockMapper: BaseBlockMapper) : BlockMapper {
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // Returns true only when block.type is "atomic" and the data type is "recipe-description".
        // This is the selector handed to mapToBlocks.
        val isRecipeDescriotion: (ApiBlock) -> Boolean = { block ->
            block.type == "atomic" &&
                    block.data.type == "recipe-description"
        }
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            isRecipeDescriotion,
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
                    val apiBlockDataRecipeDescription = data as ApiBlockDataRecipeDescription
                    // The logo is kept only when it arrives as ApiStringOrEmptyString. Any other
                    // form becomes an empty string, including null, because an is check fails on
                    // null.
                    val logoString = when(val logo = apiBlockDataRecipeDescription.logo) {
                        is StringOrEmptySerializer.ApiStringOrEmptyString -> logo.value
                        else -> ""
                    }
                    // Missing values default by kind: numbers to 0, strings to "", and hosts to an
                    // empty list. For example, a null takenTime with a takenTimeUnit of 2 gives 0
                    // and 2. A null channel sets both channel logo and channel url to "", and a
                    // null yieldType gives an empty yield label.
                    return LoadableItem.Success(
                        RecipeDescription(
                            RecipeDescription.RecipeDescriptonData(
                                apiBlockDataRecipeDescription.takenTime ?: 0,
                                apiBlockDataRecipeDescription.takenTimeUnit ?: 0,
                                apiBlockDataRecipeDescription.yield ?: 0,
                                apiBlockDataRecipeDescription.description ?: "",
                                logoString ?: "",
                                apiBlockDataRecipeDescription.label ?: "",
                                apiBlockDataRecipeDescription.link ?: "",
                                apiBlockDataRecipeDescription.yieldType?.label ?: "",
                                apiBlockDataRecipeDescription.channel?.logo ?: "",
                                apiBlockDataRecipeDescription.channel?.url ?: "",
                                apiBlockDataRecipeDescription.hosts ?: emptyList(),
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
