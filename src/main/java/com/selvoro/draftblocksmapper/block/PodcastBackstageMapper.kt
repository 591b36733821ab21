/*
 * Builds PodcastBackstage items from atomic blocks whose data type is "multicontent-podcast", the
 * same test that PodcastMapper and PodcastMapperOld use in this package. Like those mappers, it
 * leaves block selection and iteration to BaseBlockMapper.mapToBlocks and supplies only a
 * predicate and a BlockCreator. The creator flattens the nested podcast object and its player
 * parameters into one PodcastBackstageData. It returns the item as fully loaded.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataMultiContentPodcast
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.PodcastBackstage
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class PodcastBackstageMapper(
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
                    // newsItemData holds the podcast payload. The cast throws ClassCastException
                    // if the block data is any other ApiBlockData subtype.
                    val newsItemData = data as ApiBlockDataMultiContentPodcast
                    // Platform is read from podcast itself, and every other value comes from
                    // podcast.playerParameters. The positional order must match the
                    // PodcastBackstageData constructor: swapping two arguments of the same type
                    // would still compile but would mix up fields such as episodeTitle and
                    // podcastTitle.
                    val podcastBackstageData = PodcastBackstage.PodcastBackstageData(
                        newsItemData.podcast.platform,
                        newsItemData.podcast.playerParameters.audioURL,
                        newsItemData.podcast.playerParameters.episodeTitle,
                        newsItemData.podcast.playerParameters.podcastTitle,
                        newsItemData.podcast.playerParameters.shareUrl,
                        newsItemData.podcast.playerParameters.author,
                        newsItemData.podcast.playerParameters.publishedAt,
                        newsItemData.podcast.playerParameters.duration,
                        newsItemData.podcast.playerParameters.artworkURL,
                        newsItemData.podcast.playerParameters.productColor,
                        newsItemData.podcast.playerParameters.sgrUrl,
                        type = type
                    )
                    // The item gets the type parameter; the data object above got the same value
                    // through its named type argument.
                    val newItem = PodcastBackstage(
                        podcastBackstageData,
                        text,
                        depth,
                        inlineStyleRanges,
                        entityRanges,
                        type,
                        style,
                        uniqueIdentifier,
                        url
                    )
                    // Nothing is deferred here, whereas PodcastMapperOld returns HasExtrasOnHold
                    // for the same block type.
                    return LoadableItem.Success(newItem)
                }
            }
        )
}
