/*
 * Builds OrderedListItem containers directly from the raw block list and keeps a running number
 * across blocks instead of using the shared mapper. A counter numbers consecutive
 * ordered-list-item blocks from 1 and resets on any other block. The two range mappers convert
 * styles and entities, and a failure on one block becomes an Error item instead of stopping the
 * list.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftblocksmapper.EntityRangesMapper
import com.selvoro.draftblocksmapper.InlineStyleRangesMapper
import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockDataEmpty
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.OrderedListItem
import com.selvoro.draftjssdk.draftmapper.ContainerPosition
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer
import java.util.UUID

/**
 * baseUniqueIdentifier is fixed for each mapper instance and defaults to a random UUID. The same
 * block key therefore gives the same identifier on repeated calls to one instance, but a different
 * one on another instance.
 */
internal class OrderedListItemMapper(
    private val inlineStyleRangesMapper: InlineStyleRangesMapper,
    private val entityRangesMapper: EntityRangesMapper,
    private val baseUniqueIdentifier: String = UUID.randomUUID().toString()
) : BlockMapper {
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // The counter is local to one map call and is updated from inside the lambda. mapIndexed
        // visits blocks in list order, and the numbering depends on that order.
        var orderCount = 0
        return blocks.mapIndexed { index, block ->
            when {
                // Example: block types ordered, ordered, paragraph, ordered give positions 1 and
                // 2, then a reset, then 1. The containers keep list indexes 0, 1 and 3, because
                // index is taken from the list before filterNotNull.
                block.type != "ordered-list-item" -> {
                    orderCount = 0; null
                }
                else -> {
                    GenericItemContainer(
                        loadable = (baseUniqueIdentifier + block.key).let { itemIdentifier ->
                            try {
                                // orderedPosition is the last argument, so an exception from either
                                // ranges mapper comes before the increment. The failed item then
                                // takes no number and the next item reuses it.
                                LoadableItem.Success(
                                        OrderedListItem(
                                            data = DraftBlockDataEmpty,
                                            text = block.text,
                                            depth = block.depth,
                                            inlineStyleRanges = inlineStyleRangesMapper.map(block.inlineStyleRanges),
                                            entityRanges = entityRangesMapper.map(
                                                block.entityRanges,
                                                entityMap
                                            ),
                                            type = block.type,
                                            style = draftBlockStyle,
                                            uniqueIdentifier = itemIdentifier,
                                            url = url,
                                            orderedPosition = ++orderCount
                                        )
                                )
                            } catch (exception: Exception) {
                                // The error keeps the block's identifier through an anonymous
                                // GenericItem that exposes only uniqueIdentifier, so the failed
                                // entry stays at its index.
                                LoadableItem.Error(object : GenericItem {
                                    override val uniqueIdentifier: String
                                        get() = itemIdentifier
                                }, exception)
                            }
                        },
                        containerPosition = ContainerPosition(position = index)
                    )
                }
            }
        }.filterNotNull()
    }
}
