/*
 * Maps atomic blocks tagged "backstage-chart" into BackstageChart items. The block iteration is
 * handed to BaseBlockMapper.mapToBlocks, with a string predicate and an anonymous BlockCreator
 * plugged in. The creator copies the chart's title, subtitle, credits and SVG, plus the data's own
 * type, into the item's data, and passes the block fields through unchanged.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstageChart
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.BackstageChart
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class BackstageChartMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {

    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // A block is selected only when its type is exactly "atomic" and its data.type is exactly
        // "backstage-chart".
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            { b -> b.type == "atomic" && b.data.type == "backstage-chart" },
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
                    // This cast is unchecked: a data object of any other subtype throws
                    // ClassCastException here.
                    val chartData = data as ApiBlockDataBackstageChart
                    // Success is returned unconditionally. The chart and options properties are
                    // read without null-safe calls. The last data argument is chartData.type,
                    // which comes from the data object and is separate from the block-level type
                    // parameter set on the item below.
                    return LoadableItem.Success(
                        BackstageChart(
                            data = BackstageChart.BackstageChartData(
                                chartData.chart.options.title,
                                chartData.chart.options.subtitle,
                                chartData.chart.options.credits,
                                chartData.chart.svg,
                                chartData.type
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
                    )
                }
            }
        )
    }
}
