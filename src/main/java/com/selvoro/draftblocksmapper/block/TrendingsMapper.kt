/*
 * Converts atomic blocks whose data type is "mais-lidas" into Trendings items. A filter and a
 * BlockCreator go to BaseBlockMapper.mapToBlocks. The creator casts the block data, copies its
 * trending entries through mapTrendingItems and pairs them with the content header in
 * Trendings.Data, and the result is wrapped in LoadableItem.Success.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataTrendings
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.Trendings
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class TrendingsMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {

    /**
     * Copies index, url, section and title one to one from each API entry, keeping the list's
     * order; nothing is sorted by index, and an empty input gives an empty list.
     */
    private fun mapTrendingItems(apiTrendingsItemList: List<ApiBlockDataTrendings.TrendingItem>) =
            apiTrendingsItemList.map {
                Trendings.TrendingItem(
                        index = it.index,
                        url = it.url,
                        section = it.section,
                        title = it.title
                )
            }

    override fun map(draftBlockStyle: DraftBlockStyle,
                     entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
                     blocks: List<ApiBlock>,
                     url: String): List<GenericItemContainer<*>> {
        // The returned list is produced entirely by mapToBlocks from the filter and creator below;
        // this method adds no items of its own.
        return baseBlockMapper.mapToBlocks(
                draftBlockStyle,
                entityMap,
                blocks,
                url,
                { it.type == "atomic" && it.data.type == "mais-lidas" },
                object : BaseBlockMapper.BlockCreator {
                    override fun create(data: ApiBlockData,
                                        text: String,
                                        depth: Int,
                                        inlineStyleRanges: List<InlineStyleRange>,
                                        entityRanges: List<EntityRange>,
                                        type: String,
                                        style: DraftBlockStyle,
                                        uniqueIdentifier: String,
                                        url: String): LoadableItem<GenericItem> {
                        // The cast depends on block data of type "mais-lidas" being an
                        // ApiBlockDataTrendings; the filter tests only the type string, so any
                        // other data class would throw ClassCastException here.
                        val apiTrendingsData = data as ApiBlockDataTrendings
                        val trendingItemList = mapTrendingItems(apiTrendingsData.content.items)
                        // type is taken from the type parameter of create, not from the data's
                        // own type as in the other mappers here.
                        val trendingsData = Trendings.Data(
                                trendingItems = trendingItemList,
                                header = apiTrendingsData.content.header,
                                type = type
                        )
                        // The url given to the item is create's own url parameter, which shadows
                        // the url that map received, so the value is whatever mapToBlocks passes
                        // to create.
                        return LoadableItem.Success(Trendings(
                                trendingsData, text, depth, inlineStyleRanges, entityRanges, type, style, uniqueIdentifier, url
                        ))

                    }
                }
        )
    }

}
