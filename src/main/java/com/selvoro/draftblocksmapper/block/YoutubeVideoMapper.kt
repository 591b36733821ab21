/*
 * Turns draft blocks of type "atomic" whose data type is "youtube" into YoutubeVideo items. It
 * hands BaseBlockMapper.mapToBlocks a filter and a BlockCreator callback, so the shared mapper
 * drives the walk over blocks while this class only decides which blocks match and how each item
 * is built.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataYoutube
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.YoutubeVideo
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class YoutubeVideoMapper(private val baseBlockMapper: BaseBlockMapper) : BlockMapper {

    /**
     * Both checks must hold: an atomic block with other data, or a non-atomic block with youtube
     * data, is not matched here.
     */
    override fun map(draftBlockStyle: DraftBlockStyle, entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>, blocks: List<ApiBlock>, url: String): List<GenericItemContainer<*>> =
            baseBlockMapper.mapToBlocks(draftBlockStyle, entityMap, blocks, url, { it.type == "atomic" && it.data.type == "youtube" }, object : BaseBlockMapper.BlockCreator {
                override fun create(data: ApiBlockData, text: String, depth: Int, inlineStyleRanges: List<InlineStyleRange>, entityRanges: List<EntityRange>, type: String, style: DraftBlockStyle, uniqueIdentifier: String, url: String): LoadableItem<GenericItem> {
                    (data as ApiBlockDataYoutube).let {
                        // Always Success; the video data keeps videoID and the data's own type,
                        // while the other arguments pass through unchanged.
                        return LoadableItem.Success(
                                YoutubeVideo(
                                    YoutubeVideo.YoutubeVideoData(
                                        it.videoID,
                                        it.type),
                                    text,
                                    depth,
                                    inlineStyleRanges,
                                    entityRanges,
                                    type,
                                    style,
                                    uniqueIdentifier,
                                    url))
                    }
                }
            })
}
