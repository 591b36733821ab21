/*
 * Turns unstyled API blocks with non-empty text into Unstyled items and carries an optional
 * EntityInfoMove along with them. map implements BlockMapperConfront, whose map takes that extra
 * argument. map forwards it to baseBlockMapper.mapToBlocks as its own named argument. Through the
 * BlockCreatorConfront callback signature, create also receives an entityInfoMove and stores it on
 * each item. The list returned is whatever mapToBlocks produces.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockDataEmpty
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityInfoMove
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.Unstyled
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class UnstyledMapper(private val baseBlockMapper: BaseBlockMapper) : BlockMapperConfront {
    /**
     * A null entityInfoMove is allowed by the type and is passed on unchanged; nothing here checks
     * it.
     */
    override fun map(
            draftBlockStyle: DraftBlockStyle,
            entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
            blocks: List<ApiBlock>,
            url: String,
            entityInfoMove: EntityInfoMove?
    ): List<GenericItemContainer<*>> {

        // Both conditions must hold. A block of type "unstyled" with text "" gives false, and so
        // does one with text "Hi" but type "header-one". isNotEmpty checks length only, so text of
        // a single space still passes.
        return baseBlockMapper.mapToBlocks(
                draftBlockStyle = draftBlockStyle,
                entityMap = entityMap,
                blocks = blocks,
                url = url,
                blockFilter = { apiBlock -> apiBlock.type == "unstyled" && apiBlock.text.isNotEmpty() },
                blockCreatorConfront = object : BaseBlockMapper.BlockCreatorConfront {
                    // The data argument is ignored in favour of DraftBlockDataEmpty.
                    // entityInfoMove, null or not, is stored exactly as received.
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
                        return LoadableItem.Success(Unstyled(
                                data = DraftBlockDataEmpty,
                                text = text,
                                depth = depth,
                                inlineStyleRanges = inlineStyleRanges,
                                entityRanges = entityRanges,
                                type = type,
                                style = style,
                                uniqueIdentifier = uniqueIdentifier,
                                url = url,
                                entityInfoMove = entityInfoMove
                        ))
                    }
                },
                entityInfoMove = entityInfoMove
        )
    }
}
