/*
 * Converts atomic API blocks whose data type is "votacao" into Votacao items. map gives
 * baseBlockMapper.mapToBlocks a predicate on the outer block type and the data type. It also
 * passes a creator that casts the block data to ApiBlockDataVotacao and copies it field by field
 * into local types. That copy builds an optional Image with its Crop and three FileSize entries,
 * wraps it into VotacaoData and then into Votacao. Unlike the text mappers, this creator keeps the
 * block's own data rather than replacing it with an empty value.
 */
package com.selvoro.draftblocksmapper.block

import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiBlockDataVotacao
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityRange
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.datatypeslocal.InlineStyleRange
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.Votacao
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer

class VotacaoMapper(private val baseBlockMapper: BaseBlockMapper) : BlockMapper {
    override fun map(
            draftBlockStyle: DraftBlockStyle,
            entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
            blocks: List<ApiBlock>,
            url: String
    ): List<GenericItemContainer<*>> {
        // Both checks are needed. The outer type "atomic" is also used by other block kinds, such
        // as the "embed-webstories" blocks matched by WebStoriesEmbedMapper, so the data type
        // string is what picks out the poll.
        return baseBlockMapper.mapToBlocks(
                draftBlockStyle = draftBlockStyle,
                entityMap = entityMap,
                blocks = blocks,
                url = url,
                blockFilter = { apiBlock -> apiBlock.type == "atomic" && apiBlock.data.type == "votacao" },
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
                        // The unchecked cast throws ClassCastException if data is any other
                        // ApiBlockData subtype, because the predicate tests only the type string,
                        // not the class. After the cast, data is smart-cast, so its poll fields
                        // are read directly below.
                        data as ApiBlockDataVotacao

                        // A missing pollImage leaves image null without dropping the block. When
                        // pollImage is present, crop and the S, M and L sizes are read without
                        // null checks. Only thumborUrl has a fallback, an empty string.
                        val image = data.pollImage?.let {
                            // The six crop values and the url, width and height of each of S, M
                            // and L are copied one to one, with no scaling or reordering. The
                            // API-side sizes field becomes the local size field.
                            Votacao.Image(
                                    url = it.url,
                                    width = it.width,
                                    height = it.height,
                                    thumborUrl = it.thumborUrl ?: "",
                                    crop = Votacao.Crop(
                                            top = it.crop.top,
                                            left = it.crop.left,
                                            bottom = it.crop.bottom,
                                            right = it.crop.right,
                                            height = it.crop.height,
                                            width = it.crop.width
                                    ),
                                    size = Votacao.Size(
                                            S = Votacao.FileSize(
                                                    sizeUrl = it.sizes.S.url,
                                                    sizeWidth = it.sizes.S.width,
                                                    sizeHeight = it.sizes.S.height
                                            ),
                                            M = Votacao.FileSize(
                                                    sizeUrl = it.sizes.M.url,
                                                    sizeWidth = it.sizes.M.width,
                                                    sizeHeight = it.sizes.M.height
                                            ),
                                            L = Votacao.FileSize(
                                                    sizeUrl = it.sizes.L.url,
                                                    sizeWidth = it.sizes.L.width,
                                                    sizeHeight = it.sizes.L.height
                                            )
                                    )
                            )
                        }

                        // pollTitle and pollUrl are taken as they stand. pollImage is the possibly
                        // null image built above, and type is the data's own type string, not the
                        // type parameter of create.
                        val votacaoData = Votacao.VotacaoData(
                                pollTitle = data.pollTitle,
                                pollUrl = data.pollUrl,
                                pollImage = image,
                                type = data.type
                        )

                        // Only data is built in this method. Text, depth, both range lists, type,
                        // style, uniqueIdentifier and url come straight from the arguments of
                        // create.
                        val votacao = Votacao(
                                data = votacaoData,
                                text = text,
                                depth = depth,
                                inlineStyleRanges = inlineStyleRanges,
                                entityRanges = entityRanges,
                                type = type,
                                style = style,
                                uniqueIdentifier = uniqueIdentifier,
                                url = url
                        )

                        // There is no failure branch: a missing image still yields Success, and a
                        // failed cast throws rather than returning a failure item.
                        return LoadableItem.Success(item = votacao)

                    }
                }
        )
    }
}
