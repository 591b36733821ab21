/*
 * Maps atomic blocks tagged "flourish-embed-block" into Flourish items through
 * BaseBlockMapper.mapToBlocks, passing it a type-string predicate and a creator. The creator casts
 * the payload to ApiBlockFlourish and copies its fields one to one into FlourishData. The
 * exception is scrollyTexts, which are rebuilt as Flourish.ScrollyText values with null entries
 * removed. Block-level text, depth, ranges, type, style, identifier and url pass through to the
 * outer Flourish unchanged.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockFlourish
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.Flourish
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class FlourishMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // The predicate reads only the data.type string. The returned list is what mapToBlocks
        // produces from it and the creator.
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle = draftBlockStyle,
            entityMap = entityMap,
            blocks = blocks,
            url = url,
            blockFilter = { it.type == "atomic" && it.data.type == "flourish-embed-block" },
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
                    // Throws ClassCastException if the payload is not an ApiBlockFlourish, since
                    // the filter does not check the class.
                    val flourishBlock = data as ApiBlockFlourish
                    // FlourishData.type is the payload's own type, while the outer type is the
                    // block-level argument. Colours, source, width, heights and their units and
                    // modes are copied without conversion or defaults.
                    val block = Flourish(
                        data = Flourish.FlourishData(
                            type = flourishBlock.type,
                            title = flourishBlock.title,
                            scrollyTexts = flourishBlock.scrollyTexts.mapNotNull {
                                // Null entries are dropped. For example, [a, null, b] maps to
                                // [ScrollyText(a), ScrollyText(b)].
                                it?.let {
                                    // Only id and text carry over into each ScrollyText, and the
                                    // order of the non-null entries is kept.
                                    Flourish.ScrollyText(
                                        id = it.id,
                                        text = it.text
                                    )
                                }
                            },
                            contentType = flourishBlock.contentType,
                            textColor = flourishBlock.textColor,
                            backgroundColor = flourishBlock.backgroundColor,
                            backgroundColorIframe = flourishBlock.backgroundColorIframe,
                            dataSrc = flourishBlock.dataSrc,
                            dataWidth = flourishBlock.dataWidth,
                            dataWidthUnit = flourishBlock.dataWidthUnit,
                            heightMobile = flourishBlock.heightMobile,
                            dataHeight = flourishBlock.dataHeight,
                            dataHeightMode = flourishBlock.dataHeightMode,
                            dataHeightUnit = flourishBlock.dataHeightUnit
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
                    // Always returns Success. Failures above propagate as exceptions rather than
                    // as another LoadableItem state.
                    return LoadableItem.Success(item = block)
                }
            }
        )
    }
}
