package com.dortavik.feedcore.domain

import com.selvoro.rentenex.ui.rail.RecirculationCard
import com.dortavik.feedcore.data.entity.ContentType
import com.dortavik.feedcore.data.entity.DataEntity
import com.dortavik.feedcore.data.entity.DataLayer
import com.dortavik.feedcore.data.entity.FeedResponse
import com.dortavik.feedcore.data.entity.Header
import com.dortavik.feedcore.data.entity.Item
import com.dortavik.feedcore.data.entity.PlaylistType
import com.dortavik.feedcore.data.entity.TokyoMedalBoard
import com.dortavik.feedcore.data.entity.TrendNews
import com.dortavik.feedcore.data.entity.VideoEntity
import com.dortavik.feedcore.data.entity.postagrupadormateria.PostAgrupadorMateriaDTO
import com.dortavik.feedcore.data.entity.postagrupadormateria.PostAgrupadorMateriaItemDTO
import com.dortavik.feedcore.data.entity.postagrupadorvideo.PostAgrupadorVideoDTO
import com.dortavik.feedcore.data.entity.postagrupadorvideo.PostAgrupadorVideoItemDTO
import com.dortavik.feedcore.data.entity.postwebstories.PostWebStoriesDTO
import com.dortavik.feedcore.data.entity.postwebstories.PostWebStoriesPostsItemDTO
import com.dortavik.feedcore.domain.model.AdData
import com.dortavik.feedcore.domain.model.CommercialDomain
import com.dortavik.feedcore.domain.model.CustomPost
import com.dortavik.feedcore.domain.model.MedalBoardDomain
import com.dortavik.feedcore.domain.model.MedalItems
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostAdBanner
import com.dortavik.feedcore.domain.model.PostAdSpecial
import com.dortavik.feedcore.domain.model.PostAgregado
import com.dortavik.feedcore.domain.model.PostBasico
import com.dortavik.feedcore.domain.model.PostCobertura
import com.dortavik.feedcore.domain.model.PostDomain
import com.dortavik.feedcore.domain.model.PostEspecialPublicitario
import com.dortavik.feedcore.domain.model.PostEventosEsportivos
import com.dortavik.feedcore.domain.model.PostPlaylist
import com.dortavik.feedcore.domain.model.PostZalnoza
import com.dortavik.feedcore.domain.model.PostStoryAmp
import com.dortavik.feedcore.domain.model.PostTrendAggregate
import com.dortavik.feedcore.domain.model.PostTrendsDomain
import com.dortavik.feedcore.domain.model.PostVideo
import com.dortavik.feedcore.domain.model.PreFeed
import com.dortavik.feedcore.domain.model.StyledDomain
import com.dortavik.feedcore.domain.model.Video
import com.dortavik.feedcore.domain.model.postagrupador.PostAgrupador
import com.dortavik.feedcore.domain.model.postagrupador.PostAgrupadorItem
import com.dortavik.feedcore.domain.model.postwebstories.PostWebStories
import com.dortavik.feedcore.domain.model.postwebstories.PostWebStoriesContent
import com.dortavik.feedcore.domain.model.postwebstories.PostWebStoriesPostsItem
import analytics4.AnalyticsTracker
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

const val TYPE_AD_BANNER = "ad-banner"
private const val TYPE_WEBSTORIES = "webstories-agregador"
private const val TYPE_POST_COBERTURA = "cobertura"
private const val TYPE_POST_VIDEO = "video"
private const val TYPE_POST_STORY_AMP = "stories"
private const val TYPE_POST_MATERIA = "materia"
private const val TYPE_POST_TREND_NEWS = "post-mais-lidas"
private const val TYPE_AD_SPECIAL = "ad-special"
private const val TYPE_PRE_FEED = "pre-feed"
private const val TYPE_MEDAL_BOARD = "card-quadro-de-medalhas-tokyo2021"
private const val TYPE_POST_ESPECIAL_PUBLICITARIO = "especial_publicitario"
private const val TYPE_ZALNOZA = "post-zalnoza"
private const val TYPE_POST_EVENTOS_ESPORTIVOS = "eventos-esportivos"

private const val TYPE_POST_PLAYLIST = "post-playlist"

private const val VIDEO_SLIDE_TYPE = "video"

private const val TYPE_POST_AGRUPADOR_VIDEO_AUTOMATICO = "post-agrupador-video-automatico"

private const val TYPE_POST_AGRUPADOR_VIDEO = "post-agrupador-video"

private const val TYPE_POST_AGRUPADOR_MATERIA = "post-agrupador-materia"

private const val TYPE_POST_AGRUPADOR_VIDEO_GSHOW = "post-agrupador-video-gshow"

object FeedMapper {

    /**
     * Replaced only when a response has both a header and a hierarchy; a later response lacking
     * either keeps this value, so its posts get the earlier feed's style.
     */
    private var styledDomain: StyledDomain? = null

    private var commercialDomain: CommercialDomain? = null

    /**
     * A null list gives an empty result; each input item yields exactly one entry, even when its
     * content, title or url is null, so the output size equals the input size.
     */
    private fun aggregatedPostsMapper(aggregatedPostsDTO: List<Item>?): ArrayList<PostAgregado> {
        val posts = arrayListOf<PostAgregado>()
        aggregatedPostsDTO?.forEach {
            posts.add(PostAgregado(title = it.content?.title, url = it.content?.url))
        }
        return posts
    }

    /**
     * Null input gives an empty list. Every string field except section is defaulted to an empty
     * string, so the view never sees null for those; section is passed through as it is.
     */
    private fun agrupadorMateriaItemsMapper(agrupadorMateriaPostsDTO: ArrayList<PostAgrupadorMateriaItemDTO>?): ArrayList<PostAgrupadorItem> {
        val posts = arrayListOf<PostAgrupadorItem>()
        agrupadorMateriaPostsDTO?.forEach {

            val postAgrupadorItemColor = PostAgrupadorItem(
                chapeu = it.chapeu ?: "",
                title = it.title ?: "",
                species = it.species ?: "",
                url = it.url ?: "",
                imageUrl = it.image?.sizes?.smallSize?.url ?: "",
                commercialDomain = commercialDomain,
                type = it.type ?: "",
                section = it.section
            )

            posts.add(
                postAgrupadorItemColor,
            )
        }
        return posts
    }

    /**
     * Builds the ad targeting data from the item's own ad fields plus page-wide values from the
     * response. Some targeting keys share a source: both page name and page type come from
     * contentType.name, and both tvgCma and tvgPgStr come from dataLayer.structureTree.
     */
    private fun dataMapper(
        data: DataEntity?,
        contentType: ContentType?,
        dataLayer: DataLayer?,
        header: Header?
    ): AdData {

        // The editorial URL wins; the product URL is used only when the header has no editorial or
        // the editorial has no URL, and both missing leaves tvgUrl null.
        val domain = header?.editorial?.url ?: header?.product?.url

        return AdData(
            adUnit = data?.adUnit,
            adCMS = data?.adCMS,
            adAccount = data?.adAccount,
            tvgPos = data?.tvgPos,
            tvgPgName = contentType?.name,
            tvgPgTipo = contentType?.name,
            tvgUrl = domain,
            tvgCma = dataLayer?.structureTree,
            tvgPgStr = dataLayer?.structureTree,
            tvgProp = dataLayer?.extras
        )
    }

    /**
     * Collects playlist thumbnails in video order. Videos without a thumbnail are skipped, so with
     * five videos of which two lack a thumbnail the list holds three entries, and its size need
     * not match videoQuantity.
     */
    private fun getThumbnails(item: PlaylistType): ArrayList<String> {
        val videos = arrayListOf<String>()
        item.externalData?.playlist?.videos?.forEach {
            it.thumbnail?.let { thumbnail -> videos.add(thumbnail) }
        }
        return videos
    }

    /**
     * Returns a Video even for a null input, with every field null in that case, so the posts
     * always carry a non-null Video object.
     */
    private fun videoMapper(video: VideoEntity?): Video {
        return Video(
            duration = video?.duration,
            id = video?.id,
            trademarkRaster = video?.trademarkRaster,
            videoUrl = video?.videoUrl
        )
    }

    /**
     * Null input gives an empty list; image stays nullable while title and url default to empty
     * strings.
     */
    private fun webStoriesPostItemsMapper(webstoriesItemDTO: ArrayList<PostWebStoriesPostsItemDTO>?): ArrayList<PostWebStoriesPostsItem> {
        val posts = arrayListOf<PostWebStoriesPostsItem>()
        webstoriesItemDTO?.forEach {
            posts.add(
                PostWebStoriesPostsItem(
                    image = it.image?.sizes?.thumbnail?.url,
                    titleContent = it.titleContent ?: "",
                    url = it.url ?: ""
                )
            )
        }
        return posts
    }


    /**
     * Unlike the materia mapper, values are passed through without empty-string defaults, so
     * chapeu, title, videoId, url and imageUrl may be null. The input list itself must be
     * non-null, which the callers ensure with their arrayListOf() fallback.
     */
    internal fun agrupadorVideoItemsMapper(agrupadorVideoItemDTO: ArrayList<PostAgrupadorVideoItemDTO>): ArrayList<PostAgrupadorItem> {
        val posts = arrayListOf<PostAgrupadorItem>()
        agrupadorVideoItemDTO.forEach {

            // The video identifier, link and small image all come from the nested video object; an
            // item without one gets nulls for all three.
            val videoId = it.video?.identifier

            val linkDetails = it.video?.url
            val imgUrl = it.video?.image?.sizes?.small?.url
            val postAgrupadorItem = PostAgrupadorItem(
                chapeu = it.chapeu,
                title = it.title,
                videoId = videoId,
                url = linkDetails,
                imageUrl = imgUrl,
                commercialDomain = commercialDomain
            )
            posts.add(
                postAgrupadorItem
            )
        }
        return posts
    }

    /**
     * Filter applied to every built post before it joins the feed. Rejects null, a playlist whose
     * video count is unknown, and a grouper with no header title or no items. Everything else is
     * accepted.
     */
    internal fun canAddPost(post: Post?): Boolean {

        // The `is` check is false for null, so this test is reached safely before the null test
        // below.
        if (post is PostPlaylist && post.videoQuantity == null) {
            return false
        }

        if (post == null) {
            return false
        }

        // An empty title such as "" counts like null, so a grouper whose item mapping failed and
        // fell back to an empty list is dropped here.
        if (post is PostAgrupador) {
            if (post.headerTitle.isNullOrEmpty() || post.posts.isEmpty()) {
                return false
            }
        }

        return true
    }

    internal fun getCustomPostTypesList(customPostsList: List<CustomPost>?): List<String>? {
        return customPostsList?.mapTo(ArrayList(10)) { it.postType }
    }

    /**
     * Returns a PostDomain even when feedResponse is null; in that case its fields stay null,
     * customName is set to an empty string, and no posts are added. disablePostTrends only affects
     * the "post-mais-lidas" items.
     */
    fun toDomain(
        feedResponse: FeedResponse?,
        customPostsList: List<CustomPost>? = null,
        disablePostTrends: Boolean
    ): PostDomain {
        val postDomain = PostDomain()

        postDomain.title = feedResponse?.resource?.title
        postDomain.oferta = feedResponse?.feed?.oferta
        postDomain.nextPage = feedResponse?.feed?.falkor?.nextPage
        // A missing content type or custom name becomes an empty string rather than null.
        postDomain.customName = feedResponse?.contentType?.customName ?: ""
        // structureTree arrives as a JSON array in a string: the string ["home","esportes"]
        // becomes a two-element list. Malformed JSON is caught and gives an empty list, while a
        // null string leaves the field at its default.
        feedResponse?.dataLayer?.structureTree?.let {
            postDomain.structureTree =
                try {
                    Json.decodeFromString<List<String>>(it)
                } catch (e: Exception) {
                    emptyList()
                }
        }

        // The style and commercial settings must be refreshed before the loop because the item
        // branches below copy them into each post.
        feedResponse?.header?.let { header ->
            feedResponse.hierarchy?.let { hierarchy ->
                styledDomain = StyledDomain(
                    hierarchy.styleApi?.title,
                    header.editorial?.label,
                    hierarchy.colorsApi?.hiperlinkColor,
                    header.product?.label,
                    header.product?.logo
                )

                // The commercial settings are replaced only when the hierarchy has a commercial
                // block, independently of the style.
                hierarchy.commercial?.let { commercial ->
                    commercialDomain = CommercialDomain(
                        adAccountId = commercial.adAccountId,
                        adCmsId = commercial.adCmsId,
                        adCustomData = commercial.adCustomData,
                        adUnit = commercial.adUnit
                    )
                }
            }
        }

        // Assigned from the shared field, so a response without header or hierarchy still gets the
        // style of the previous call, or null if none has been built yet.
        postDomain.styledDomain = styledDomain

        // A missing feed or item list produces an empty loop and a PostDomain with no posts.
        val postList = feedResponse?.feed?.falkor?.items ?: arrayListOf()

        for (postDTO in postList) {
            // The list is rebuilt from customPostsList on each iteration of the loop.
            val contentTypes = getCustomPostTypesList(customPostsList)

            // Custom types take precedence: a caller-registered type that equals a built-in one
            // such as "materia" yields a CustomPost instead. An item with a null type is never
            // matched as custom and falls to the else branch of the when.
            val post: Post? = if (contentTypes?.contains(postDTO.type) == true) {
                postDTO.type?.let {
                    // The layout resource starts at 0 and the raw Item is kept, so whoever
                    // registered the custom type is left to set the layout and read the data. The
                    // cast needs the item to be an Item; any other class throws here.
                    CustomPost(
                        it,
                        0,
                        (postDTO as Item),
                        styledDomain?.styleColor
                    )
                }
            } else {
                // Each branch casts the item to the DTO class it expects; a type string paired
                // with a different class makes the cast throw, and nothing in this method catches
                // it, so the whole conversion fails.
                when (postDTO.type) {
                    "materia" -> {
                        // Uses the L image size. pubEditorial becomes true whenever the item has
                        // any pubEditorial value at all, regardless of its content.
                        PostBasico(
                            title = (postDTO as Item).content?.title,
                            description = postDTO.content?.summary,
                            imageUrl = postDTO.content?.image?.sizes?.L?.url,
                            metadata = postDTO.metadata,
                            url = postDTO.content?.url,
                            id = postDTO.id,
                            video = videoMapper(postDTO.content?.video),
                            type = postDTO.type,
                            chapeu = postDTO.content?.chapeu?.label,
                            aggregatedPosts = aggregatedPostsMapper(postDTO.aggregatedPosts),
                            commercialDomain = commercialDomain,
                            section = postDTO.content?.section,
                            regularItem = postDTO.regularItem,
                            pubEditorial = postDTO.pubEditorial != null
                        )
                    }

                    "ad-banner" -> {
                        // Ad posts differ from plain posts by data, which combines the item's own
                        // ad fields with the page-level content type, data layer and header
                        // through dataMapper.
                        PostAdBanner(
                            id = (postDTO as Item).id,
                            title = postDTO.content?.title,
                            description = postDTO.content?.summary,
                            imageUrl = postDTO.content?.image?.sizes?.L?.url,
                            metadata = postDTO.metadata,
                            url = postDTO.content?.url,
                            video = videoMapper(postDTO.content?.video),
                            aggregatedPosts = aggregatedPostsMapper(postDTO.aggregatedPosts),
                            chapeu = postDTO.content?.chapeu?.label,
                            data = dataMapper(
                                postDTO.data,
                                feedResponse?.contentType,
                                feedResponse?.dataLayer,
                                feedResponse?.header
                            ),
                            type = postDTO.type,
                            section = postDTO.content?.section,
                            regularItem = postDTO.regularItem
                        )
                    }

                    "ad-special" -> {
                        // Built the same way as the ad banner, including the ad data, but as a
                        // PostAdSpecial.
                        PostAdSpecial(
                            id = (postDTO as Item).id,
                            title = postDTO.content?.title,
                            description = postDTO.content?.summary,
                            imageUrl = postDTO.content?.image?.sizes?.L?.url,
                            metadata = postDTO.metadata,
                            url = postDTO.content?.url,
                            video = videoMapper(postDTO.content?.video),
                            aggregatedPosts = aggregatedPostsMapper(postDTO.aggregatedPosts),
                            chapeu = postDTO.content?.chapeu?.label,
                            data = dataMapper(
                                postDTO.data,
                                feedResponse?.contentType,
                                feedResponse?.dataLayer,
                                feedResponse?.header
                            ),
                            type = postDTO.type,
                            section = postDTO.content?.section,
                            regularItem = postDTO.regularItem
                        )
                    }

                    "post-mais-lidas" -> {
                        // Casting with a bare `as` here lets the rest of the branch use the
                        // TrendNews fields through a smart cast.
                        postDTO as TrendNews
                        // Built even when trends are disabled, then dropped
                        val postTrendAggregate = PostTrendAggregate(
                            commercialDomain = commercialDomain,
                            type = postDTO.type,
                            postTrendsDomain = postDTO.externalData?.map {
                                // Each trend takes its title, url and section from its external
                                // content, its own type, and the regularItem of the enclosing
                                // item. A missing externalData list gives an aggregate with no
                                // trends, which canAddPost still accepts.
                                PostTrendsDomain(
                                    trendTitle = it.contentExternalData?.title,
                                    url = it.contentExternalData?.url,
                                    section = it.contentExternalData?.section,
                                    regularItem = postDTO.regularItem,
                                    type = it.type
                                )
                            } ?: emptyList()
                        )
                        // When trends are disabled the branch yields null, which the let at the
                        // end of the loop skips.
                        if (!disablePostTrends) {
                            postTrendAggregate
                        } else {
                            null
                        }
                    }

                    "video" -> {
                        // Same field set as the plain post apart from description handling of
                        // pubEditorial, and it carries the commercial settings.
                        PostVideo(
                            id = (postDTO as Item).id,
                            title = postDTO.content?.title,
                            description = postDTO.content?.summary,
                            imageUrl = postDTO.content?.image?.sizes?.L?.url,
                            metadata = postDTO.metadata,
                            url = postDTO.content?.url,
                            video = videoMapper(postDTO.content?.video),
                            aggregatedPosts = aggregatedPostsMapper(postDTO.aggregatedPosts),
                            chapeu = postDTO.content?.chapeu?.label,
                            commercialDomain = commercialDomain,
                            type = postDTO.type,
                            section = postDTO.content?.section,
                            regularItem = postDTO.regularItem
                        )
                    }

                    "pre-feed" -> {
                        // Built like a plain post but without commercial settings or pubEditorial.
                        PreFeed(
                            id = (postDTO as Item).id,
                            title = postDTO.content?.title,
                            description = postDTO.content?.summary,
                            imageUrl = postDTO.content?.image?.sizes?.L?.url,
                            metadata = postDTO.metadata,
                            url = postDTO.content?.url,
                            video = videoMapper(postDTO.content?.video),
                            aggregatedPosts = aggregatedPostsMapper(postDTO.aggregatedPosts),
                            chapeu = postDTO.content?.chapeu?.label,
                            type = postDTO.type,
                            section = postDTO.content?.section,
                            regularItem = postDTO.regularItem
                        )
                    }

                    "post-playlist" -> {
                        // The count comes from the playlist's external data; when it is missing
                        // canAddPost drops the post. Thumbnails are collected separately and may
                        // be fewer than the count.
                        PostPlaylist(
                            id = (postDTO as PlaylistType).id,
                            title = postDTO.content?.title,
                            description = postDTO.content?.summary,
                            imageUrl = postDTO.content?.image?.sizes?.L?.url,
                            metadata = postDTO.metadata,
                            url = postDTO.content?.url,
                            video = videoMapper(postDTO.content?.video),
                            aggregatedPosts = aggregatedPostsMapper(postDTO.aggregatedPosts),
                            videoQuantity = postDTO.externalData?.playlist?.videoQuantity,
                            thumbnails = getThumbnails(postDTO),
                            chapeu = postDTO.content?.chapeu?.label,
                            commercialDomain = commercialDomain,
                            type = postDTO.type,
                            section = postDTO.content?.section,
                            regularItem = postDTO.regularItem
                        )
                    }

                    "post-zalnoza" -> {
                        // Only the first recirculation card is used; with an empty or null list
                        // its title, url and image are all null. The last three card arguments are
                        // fixed as null, null and 0.
                        PostZalnoza(
                            (postDTO as Item).id,
                            postDTO.type,
                            postDTO.content?.title,
                            postDTO.content?.offerID,
                            postDTO.content?.adUnit,
                            postDTO.content?.adAccount,
                            postDTO.content?.showVideosTitle,
                            RecirculationCard(
                                postDTO.content?.recirculationCard?.firstOrNull()?.title,
                                postDTO.content?.recirculationCard?.firstOrNull()?.url,
                                postDTO.content?.recirculationCard?.firstOrNull()?.image?.thumborUrl,
                                null,
                                null,
                                0
                            )
                        )
                    }

                    "post-agrupador-materia" -> {
                        // The items list may be null, which the mapper turns into an empty list.
                        postDTO as PostAgrupadorMateriaDTO
                        val listPostAgrupador: ArrayList<PostAgrupadorItem> =
                            try {
                                agrupadorMateriaItemsMapper(postDTO.content?.posts)
                            } catch (ex: Exception) {
                                // Any exception while mapping the items is reported to analytics
                                // and replaced by an empty list, so the conversion of the rest of
                                // the feed goes on; canAddPost then drops this grouper because it
                                // has no items.
                                AnalyticsTracker.trackEvent(
                                    "Feed",
                                    "Fatal error",
                                    "Convert post agrupador",
                                    "Error: " + ex.message?.trim()
                                )
                                arrayListOf()
                            }
                        // No commercial settings are set on the grouper itself; the items carry
                        // them instead.
                        PostAgrupador(
                            id = postDTO.id,
                            headerTitle = postDTO.content?.title,
                            footerTitle = postDTO.content?.footer?.title,
                            footerUrl = postDTO.content?.footer?.url,
                            posts = listPostAgrupador,
                            type = postDTO.type
                        )

                    }

                    "webstories-agregador" -> {
                        // Mapping errors are handled as in the materia grouper: tracked under the
                        // same analytics labels and replaced by an empty list.
                        postDTO as PostWebStoriesDTO
                        val listPostWebStoriesAgrupador: ArrayList<PostWebStoriesPostsItem> =
                            try {
                                webStoriesPostItemsMapper(postDTO.content?.postItems)
                            } catch (ex: Exception) {
                                AnalyticsTracker.trackEvent(
                                    "Feed",
                                    "Fatal error",
                                    "Convert post agrupador",
                                    "Error: " + ex.message?.trim()
                                )
                                arrayListOf()
                            }
                        // Id, type and title are repeated inside the content, and the container
                        // carries the same id and type.
                        val webStoriesContent: PostWebStoriesContent = PostWebStoriesContent(
                            title = postDTO.content?.title,
                            id = postDTO.id,
                            type = postDTO.type,
                            postItems = listPostWebStoriesAgrupador
                        )
                        // Not a PostAgrupador, so canAddPost keeps this post even when its item
                        // list ended up empty.
                        PostWebStories(
                            id = postDTO.id,
                            type = postDTO.type,
                            content = webStoriesContent
                        )

                    }


                    "stories" -> {
                        // Takes the unsized image URL, unlike most other types, which take the L
                        // size.
                        PostStoryAmp(
                            id = (postDTO as Item).id,
                            title = postDTO.content?.title,
                            imageUrl = postDTO.content?.image?.url,
                            metadata = postDTO.metadata,
                            url = postDTO.content?.url,
                            type = postDTO.type,
                            section = postDTO.content?.section,
                            regularItem = postDTO.regularItem
                        )
                    }


                    "post-agrupador-video", "post-agrupador-video-gshow" -> {
                        (postDTO as PostAgrupadorVideoDTO).let {
                            // Items come from content.posts, then from the playlist in the
                            // external data, then an empty list, so the mapper never receives
                            // null.
                            val listPostAgrupador: ArrayList<PostAgrupadorItem> =
                                agrupadorVideoItemsMapper(
                                    it.content?.posts
                                        ?: it.extData?.playlist?.posts
                                        ?: arrayListOf()
                                )

                            // The footer URL falls back to the config parameters' URL when the
                            // content footer has none.
                            PostAgrupador(
                                id = it.id,
                                headerTitle = it.content?.title,
                                footerTitle = it.content?.footer?.title,
                                footerUrl = it.content?.footer?.url ?: it.config?.parameters?.url,
                                posts = listPostAgrupador,
                                type = it.type
                            )
                        }
                    }

                    "post-agrupador-video-automatico" -> {
                        (postDTO as PostAgrupadorVideoDTO).let {
                            // Same source order for the items as the grouper branch above:
                            // content, then external playlist, then empty.
                            val listPostAgrupador: ArrayList<PostAgrupadorItem> =
                                agrupadorVideoItemsMapper(
                                    it.content?.posts
                                        ?: it.extData?.playlist?.posts
                                        ?: arrayListOf()
                                )

                            // Built identically to the other video grouper; only the type string
                            // kept in the post differs.
                            PostAgrupador(
                                id = it.id,
                                headerTitle = it.content?.title,
                                footerTitle = it.content?.footer?.title,
                                footerUrl = it.content?.footer?.url ?: it.config?.parameters?.url,
                                posts = listPostAgrupador,
                                type = it.type,
                            )
                        }
                    }

                    "eventos-esportivos" -> {
                        // Adds the match details to the plain post fields; a missing match leaves
                        // every team, score and status field null.
                        PostEventosEsportivos(
                            id = (postDTO as Item).id,
                            title = postDTO.content?.title,
                            description = postDTO.content?.summary,
                            imageUrl = postDTO.content?.image?.sizes?.L?.url,
                            metadata = postDTO.metadata,
                            url = postDTO.content?.url,
                            video = videoMapper(postDTO.content?.video),
                            aggregatedPosts = aggregatedPostsMapper(postDTO.aggregatedPosts),
                            chapeu = postDTO.content?.chapeu?.label,
                            homeTeamName = postDTO.match?.homeTeam?.name,
                            homeTeamScore = postDTO.match?.homeTeam?.score,
                            homeTeamShortName = postDTO.match?.homeTeam?.shortName,
                            homeTeamCrest = postDTO.match?.homeTeam?.crest,
                            homeTeamPenalties = postDTO.match?.homeTeam?.penalties,
                            awayTeamName = postDTO.match?.awayTeam?.name,
                            awayTeamScore = postDTO.match?.awayTeam?.score,
                            awayTeamShortName = postDTO.match?.awayTeam?.shortName,
                            awayTeamCrest = postDTO.match?.awayTeam?.crest,
                            awayTeamPenalties = postDTO.match?.awayTeam?.penalties,
                            status = postDTO.match?.status,
                            spectators = postDTO.match?.spectators,
                            summary = postDTO.match?.description,
                            highlights = postDTO.match?.highlights,
                            type = postDTO.type,
                            section = postDTO.content?.section,
                            regularItem = postDTO.regularItem
                        )
                    }

                    "especial_publicitario" -> {
                        // Same field set as the pre-feed post, built as a
                        // PostEspecialPublicitario.
                        PostEspecialPublicitario(
                            id = (postDTO as Item).id,
                            title = postDTO.content?.title,
                            description = postDTO.content?.summary,
                            imageUrl = postDTO.content?.image?.sizes?.L?.url,
                            metadata = postDTO.metadata,
                            url = postDTO.content?.url,
                            video = videoMapper(postDTO.content?.video),
                            aggregatedPosts = aggregatedPostsMapper(postDTO.aggregatedPosts),
                            chapeu = postDTO.content?.chapeu?.label,
                            type = postDTO.type,
                            section = postDTO.content?.section,
                            regularItem = postDTO.regularItem
                        )
                    }

                    "cobertura" -> {
                        // Adds the live flag from the coverage block, null when the block is
                        // missing.
                        PostCobertura(
                            id = (postDTO as Item).id,
                            title = postDTO.content?.title,
                            description = postDTO.content?.summary,
                            imageUrl = postDTO.content?.image?.sizes?.L?.url,
                            metadata = postDTO.metadata,
                            url = postDTO.content?.url,
                            video = videoMapper(postDTO.content?.video),
                            aggregatedPosts = aggregatedPostsMapper(postDTO.aggregatedPosts),
                            chapeu = postDTO.content?.chapeu?.label,
                            isLive = postDTO.cobertura?.isLive,
                            type = postDTO.type,
                            section = postDTO.content?.section,
                            regularItem = postDTO.regularItem
                        )
                    }

                    "card-quadro-de-medalhas-tokyo2021" -> {
                        // Builds one MedalItems per country in the order received; a null country
                        // list gives an empty board.
                        val arrItem = (postDTO as TokyoMedalBoard).let { board ->
                            val itens = arrayListOf<MedalItems>()

                            board.countryMedalBoards?.forEach {

                                // Numbers are turned into strings and missing ones into empty
                                // strings: a gold count of 3 becomes "3", and a null becomes "".
                                val item = MedalItems(
                                    silver = it.silver?.toString() ?: "",
                                    gold = it.gold?.toString() ?: "",
                                    bronze = it.bronze?.toString() ?: "",
                                    total = it.total?.toString() ?: "",
                                    ranking = it.ranking?.toString() ?: "",
                                    countryName = it.country?.name ?: "",
                                    countryFlag = it.country?.flag?.svg?.url ?: "",
                                    countryCode = it.country?.code ?: ""
                                )

                                val highlightBrasil = "BRA"
                                // The comparison ignores case, so a code of "bra" or "Bra" also
                                // sets the highlight flag; other countries keep the flag's
                                // default.
                                if (highlightBrasil.equals(item.countryCode, ignoreCase = true)) {
                                    item.shouldShowHighlight = true
                                }

                                itens.add(item)
                            }
                            itens
                        }
                        // Uses title, type and content from the smart-cast postDTO, now known to
                        // be a TokyoMedalBoard.
                        MedalBoardDomain(
                            medalItems = arrItem,
                            title = postDTO.content?.title,
                            type = postDTO.type,
                            url = postDTO.content?.medalBoardLink
                        )
                    }

                    else -> {
                        // Unknown or null types produce no post and are skipped silently.
                        null
                    }
                }
            }

            post?.let {
                // If the PostDomain's posts list is null, the add is skipped and the post is lost
                // without an error.
                if (canAddPost(it)) postDomain.posts?.add(it)
            }
        }

        return postDomain

    }

}
