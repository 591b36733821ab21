/*
 * Converts atomic blocks of data type "table-plugin" into TablePlugin items. The create callback
 * turns the API's row-by-row cell grid into TableItems marked as header or last-in-row. It then
 * reorders them column by column before building TablePluginData. The result is wrapped in
 * LoadableItem.Success, so the table is returned ready, with no loader attached.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataTablePlugin
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.TablePlugin
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

/**
 * Map api block to local block
 */
class TablePluginMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {

    override fun map(draftBlockStyle: DraftBlockStyle,
                     entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
                     blocks: List<ApiBlock>,
                     url: String): List<GenericItemContainer<*>> =
            baseBlockMapper.mapToBlocks(
                    draftBlockStyle,
                    entityMap,
                    blocks,
                    url,
                    { it.type == "atomic" && it.data.type == "table-plugin" },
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
                            val apiTablePlugin = data as ApiBlockDataTablePlugin
                            val rowCount = apiTablePlugin.rows.size
                            // The column count comes from the first row alone, or 0 when there are
                            // no rows; the index arithmetic below assumes each row has exactly
                            // this many cells.
                            val columnCount = apiTablePlugin.rows.firstOrNull()?.size ?: 0

                            // A row counts as a header when top headers are on and it is the first
                            // row, or bottom headers are on and it is the last; with a single row,
                            // both tests point at row 0.
                            val tableItemListWithIsHeader = apiTablePlugin.rows.mapIndexed { index, value ->
                                val isHeader = (apiTablePlugin.headerStyle.top && index == 0) ||
                                        (apiTablePlugin.headerStyle.bottom && index == apiTablePlugin.rows.size - 1)
                                Pair(isHeader, value)
                            }.map { rowList ->
                                rowList.second.mapIndexed { index, value ->
                                    val hasDivider = index == rowList.second.size - 1
                                    // A cell is a header if its whole row is, or if left or right
                                    // headers put it in the first or last position of its row;
                                    // only the last cell of each row gets lastItem = true.
                                    // Flattening gives a row-major list, so cell (row, col) sits
                                    // at row * columnCount + col.
                                    val isHeader = rowList.first ||
                                            (apiTablePlugin.headerStyle.left && index == 0) ||
                                            (apiTablePlugin.headerStyle.right && index == rowList.second.size - 1)
                                    TablePlugin.TableItem(header = isHeader, content = value, lastItem = hasDivider)
                                }
                            }.flatten()

                            // ROW => A row is a tupple of columns cells. rows[1][1]
                            // COLUMN => A column is a tupple of row cells. columns[1][1]
                            // The api comes with rows info, but the table is rendered in columns. So we need to reorder
                            // the rows/columns pattern.
                            val final =
                                    mutableListOf<List<TablePlugin.TableItem>>()
                            for (column in 0 until columnCount) {
                                val columnList = mutableListOf<TablePlugin.TableItem>()
                                final.add(columnList)
                                for (row in 0 until rowCount) {
                                    // Example: rows [[a,b,c],[d,e,f]] give rowCount 2, columnCount
                                    // 3 and the flat list a,b,c,d,e,f; column 1 picks indices 1
                                    // and 4, so final becomes [a,d],[b,e],[c,f] and the flattened
                                    // tableItems read a,d,b,e,c,f.
                                    columnList.add(tableItemListWithIsHeader[(row * columnCount) + column])
                                }
                            }

                            val tableData = TablePlugin.TablePluginData(
                                    title = apiTablePlugin.title,
                                    source = apiTablePlugin.source,
                                    tableItems = final.flatten(),
                                    columnCount = if (apiTablePlugin.rows.isNotEmpty()) rowCount else 0,
                                    type = apiTablePlugin.type
                            )

                            // The data is the only part built here; text, depth, ranges, type,
                            // style, identifier and url pass through unchanged from the creator's
                            // arguments.
                            return LoadableItem.Success(TablePlugin(
                                    tableData,
                                    text,
                                    depth,
                                    inlineStyleRanges,
                                    entityRanges,
                                    type,
                                    style,
                                    uniqueIdentifier,
                                    url))
                        }
                    }
            )

}
