/*
 * Maps atomic blocks tagged "entenda-o-caso" into EntendaOCaso items by giving
 * BaseBlockMapper.mapToBlocks a type-string predicate and a creator. The creator casts the payload
 * to ApiBlockDataEntendaOCaso and takes the title and item list from its contentData. It builds
 * one EntendaOCaso.Item per entry, each carrying the block's style. The payload's type goes into
 * ContentData, and the remaining block-level arguments are passed through as given.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataEntendaOCaso
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.EntendaOCaso
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class EntendaOCasoMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // Selection depends on the data.type string alone. The result list is whatever mapToBlocks
        // builds with this filter and creator.
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle = draftBlockStyle,
            entityMap = entityMap,
            blocks = blocks,
            url = url,
            blockFilter = { it.type == "atomic" && it.data.type == "entenda-o-caso" },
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
                    // A payload of any other ApiBlockData subtype makes this cast throw
                    // ClassCastException.
                    val apiBlockDataEntendaOCaso = data as ApiBlockDataEntendaOCaso
                    // The same style object reaches both the outer block and every item, so a
                    // change in how style is chosen affects both levels at once.
                    val block = EntendaOCaso(
                        data = EntendaOCaso.ContentData(
                            title = apiBlockDataEntendaOCaso.contentData.title,
                            items = apiBlockDataEntendaOCaso.contentData.items.map {
                                // Each item gets the block's DraftBlockStyle. Item order is kept,
                                // and an empty list maps to an empty list.
                                EntendaOCaso.Item(title = it.title, url = it.url, style = style)
                            },
                            type = apiBlockDataEntendaOCaso.type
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
                    // Always returns Success; errors from the cast or the item mapping propagate
                    // as exceptions.
                    return LoadableItem.Success(item = block)
                }
            }
        )
    }
}
