/*
 * Converts atomic "embed-social" blocks whose media is "twitter" into TwitterPost items. Unlike
 * the sibling mappers, it does not return the item as a finished Success. Instead it wraps the
 * item in LoadableItem.HasExtrasOnHold together with the injected extrasLoader, which is typed to
 * produce EmbedContentExtras for a TwitterPost.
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
import com.selvoro.draftjssdk.datatypeslocal.block.TwitterPost
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class TwitterPostMapper(
    private val baseBlockMapper: BaseBlockMapper,
    private val extrasLoader: ExtrasLoader<TwitterPost, EmbedContentExtras>
) : BlockMapper {

    override fun map(draftBlockStyle: DraftBlockStyle,
                     entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
                     blocks: List<ApiBlock>,
                     url: String): List<GenericItemContainer<*>> {
        return baseBlockMapper.mapToBlocks(
                draftBlockStyle,
                entityMap,
                blocks,
                url,
                { it.type == "atomic" && it.data.type == "embed-social" && it.data is ApiBlockDataEmbedSocial && (it.data as ApiBlockDataEmbedSocial).media == "twitter" },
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
                        // Only the embed's url and data type go into TwitterPostData; the url
                        // there is the embed's link, while the later url argument is create's own
                        // parameter.
                        val apiEmbedSocial = data as ApiBlockDataEmbedSocial
                        val twitter = TwitterPost(
                                TwitterPost.TwitterPostData(
                                        url = apiEmbedSocial.url,
                                        type = apiEmbedSocial.type
                                ), text, depth, inlineStyleRanges, entityRanges, type, style, uniqueIdentifier, url, null
                        )
                        // The item is placed on hold with extrasLoader instead of returned as
                        // Success; the same loader instance is handed along for every Twitter
                        // block this mapper builds.
                        return LoadableItem.HasExtrasOnHold(twitter, extrasLoader)
                    }
                }
        )
    }

}
