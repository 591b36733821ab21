/*
 * Turns atomic draft blocks whose data type is "related-articles" into RelatedArticles items by
 * handing a filter and a BlockCreator to the shared BaseBlockMapper. The filter decides which
 * ApiBlocks qualify. The creator casts the block data, converts each linked article and wraps the
 * result in LoadableItem.Success, so the item is returned ready, with no loader attached.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataRelatedArticles
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.RelatedArticles
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class RelatedArticlesMapper(
    private val baseBlockMapper: BaseBlockMapper
) : BlockMapper {

    override fun map(draftBlockStyle: DraftBlockStyle,
                     entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
                     blocks: List<ApiBlock>,
                     url: String): List<GenericItemContainer<*>> {
        // The whole result list comes from baseBlockMapper.mapToBlocks; this class only supplies
        // the matching rule and the item factory and adds nothing to what is returned.
        return baseBlockMapper.mapToBlocks(
                draftBlockStyle,
                entityMap,
                blocks,
                url,
                { it.type == "atomic" && it.data.type == "related-articles" },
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
                        // The filter tests only the type string, so this cast relies on every
                        // block data of type "related-articles" being an
                        // ApiBlockDataRelatedArticles; any other class makes Kotlin throw
                        // ClassCastException here.
                        val apiDataRelatedArticle = data as ApiBlockDataRelatedArticles
                        val relatedArticlesMap =
                                apiDataRelatedArticle.articles.map {
                                    // Every article gets the block's own style, and the order
                                    // follows the API list; an empty articles list yields an empty
                                    // list, not a failure.
                                    RelatedArticles.Article(it.link, it.title, style)
                                }
                        val relatedArticlesData = RelatedArticles.RelatedArticlesData(relatedArticlesMap, apiDataRelatedArticle.type)
                        return LoadableItem.Success(RelatedArticles(
                                relatedArticlesData, text, depth, inlineStyleRanges, entityRanges, type, style, uniqueIdentifier, url
                        ))

                    }
                }
        )


    }

}
