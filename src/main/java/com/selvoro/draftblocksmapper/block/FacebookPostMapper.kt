/*
 * Selects atomic embed-social blocks whose media is "facebook" and turns each into a FacebookPost
 * holding the payload's embed url and type. Selection and construction are split between a
 * predicate and a creator object, both passed into BaseBlockMapper.mapToBlocks, whose result is
 * returned as is.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataEmbedSocial
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.FacebookPost
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class FacebookPostMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {
    override fun map(
        draftBlockStyle: DraftBlockStyle,
        entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
        blocks: List<ApiBlock>,
        url: String
    ): List<GenericItemContainer<*>> {
        // The filter's class check runs before the media test, and && stops at the first false
        // term. The explicit cast in the last term is therefore reached only for
        // ApiBlockDataEmbedSocial data. Embed-social blocks with any other media value, for
        // example "twitter", are rejected here.
        return baseBlockMapper.mapToBlocks(
            draftBlockStyle = draftBlockStyle,
            entityMap = entityMap,
            blocks = blocks,
            url = url,
            blockFilter = {
                it.type == "atomic" &&
                        it.data is ApiBlockDataEmbedSocial &&
                        it.data.type == "embed-social" &&
                        (it.data as ApiBlockDataEmbedSocial).media == "facebook"
            },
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
                    // The cast throws ClassCastException for any other payload class.
                    val embedSocialData = data as ApiBlockDataEmbedSocial
                    // FacebookPostData.url is the embedded post's url taken from the payload,
                    // distinct from the url argument passed to the outer block.
                    val block = FacebookPost(
                        data = FacebookPost.FacebookPostData(
                            url = embedSocialData.url,
                            type = embedSocialData.type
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
                    // Always returns Success; no other LoadableItem state is produced here.
                    return LoadableItem.Success(item = block)
                }
            }
        )
    }
}
