/*
 * Turns atomic Draft.js blocks whose data type is "partners-embed" into Partners items. The class
 * holds no state beyond the injected BaseBlockMapper. map hands that mapper the inputs, a
 * predicate that picks blocks, and an anonymous BlockCreator, and it returns whatever list
 * mapToBlocks builds. The creator casts the block data, copies the partner list and the field code
 * into Partners.PartnersData, and wraps the new item as one that is already loaded.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataPartners
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.Partners
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class PartnersMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {

    /**
     * The predicate needs both tests to pass. A block typed "atomic" with some other data type is
     * rejected, and so is a "partners-embed" payload on a block that is not atomic.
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
            { block ->
                block.type == "atomic" && block.data.type == "partners-embed"
            },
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
                    // The cast assumes that accepted blocks carry ApiBlockDataPartners; any other
                    // ApiBlockData subtype throws ClassCastException here.
                    val partners = data as ApiBlockDataPartners
                    // Only the code field of the API fields is carried over. The same type string
                    // goes both into this data object and into the item built below.
                    val partnersData = Partners.PartnersData(
                        partners.partners,
                        Partners.Fields(partners.fields.code),
                        type = type
                    )
                    val newPartner = Partners(
                        partnersData,
                        text,
                        depth,
                        inlineStyleRanges,
                        entityRanges,
                        type,
                        style,
                        uniqueIdentifier,
                        url
                    )
                    // Success marks the item as complete, with nothing left to load for it.
                    return LoadableItem.Success(newPartner)
                }
            }
        )
}
