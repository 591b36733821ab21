/*
 * Turns the API blocks of a post into UnorderedListItem entries. map passes the shared
 * baseBlockMapper.mapToBlocks the caller's style, entity map, block list and url, along with two
 * callbacks: a predicate on the block type string and a creator that wraps its arguments in an
 * UnorderedListItem. The creator has no failing branch, so every item it builds is a
 * LoadableItem.Success.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockDataEmpty
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.UnorderedListItem
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

/**
 * Holds no state of its own; each call goes through the injected baseBlockMapper, which the other
 * mappers here also take in their constructors.
 */
class UnorderedListItemMapper(private val baseBlockMapper: BaseBlockMapper) : BlockMapper {
    override fun map(
            draftBlockStyle: DraftBlockStyle,
            entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
            blocks: List<ApiBlock>,
            url: String
    ): List<GenericItemContainer<*>> {
        // The predicate compares the type exactly, so a block typed "ordered-list-item", or one
        // differing only in case, gives false. Empty text is not excluded here, unlike in the
        // unstyled mappers.
        return baseBlockMapper.mapToBlocks(
                draftBlockStyle = draftBlockStyle,
                entityMap = entityMap,
                blocks = blocks,
                url = url,
                blockFilter = { apiBlock -> apiBlock.type == "unordered-list-item" },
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
                        // The incoming data argument is dropped and DraftBlockDataEmpty is stored
                        // in its place. Depth and the style and entity ranges pass through
                        // unchanged.
                        return LoadableItem.Success(UnorderedListItem(
                                data = DraftBlockDataEmpty,
                                text = text,
                                depth = depth,
                                inlineStyleRanges = inlineStyleRanges,
                                entityRanges = entityRanges,
                                type = type,
                                style = style,
                                uniqueIdentifier = uniqueIdentifier,
                                url = url
                        ))
                    }
                }
        )
    }
}
