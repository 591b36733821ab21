/*
 * Maps atomic "multicontent-podcast" blocks to PodcastOld items that still need extra content.
 * Besides the BaseBlockMapper that selects and walks the blocks, it holds an ExtrasLoader typed
 * for PodcastOld and PodcastExtras. The creator copies the audio id, channel id and data type from
 * the older payload and builds the item with its last constructor argument set to null. It returns
 * the item paired with the loader instead of as a finished Success.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataMultiContentPodcastOld
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.ExtrasLoader
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.PodcastExtras
import com.selvoro.draftjssdk.datatypeslocal.block.PodcastOld
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

/**
 * extrasLoader is never called in this class. It is only handed along with every item this mapper
 * creates, so all of those items share one loader instance.
 */
class PodcastMapperOld(
    private val baseBlockMapper: BaseBlockMapper,
    private val extrasLoader: ExtrasLoader<PodcastOld, PodcastExtras>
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
                    // The cast requires the ApiBlockDataMultiContentPodcastOld payload; data of
                    // any other subtype throws ClassCastException.
                    val podcastData = data as ApiBlockDataMultiContentPodcastOld
                    // Only three payload fields reach PodcastData. The item itself still receives
                    // the block's text, ranges, style, identifier and url, as in the other
                    // mappers.
                    val podcast = PodcastOld(
                        PodcastOld.PodcastData(
                            podcastData.audioId,
                            podcastData.podcastChannelId,
                            podcastData.type
                        ),
                        text,
                        depth,
                        inlineStyleRanges,
                        entityRanges,
                        type,
                        style,
                        uniqueIdentifier,
                        url,
                        null
                    )
                    // Extras are loaded later through the extras loader
                    return LoadableItem.HasExtrasOnHold(podcast, extrasLoader)
                }
            }
        )
}
