/*
 * Maps blocks whose type is "blockquote" into BlockQuote items, leaving every other block out of
 * the result. It supplies a type filter and a creator to BaseBlockMapper, which handles the loop,
 * identifiers, range mapping, positions and error items.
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
import com.selvoro.draftjssdk.datatypeslocal.block.BlockQuote
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class BlockQuoteMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {

        // Exact, case-sensitive comparison, so a type such as "Blockquote" does not match.
        fun isBlockQuote(block: ApiBlock) =
            block.type == "blockquote"

        // The filter and creator are built anew on each map call; neither keeps state between
        // calls.
        val blockQuoteCreator = object: BaseBlockMapper.BlockCreator {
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
                // The block's own data is dropped and replaced by DraftBlockDataEmpty; only text,
                // depth, ranges, type, style, identifier and url carry over.
                return LoadableItem.Success(
                    BlockQuote(
                        DraftBlockDataEmpty,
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

        // A block rejected by the filter yields no container, while an accepted one keeps its
        // position from the full list.
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            ::isBlockQuote,
            blockQuoteCreator
        )
    }
}
