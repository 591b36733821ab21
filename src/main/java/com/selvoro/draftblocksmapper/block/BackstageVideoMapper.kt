/*
 * Maps atomic "backstage-video" blocks into BackstageVideo items through
 * BaseBlockMapper.mapToBlocks. It uses the BlockMapperConfront flow, which carries a nullable
 * EntityInfoMove from map into the creator and onto each item. Most of the creator's work is
 * turning the API's video metadata, which has a MetaDataVideo subtype among its variants, into an
 * optional local VideoMetadata.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstageVideo
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityInfoMove
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.BackstageVideo
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class BackstageVideoMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapperConfront {

    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String,
        entityInfoMove: EntityInfoMove?
    ): List<GenericItemContainer<*>> {
        // A block is chosen only when type is exactly "atomic" and data.type is exactly
        // "backstage-video".
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            { b -> b.type == "atomic" && b.data.type == "backstage-video" },
            object : BaseBlockMapper.BlockCreatorConfront {
                // Its entityInfoMove shadows the outer parameter, so the item gets the value
                // passed into this call.
                override fun create(
                    data: ApiBlockData,
                    text: String,
                    depth: Int,
                    inlineStyleRanges: List<InlineStyleRange>,
                    entityRanges: List<EntityRange>,
                    type: String,
                    style: DraftBlockStyle,
                    uniqueIdentifier: String,
                    url: String,
                    entityInfoMove: EntityInfoMove?
                ): LoadableItem<GenericItem> {
                    // This cast is unchecked: any other data subtype throws ClassCastException
                    // rather than producing a failed item.
                    val videoData = data as ApiBlockDataBackstageVideo
                    // The result is always Success. The identifier, caption and the data's own
                    // type are copied straight across, and the metadata is the only field that is
                    // transformed.
                    return LoadableItem.Success(
                        BackstageVideo(
                            data = BackstageVideo.BackstageVideoData(
                                videoData.identifier,
                                videoData.caption,
                                videoData.videoMetadata.let {
                                    // Binding the subject with val lets the MetaDataVideo branch
                                    // smart-cast it and reach value. Every other variant of
                                    // ApiVideoMetaDataOrEmpty maps to null, so the item's metadata
                                    // is absent rather than an empty object.
                                    when (val videoMetaData = videoData.videoMetadata) {
                                        is ApiBlockDataBackstageVideo.ApiVideoMetaDataOrEmpty.MetaDataVideo -> {
                                            // A missing duration becomes 0L, so null and zero look
                                            // the same downstream: a duration of 90 stays 90, and
                                            // null becomes 0. Description, consumption URL, thumb
                                            // and isVertical are copied without defaults.
                                            BackstageVideo.VideoMetadata(
                                                duration = videoMetaData.value.duration ?: 0L,
                                                description = videoMetaData.value.description,
                                                urlForConsumption = videoMetaData.value.urlForConsumption,
                                                thumb = videoMetaData.value.thumb,
                                                isVertical = videoMetaData.value.isVertical
                                            )
                                        }
                                        else -> null
                                    }

                                },
                                videoData.type
                            ),
                            text = text,
                            depth = depth,
                            inlineStyleRanges = inlineStyleRanges,
                            entityRanges = entityRanges,
                            type = type,
                            style = style,
                            uniqueIdentifier = uniqueIdentifier,
                            url = url,
                            entityInfoMove = entityInfoMove
                        )
                    )
                }
            },
            entityInfoMove
        )
    }
}
