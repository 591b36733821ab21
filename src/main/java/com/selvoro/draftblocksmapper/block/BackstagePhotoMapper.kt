/*
 * Maps atomic "backstage-photo" blocks into BackstagePhoto items through the BlockMapperConfront
 * variant, which differs from the plain mappers by threading a nullable EntityInfoMove through the
 * call. The value given to map is forwarded as the last argument of mapToBlocks, and the creator
 * attaches whichever entityInfoMove it is called with to the item. The nested file object is
 * converted by the injected DraftFileMapper, while every other field is copied as-is.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftblocksmapper.DraftFileMapper
import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataBackstagePhoto
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityInfoMove
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.BackstagePhoto
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class BackstagePhotoMapper(
    private val baseBlockMapper: BaseBlockMapper,
    private val draftFileMapper: DraftFileMapper
) : BlockMapperConfront {

    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String,
        entityInfoMove: EntityInfoMove?
    ): List<GenericItemContainer<*>> {
        // Selection is an exact string match on block type "atomic" and data.type
        // "backstage-photo".
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle,
            entityMap,
            blocks,
            url,
            { b -> b.type == "atomic" && b.data.type == "backstage-photo" },
            object : BaseBlockMapper.BlockCreatorConfront {
                // The entityInfoMove parameter here shadows the one passed to map. The item
                // therefore receives the value that mapToBlocks passes into create, not the outer
                // argument directly.
                override fun create(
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
                ): LoadableItem<GenericItem> {
                    // This cast is unchecked: data of another ApiBlockData subtype throws
                    // ClassCastException.
                    val photoData = data as ApiBlockDataBackstagePhoto
                    // The result is always Success. The rights holder and caption are copied
                    // unchanged, but the file goes through draftFileMapper.map, so how a file is
                    // converted or handled when absent is decided by that mapper.
                    return LoadableItem.Success(
                        BackstagePhoto(
                            data = BackstagePhoto.BackstagePhotoData(
                                photoData.rightsHolder,
                                photoData.caption,
                                draftFileMapper.map(photoData.file),
                                photoData.type
                            ),
                            text = text,
                            depth = depth,
                            inlineStyleRanges = inlineStyleRanges,
                            entityRanges = entityRanges,
                            type = type,
                            style = style,
                            uniqueIdentifier = uniqueIdentifier,
                            url = url,
                            entityInfoMove = entityInfoMove
                        )
                    )
                }
            },
            entityInfoMove
        )
    }
}
