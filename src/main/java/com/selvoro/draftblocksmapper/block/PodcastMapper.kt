/*
 * Maps atomic "multicontent-podcast" blocks to Podcast items through BaseBlockMapper.mapToBlocks.
 * Unlike the other podcast mappers here, its creator reads no podcast fields and makes no cast. It
 * keeps only the type string of the data object, so it accepts any ApiBlockData subtype without
 * error.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.Podcast
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class PodcastMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {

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
            { block ->
                block.type == "atomic" && block.data.type == "multicontent-podcast"
            },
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
                    // data.type is the type declared on the block data, which is separate from the
                    // type parameter passed to Podcast below.
                    val podcastData = Podcast.PodcastData(
                        data.type
                    )

                    // Text, depth, ranges, style, identifier and url pass through unchanged, in
                    // the same positional order the other mappers use.
                    val newPodcast = Podcast(
                        podcastData,
                        text,
                        depth,
                        inlineStyleRanges,
                        entityRanges,
                        type,
                        style,
                        uniqueIdentifier,
                        url
                    )
                    // The item is returned as Success, so nothing further is loaded for it.
                    return LoadableItem.Success(newPodcast)
                }
            }
        )
}
