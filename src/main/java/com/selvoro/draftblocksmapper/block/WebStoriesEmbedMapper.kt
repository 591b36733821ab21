/*
 * Turns atomic API blocks whose data type is "embed-webstories" into WebStoriesEmbed items. map
 * gives baseBlockMapper.mapToBlocks a predicate on both type strings and a creator. The creator
 * casts the block data to ApiBlockDataWebStoriesEmbed and copies its url and type into
 * WebStoriesEmbed.Data. It then wraps that data, together with the passed text, ranges, style and
 * identifiers, in LoadableItem.Success.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataWebStoriesEmbed
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.WebStoriesEmbed
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class WebStoriesEmbedMapper(private val baseBlockMapper: BaseBlockMapper) : BlockMapper {
    override fun map(
            draftBlockStyle: DraftBlockStyle,
            entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
            blocks: List<ApiBlock>,
            url: String
    ): List<GenericItemContainer<*>> {
        // The outer type "atomic" is shared with other block kinds, such as the "votacao" polls,
        // so the data type string is what selects this mapper's blocks.
        return baseBlockMapper.mapToBlocks(
                draftBlockStyle = draftBlockStyle,
                entityMap = entityMap,
                blocks = blocks,
                url = url,
                blockFilter = { apiBlock -> apiBlock.type == "atomic" && apiBlock.data.type == "embed-webstories" },
                blockCreator = object : BaseBlockMapper.BlockCreator {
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
                        // Throws ClassCastException if data belongs to another ApiBlockData class;
                        // otherwise data is smart-cast for the reads below.
                        data as ApiBlockDataWebStoriesEmbed

                        // Two urls meet here. data.url is the embed's own url from the block data,
                        // while the url passed to WebStoriesEmbed below is create's url parameter.
                        val embedData = WebStoriesEmbed.Data(
                            url = data.url,
                            type = data.type
                        )

                        val embed = WebStoriesEmbed(
                                data = embedData,
                                text = text,
                                depth = depth,
                                inlineStyleRanges = inlineStyleRanges,
                                entityRanges = entityRanges,
                                type = type,
                                style = style,
                                uniqueIdentifier = uniqueIdentifier,
                                url = url
                        )
                        // No field is validated, so the result is Success whenever the cast
                        // succeeds.
                        return LoadableItem.Success(embed)
                    }
                }
        )
    }
}
