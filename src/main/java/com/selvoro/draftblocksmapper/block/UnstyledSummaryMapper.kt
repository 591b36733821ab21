/*
 * Builds UnstyledSummary items from unstyled API blocks that have text. It uses the same
 * type-and-non-empty predicate as UnstyledMapper but implements the plain BlockMapper contract, so
 * no EntityInfoMove is taken or stored. Its creator wraps the fields in UnstyledSummary instead of
 * Unstyled. Both callbacks go to baseBlockMapper.mapToBlocks together with the caller's style,
 * entity map, blocks and url.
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
import com.selvoro.draftjssdk.datatypeslocal.block.UnstyledSummary
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class UnstyledSummaryMapper(private val baseBlockMapper: BaseBlockMapper) : BlockMapper {
    override fun map(
            draftBlockStyle: DraftBlockStyle,
            entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
            blocks: List<ApiBlock>,
            url: String
    ): List<GenericItemContainer<*>> {

        // isNotEmpty checks length only. A block of type "unstyled" whose text is a single space
        // is therefore kept, while one with text "" gives false.
        return baseBlockMapper.mapToBlocks(
                draftBlockStyle = draftBlockStyle,
                entityMap = entityMap,
                blocks = blocks,
                url = url,
                blockFilter = { apiBlock -> apiBlock.type == "unstyled" && apiBlock.text.isNotEmpty() },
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
                        // The block's data argument is replaced by DraftBlockDataEmpty. The other
                        // fields pass through unchanged, and the creator has no branch that
                        // returns anything but Success.
                        return LoadableItem.Success(UnstyledSummary(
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
