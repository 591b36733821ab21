/*
 * Turns draft blocks whose type is exactly "header-two" into HeaderTwo items. map gives the shared
 * BaseBlockMapper a filter on the block type and a factory object, and returns the list of
 * containers that mapToBlocks builds from them.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockDataEmpty
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.HeaderTwo
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData

/**
 * Keeps no state of its own and leaves all matching, range mapping and container building to the
 * injected baseBlockMapper.
 */
internal class HeaderTwoMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {
    /**
     * The style, entity map, blocks and url are passed on unchanged. The type match is exact and
     * case-sensitive, so "Header-Two" is not picked up.
     */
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
            { it.type == "header-two" },
            object : BaseBlockMapper.BlockCreator {
                // The data argument is ignored and DraftBlockDataEmpty is used in its place, so
                // any payload a header-two block holds is dropped. The factory wraps every item in
                // Success and never builds an Error itself.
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
                ): LoadableItem<GenericItem> =
                    LoadableItem.Success(
                        HeaderTwo(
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
        )
}
