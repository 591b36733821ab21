/*
 * Maps atomic blocks whose data type is "datawrapper" into DataWrapper items through
 * BaseBlockMapper.mapToBlocks, supplying a predicate for selection and a creator for construction.
 * The creator casts the payload to ApiBlockDataWrapper and copies the chart identifier, height
 * mode, source, height and the payload's own type into DataWrapperData. The block-level text,
 * depth, ranges, type, style, identifier and url pass through unchanged.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataWrapper
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.DataWrapper
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class DataWrapperMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // The returned list is the one mapToBlocks produces. This mapper adds only the filter and
        // the per-block creator.
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle = draftBlockStyle,
            entityMap = entityMap,
            blocks = blocks,
            url = url,
            blockFilter = { it.type == "atomic" && it.data.type == "datawrapper" },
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
                    // Throws ClassCastException when the payload is not an ApiBlockDataWrapper,
                    // since the filter checks only the type string and not the class.
                    val wrapperData = data as ApiBlockDataWrapper
                    // Two type values are kept apart here: DataWrapperData.type comes from the
                    // payload, while the outer type is the block-level argument.
                    val block = DataWrapper(
                        data = DataWrapper.DataWrapperData(
                            chartIdentifier = wrapperData.chartIdentifier,
                            heightMode = wrapperData.heightMode,
                            src = wrapperData.src,
                            height = wrapperData.height,
                            type = wrapperData.type
                        ),
                        text = text,
                        depth = depth,
                        inlineStyleRanges = inlineStyleRanges,
                        entityRanges = entityRanges,
                        type = type,
                        style = style,
                        uniqueIdentifier = uniqueIdentifier,
                        url = url
                    )
                    // Always returns Success, and nothing here produces another LoadableItem
                    // state.
                    return LoadableItem.Success(item = block)
                }
            }
        )
    }
}
