/*
 * Picks atomic blocks whose data is a social embed with media "instagram" and builds InstagramPost
 * items from them. The filter lambda and the factory object go to the shared BaseBlockMapper,
 * which returns the containers. The factory keeps only the embed's url and type from the block
 * data.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataEmbedSocial
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.ExtrasLoader
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.EmbedContentExtras
import com.selvoro.draftjssdk.datatypeslocal.block.InstagramPost
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

internal class InstagramPostMapper(
    private val baseBlockMapper: BaseBlockMapper,
    private val extrasLoader: ExtrasLoader<InstagramPost, EmbedContentExtras>
) : BlockMapper {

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
            {
                // Copying it.data into a local val lets the is-check below smart-cast it, so
                // data.type and data.media can be read as ApiBlockDataEmbedSocial fields.
                val data = it.data
                // All four tests must pass. An atomic block with embed-social data for media
                // "twitter", for example, is rejected here. Every string comparison is exact and
                // case-sensitive.
                it.type == "atomic" && data is ApiBlockDataEmbedSocial && data.type == "embed-social" && data.media == "instagram"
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
                    // The filter's is-check means this cast holds for every block the filter
                    // accepted.
                    val instagramPostData = data as ApiBlockDataEmbedSocial
                    // The block data is reduced to the embed url and its data type, and the other
                    // arguments pass through unchanged. The item is always a Success, with
                    // extraBlock left null.
                    return LoadableItem.Success(
                        InstagramPost(
                            data = InstagramPost.InstagramPostData(instagramPostData.url, instagramPostData.type),
                            text = text,
                            depth = depth,
                            inlineStyleRanges = inlineStyleRanges,
                            entityRanges = entityRanges,
                            type = type,
                            style = style,
                            uniqueIdentifier = uniqueIdentifier,
                            url = url,
                            extraBlock = null
                        )
                    )
                }
            }
        )
}
