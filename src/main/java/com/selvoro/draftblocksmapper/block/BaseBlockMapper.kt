/*
 * Turns a list of API blocks into positioned item containers, keeping only the blocks a caller's
 * filter accepts and building each item through a caller-supplied creator. Both mapToBlocks
 * overloads run the same loop; they differ only in which creator interface they call and whether
 * an EntityInfoMove is forwarded. Inline style and entity ranges are mapped before creation, and
 * any Exception from that mapping or from the creator becomes a LoadableItem.Error for that block
 * instead of ending the whole mapping.
 */
package com.selvoro.draftblocksmapper.block

import android.util.Log
import com.selvoro.draftblocksmapper.EntityRangesMapper
import com.selvoro.draftblocksmapper.InlineStyleRangesMapper
import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityInfoMove
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.HasUrl
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.draftmapper.ContainerPosition
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer
import java.util.UUID

/**
 * baseUniqueIdentifier prefixes every block key; by default it is a fresh random UUID per
 * instance, so identifiers differ between instances unless the same value is passed in.
 */
class BaseBlockMapper(
    private val inlineStyleRangesMapper: InlineStyleRangesMapper,
    private val entityRangesMapper: EntityRangesMapper,
    private val baseUniqueIdentifier: String = UUID.randomUUID().toString()
) {

    fun mapToBlocks(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String,
        blockFilter: (ApiBlock) -> Boolean,
        blockCreator: BlockCreator
    ): List<GenericItemContainer<*>> {
        // The result has one entry per block the filter accepts, in input order.
        return blocks.mapIndexedNotNull { index, block ->
            if (blockFilter(block)) {
                // Two accepted blocks with the same key get the same identifier. Example: prefix
                // "p-" and key "abc" give "p-abc".
                val uniqueIdentifier = baseUniqueIdentifier + block.key
                // The range mappers run as arguments inside the try, so their exceptions are
                // caught here as well; the filter call above is outside it and is not.
                val item = try {
                    blockCreator.create(
                        block.data,
                        block.text,
                        block.depth,
                        inlineStyleRangesMapper.map(block.inlineStyleRanges),
                        entityRangesMapper.map(block.entityRanges, entityMap),
                        block.type,
                        draftBlockStyle,
                        uniqueIdentifier,
                        url
                    )
                } catch (e: Exception) {
                    Log.e("tag", "errr", e)
                    // Placeholder item that only keeps the block's identifier and url
                    val errorIdentifier = uniqueIdentifier
                    val errorUrl = url
                    // The values are copied under other names because inside the object,
                    // uniqueIdentifier and url would refer to the object's own properties, not the
                    // outer ones.
                    LoadableItem.Error(object: GenericItem, HasUrl {
                        override val uniqueIdentifier: String = errorIdentifier
                        override val url: String = errorUrl

                    }, e)
                }

                // index is the block's position in the full input list, not among accepted blocks:
                // for [paragraph, blockquote, paragraph] with a blockquote filter, the single
                // result has position 1.
                GenericItemContainer(item, ContainerPosition(index))
            } else {
                null
            }
        }
    }

    /**
     * Same loop as the overload above, but calls a BlockCreatorConfront and passes entityInfoMove,
     * possibly null, unchanged to every accepted block.
     */
    fun mapToBlocks(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String,
        blockFilter: (ApiBlock) -> Boolean,
        blockCreatorConfront: BlockCreatorConfront,
        entityInfoMove: EntityInfoMove?
    ): List<GenericItemContainer<*>> {

        return blocks.mapIndexedNotNull { index, block ->
            if (blockFilter(block)) {
                val uniqueIdentifier = baseUniqueIdentifier + block.key
                val item = try {
                    blockCreatorConfront.create(
                        block.data,
                        block.text,
                        block.depth,
                        inlineStyleRangesMapper.map(block.inlineStyleRanges),
                        entityRangesMapper.map(block.entityRanges, entityMap),
                        block.type,
                        draftBlockStyle,
                        uniqueIdentifier,
                        url,
                        entityInfoMove
                    )
                } catch (e: Exception) {
                    Log.e("tag", "errr", e)
                    // Placeholder item that only keeps the block's identifier and url
                    val errorIdentifier = uniqueIdentifier
                    val errorUrl = url
                    LoadableItem.Error(object: GenericItem, HasUrl {
                        override val uniqueIdentifier: String = errorIdentifier
                        override val url: String = errorUrl

                    }, e)
                }

                GenericItemContainer(item, ContainerPosition(index))
            } else {
                null
            }
        }
    }

    /**
     * Builds the item for one accepted block from its already-mapped fields; a thrown Exception is
     * turned into an error item by mapToBlocks.
     */
    interface BlockCreator {
        fun create(
            data: ApiBlockData,
            text: String,
            depth: Int,
            inlineStyleRanges: List<InlineStyleRange>,
            entityRanges: List<EntityRange>,
            type: String,
            style: DraftBlockStyle,
            uniqueIdentifier: String,
            url: String
        ): LoadableItem<GenericItem>
    }
    /**
     * Like BlockCreator, with an extra nullable EntityInfoMove taken from the second mapToBlocks
     * overload.
     */
    interface BlockCreatorConfront {
        fun create(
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
        ): LoadableItem<GenericItem>
    }
}
