/*
 * Turns the raw Draft blocks of a post body into positioned item containers by running a list of
 * block mappers over them. DraftMapperBuilder collects the mappers and creates one shared set of
 * range mappers. Its build method then binds them to one body's blocks, entity map, style and
 * fallback url. map filters out empty unstyled blocks and lets every plain and confront mapper
 * produce containers from that filtered list. It then adds an error container for each remaining
 * block with content that no mapper claimed by position.
 */
package com.selvoro.draftblocksmapper

import com.selvoro.draftblocksmapper.block.BackstageChartMapper
import com.selvoro.draftblocksmapper.block.BackstagePhotoMapper
import com.selvoro.draftblocksmapper.block.BackstageVideoMapper
import com.selvoro.draftblocksmapper.block.BaseBlockMapper
import com.selvoro.draftblocksmapper.block.BlockMapper
import com.selvoro.draftblocksmapper.block.BlockMapperConfront
import com.selvoro.draftblocksmapper.block.BlockQuoteMapper
import com.selvoro.draftblocksmapper.block.CardOfertaMapper
import com.selvoro.draftblocksmapper.block.ComeAroundMapper
import com.selvoro.draftblocksmapper.block.DataWrapperMapper
import com.selvoro.draftblocksmapper.block.EntendaOCasoMapper
import com.selvoro.draftblocksmapper.block.FacebookPostMapper
import com.selvoro.draftblocksmapper.block.FlourishMapper
import com.selvoro.draftblocksmapper.block.HeaderTwoMapper
import com.selvoro.draftblocksmapper.block.InstagramPostMapper
import com.selvoro.draftblocksmapper.block.MiniPostMapper
import com.selvoro.draftblocksmapper.block.NovelsResumeMapper
import com.selvoro.draftblocksmapper.block.OrderedListItemMapper
import com.selvoro.draftblocksmapper.block.PartnersMapper
import com.selvoro.draftblocksmapper.block.PlaylistMapper
import com.selvoro.draftblocksmapper.block.PodcastBackstageMapper
import com.selvoro.draftblocksmapper.block.QuotePluginMapper
import com.selvoro.draftblocksmapper.block.RecipeDescriptionMapper
import com.selvoro.draftblocksmapper.block.RecipeHowToMapper
import com.selvoro.draftblocksmapper.block.RecipeIngredientsMapper
import com.selvoro.draftblocksmapper.block.RelatedArticlesMapper
import com.selvoro.draftblocksmapper.block.TablePluginMapper
import com.selvoro.draftblocksmapper.block.TrendingsMapper
import com.selvoro.draftblocksmapper.block.TwitterPostMapper
import com.selvoro.draftblocksmapper.block.UnorderedListItemMapper
import com.selvoro.draftblocksmapper.block.UnstyledMapper
import com.selvoro.draftblocksmapper.block.VotacaoMapper
import com.selvoro.draftblocksmapper.block.WebStoriesEmbedMapper
import com.selvoro.draftblocksmapper.block.YoutubeVideoMapper
import com.selvoro.draftjssdk.datatypesapi.ApiBlock
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyData
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyDataEntity
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockDataEmpty
import com.selvoro.draftjssdk.datatypeslocal.DraftBlockStyle
import com.selvoro.draftjssdk.datatypeslocal.EntityInfoMove
import com.selvoro.draftjssdk.datatypeslocal.LoadableItem
import com.selvoro.draftjssdk.datatypeslocal.block.EmbedContentExtras
import com.selvoro.draftjssdk.datatypeslocal.block.InstagramPost
import com.selvoro.draftjssdk.datatypeslocal.block.TwitterPost
import com.selvoro.draftjssdk.datatypeslocal.block.UnknownBlock
import com.selvoro.draftjssdk.datatypeslocal.ExtrasLoader
import com.selvoro.draftjssdk.draftmapper.ContainerPosition
import com.selvoro.draftjssdk.draftmapper.GenericItemContainer
import com.selvoro.draftjssdk.draftmapper.Mapper
import java.util.UUID

/**
 * Holds one body's blocks and entities together with the mappers to run over them; it can only be
 * created through DraftMapperBuilder.build.
 */
class DraftMapper private constructor(
    private val mappers: List<BlockMapper>,
    private val mappersConfront: List<BlockMapperConfront>,
    private val draftBlockStyle: DraftBlockStyle,
    private val entityMap: Map<Int, ApiRawPostResourceBodyDataEntity>,
    private val inlineStyleRangesMapper: InlineStyleRangesMapper,
    private val entityRangesMapper: EntityRangesMapper,
    private val blocks: List<ApiBlock>,
    private val fallbackUrl: String,
    private val entityInfoMove: EntityInfoMove?,
) : Mapper {

    /**
     * Results come out grouped, not sorted by position: first all plain mapper containers, then
     * confront ones, then error items.
     */
    override fun map(): List<GenericItemContainer<*>> {
        // Drops unstyled blocks that have blank text and an empty data type. Mappers and the error
        // pass below both walk this filtered list, so their indices agree.
        val blocksWithoutAnyContent =
            blocks
                .filterNot { it.type == "unstyled" && it.text.trim().isEmpty() && it.data.type == "" }

        // Each mapper receives the whole filtered list and may return any number of containers;
        // flatMap concatenates them in the order the mappers were added.
        val mappedItems = mappers.flatMap<BlockMapper, GenericItemContainer<*>> {
            it.map(draftBlockStyle, entityMap, blocksWithoutAnyContent, fallbackUrl)
        }

        // Same as above for confront mappers, which additionally get entityInfoMove, null unless a
        // value was passed to build.
        val mappedItemsConfront =
            mappersConfront.flatMap<BlockMapperConfront, GenericItemContainer<*>> {
                it.map(
                    draftBlockStyle,
                    entityMap,
                    blocksWithoutAnyContent,
                    fallbackUrl,
                    entityInfoMove
                )
            }

        // Only membership is checked below, so when two containers share a position it does not
        // matter which one associateBy keeps.
        val mappedItemsByPosition = mappedItems.associateBy { it.containerPosition.position }
        val mappedItemsConfrontByPosition = mappedItemsConfront.associateBy { it.containerPosition.position }

        // Blocks that no mapper handled become error items
        return mappedItems.plus(mappedItemsConfront).plus(
            blocksWithoutAnyContent
                .mapIndexed { index, rawBlock ->
                    val alreadyMapped = mappedItemsByPosition.containsKey(index)
                    // A block counts as handled if either mapper group produced a container whose
                    // position equals its index in the filtered list.
                    val mappedConfront = mappedItemsConfrontByPosition.containsKey(index)
                    // Unhandled blocks are reported only if they have non-blank text or are
                    // atomic, whose text may be blank. Example: with filtered blocks 0..2 and
                    // mappers covering 0 and 2, a block 1 of type "foo" with text "Hi" yields one
                    // error item at position 1; with blank text it yields nothing.
                    if (!alreadyMapped && !mappedConfront &&
                        (rawBlock.text.trim().isNotEmpty() || rawBlock.type == "atomic")
                    ) {
                        // The UnknownBlock reuses the same range mappers as the mapper pipeline.
                        // Its key puts a random UUID before the block key, so it differs on every
                        // map call. The second value of the position is null.
                        GenericItemContainer(
                            LoadableItem.Error(
                                UnknownBlock(
                                    DraftBlockDataEmpty,
                                    rawBlock.text,
                                    rawBlock.depth,
                                    inlineStyleRangesMapper.map(rawBlock.inlineStyleRanges),
                                    entityRangesMapper.map(rawBlock.entityRanges, entityMap),
                                    rawBlock.type,
                                    draftBlockStyle,
                                    "${UUID.randomUUID()}${rawBlock.key}",
                                    fallbackUrl,
                                    entityInfoMove
                                ), Exception("not mapped item")
                            ),
                            ContainerPosition(index, null)
                        )
                    } else null
                }
                .filterNotNull()
        )
    }

    /**
     * Collects mappers before build. The range mappers and BaseBlockMapper are created once per
     * builder on first use and shared by every mapper it adds and by the built DraftMapper.
     */
    class DraftMapperBuilder {
        /**
         * These lists are handed to DraftMapper as they are, without copying, so adding or
         * removing mappers after build also changes what an already built DraftMapper runs.
         */
        private val mappers = mutableListOf<BlockMapper>()
        /**
         * Confront mappers enter only through addDefaultMappers; addMapper and removeMapper touch
         * the plain list alone.
         */
        private val mappersConfront = mutableListOf<BlockMapperConfront>()

        private val inlineStyleRangesMapper by lazy { InlineStyleRangesMapper() }
        private val entityRangesMapper by lazy { EntityRangesMapper() }
        private val baseBlockMapper by lazy {
            BaseBlockMapper(
                inlineStyleRangesMapper,
                entityRangesMapper
            )
        }

        /**
         * Registers the built-in set, passing the Instagram and Twitter loaders to their post
         * mappers. Calling it twice adds each mapper twice, and both copies then run in map.
         */
        fun addDefaultMappers(
            url: String,
            instagramLoader: ExtrasLoader<InstagramPost, EmbedContentExtras>,
            twitterLoader: ExtrasLoader<TwitterPost, EmbedContentExtras>
        ): DraftMapperBuilder {
            val draftFileMapper = DraftFileMapper()
            addMapper(BackstageChartMapper(baseBlockMapper))
            // The backstage photo, backstage video and unstyled mappers go to the confront list,
            // so map also passes them entityInfoMove. The photo mapper additionally gets a
            // DraftFileMapper to copy file size variants.
            mappersConfront.add(BackstagePhotoMapper(baseBlockMapper, draftFileMapper))
            mappersConfront.add(BackstageVideoMapper(baseBlockMapper))
            addMapper(BlockQuoteMapper(baseBlockMapper))
            addMapper(EntendaOCasoMapper(baseBlockMapper))
            addMapper(InstagramPostMapper(baseBlockMapper, instagramLoader))
            addMapper(FacebookPostMapper(baseBlockMapper))
            addMapper(DataWrapperMapper(baseBlockMapper))
            addMapper(FlourishMapper(baseBlockMapper))
            addMapper(PlaylistMapper(baseBlockMapper))
            addMapper(HeaderTwoMapper(baseBlockMapper))
            // Unlike the others, this mapper takes the shared range mappers directly instead of
            // the BaseBlockMapper.
            addMapper(OrderedListItemMapper(inlineStyleRangesMapper, entityRangesMapper))
            addMapper(PodcastBackstageMapper(baseBlockMapper))
            addMapper(QuotePluginMapper(baseBlockMapper))
            addMapper(RelatedArticlesMapper(baseBlockMapper))
            addMapper(TablePluginMapper(baseBlockMapper))
            addMapper(TwitterPostMapper(baseBlockMapper, twitterLoader))
            addMapper(UnorderedListItemMapper(baseBlockMapper))
            mappersConfront.add(UnstyledMapper(baseBlockMapper))
            addMapper(VotacaoMapper(baseBlockMapper))
            addMapper(YoutubeVideoMapper(baseBlockMapper))
            addMapper(ComeAroundMapper(baseBlockMapper))
            addMapper(NovelsResumeMapper(baseBlockMapper))
            addMapper(TrendingsMapper(baseBlockMapper))
            addMapper(RecipeHowToMapper(baseBlockMapper))
            addMapper(RecipeIngredientsMapper(baseBlockMapper))
            addMapper(RecipeDescriptionMapper(baseBlockMapper))
            addMapper(MiniPostMapper(baseBlockMapper))
            addMapper(PartnersMapper(baseBlockMapper))
            addMapper(ReviewMapper(baseBlockMapper))
            addMapper(WebStoriesEmbedMapper(baseBlockMapper))
            addMapper(CardOfertaMapper(baseBlockMapper))
            return this
        }

        fun addMapper(mapper: BlockMapper) = apply {
            mappers.add(mapper)
        }

        /**
         * Removes every plain mapper whose class is clazz or a subclass of it. For example,
         * removeMapper(TwitterPostMapper::class.java) drops the one added by addDefaultMappers;
         * confront mappers are never affected.
         */
        fun removeMapper(clazz: Class<out BlockMapper?>) = apply {
            mappers.removeAll { clazz.isAssignableFrom(it.javaClass) }
        }

        /**
         * Binds the collected mappers to one body: bodyData supplies blocks and entityMap, and url
         * becomes the fallback url passed to every mapper and error item.
         */
        fun build(
            bodyData: ApiRawPostResourceBodyData,
            draftBlockStyle: DraftBlockStyle,
            url: String,
            entityInfoMove: EntityInfoMove? = null
        ) = DraftMapper(
            mappers,
            mappersConfront,
            draftBlockStyle,
            bodyData.entityMap,
            inlineStyleRangesMapper,
            entityRangesMapper,
            bodyData.blocks,
            url,
            entityInfoMove
        )
    }
}
