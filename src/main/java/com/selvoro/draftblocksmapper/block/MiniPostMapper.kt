/*
 * Maps atomic blocks whose data type is "mini-post" into MiniPost items through the shared
 * BaseBlockMapper, which receives a type filter and a factory. The factory copies the image url,
 * link url and title from the API data into a MiniPostData.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataMiniPost
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.MiniPost
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

/**
 * Holds only the shared mapper and keeps no state between calls.
 */
internal class MiniPostMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {
    /**
     * The block type must be exactly "atomic" and the data type exactly "mini-post". Any other
     * combination is not mapped here.
     */
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> =
        baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            { it.type == "atomic" && it.data.type == "mini-post" },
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
                    // The filter checks only the type string, so this cast relies on mini-post
                    // data arriving as an ApiBlockDataMiniPost instance. Any other class makes it
                    // throw ClassCastException.
                    val miniPostData = data as ApiBlockDataMiniPost
                    // The last MiniPostData field receives the type argument given to create,
                    // which is the same value passed to the MiniPost itself. Everything else
                    // passes through unchanged, and every item is a Success.
                    return LoadableItem.Success(
                        MiniPost(
                            MiniPost.MiniPostData(
                                miniPostData.imageUrl,
                                miniPostData.url,
                                miniPostData.title,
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
