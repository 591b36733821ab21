/*
 * Turns draft blocks whose type is "atomic" and whose data type is "quote-plugin" into QuotePlugin
 * items. map builds that two-part test as a predicate and passes it, with an anonymous
 * BlockCreator, to the shared BaseBlockMapper.mapToBlocks, then returns that call's list
 * unchanged. The creator reads caption, author and data type from the block data and wraps the new
 * QuotePlugin in LoadableItem.Success.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataQuotePlugin
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.QuotePlugin
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class QuotePluginMapper(private val baseBlockMapper: BaseBlockMapper) : BlockMapper {
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // Both checks must hold, so an atomic block with a different data type gives false, and so
        // does a non-atomic block.
        val isQuotePlugin: (ApiBlock) -> Boolean = { block ->
            block.type == "atomic" &&
                    block.data.type == "quote-plugin"
        }
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            isQuotePlugin,
            object : BaseBlockMapper.BlockCreator {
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
                    // The cast expects ApiBlockDataQuotePlugin, which matches the predicate's data
                    // type test. Any other ApiBlockData subtype throws ClassCastException here
                    // instead of producing a failed item.
                    val apiBlockQuotePlugin = data as ApiBlockDataQuotePlugin
                    // The third QuotePluginData argument is the data's own type field, not the
                    // type parameter. The type parameter is passed on separately to QuotePlugin
                    // below.
                    return LoadableItem.Success(
                        QuotePlugin(
                            QuotePlugin.QuotePluginData(
                                apiBlockQuotePlugin.caption,
                                apiBlockQuotePlugin.author,
                                apiBlockQuotePlugin.type
                            ),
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
        )
    }
}
