/*
 * Builds RecyclerView view holders for a news-style feed and binds post data into them. The entry
 * point, getPostViewHolder, maps an integer view type to a factory that inflates the matching
 * layout and wraps it in a holder. Each holder receives the feed colour, the dark-mode flag, an
 * analytics helper and optional image styling built from a ComponentCustomImagePost. Types that
 * match no built-in constant are tried against caller-supplied custom layouts, which use negative
 * view types, and otherwise become a basic holder. Most post holders extend PostViewHolder, whose
 * setPost fills title, media, metadata, description and aggregated sub-posts, wires click
 * listeners and switches the media widget between image and video mode. Subclasses cast the Post
 * to their own model, call the base setPost first, then add a badge, a chapeu line, playlist
 * thumbnails or a match score block.
 */
package com.dortavik.feedcore.presentation.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.selvoro.architecture.extension.loadImage
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.R
import com.dortavik.feedcore.core.util.AnalyticsUtil
import com.dortavik.feedcore.core.util.ConfigZalnoza
import com.dortavik.feedcore.domain.model.CustomPost
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostAgregado
import com.dortavik.feedcore.domain.model.PostBasico
import com.dortavik.feedcore.domain.model.PostCobertura
import com.dortavik.feedcore.domain.model.PostEspecialPublicitario
import com.dortavik.feedcore.domain.model.PostEventosEsportivos
import com.dortavik.feedcore.domain.model.PostPlaylist
import com.dortavik.feedcore.domain.model.PostVideo
import com.dortavik.feedcore.domain.model.customcomponent.model.ComponentCustomImagePost
import com.dortavik.feedcore.domain.model.customcomponent.model.CustomImagePost
import com.dortavik.feedcore.presentation.ui.viewholder.BaseViewHolder
import com.dortavik.feedcore.presentation.ui.viewholder.PostAdBannerViewHolder
import com.dortavik.feedcore.presentation.ui.viewholder.PostAdSpecialViewHolder
import com.dortavik.feedcore.presentation.ui.viewholder.PostAgrupadorViewHolder
import com.dortavik.feedcore.presentation.ui.viewholder.PostMedalBoardViewHolder
import com.dortavik.feedcore.presentation.ui.viewholder.PostRecommendedViewHolder
import com.dortavik.feedcore.presentation.ui.viewholder.PostZalnozaViewHolder
import com.dortavik.feedcore.presentation.ui.viewholder.PostStickyBannerViewHolder
import com.dortavik.feedcore.presentation.ui.viewholder.PostStoryAmpViewHolder
import com.dortavik.feedcore.presentation.ui.viewholder.PostTrendViewHolder
import com.dortavik.feedcore.presentation.ui.viewholder.PostWebStoriesViewHolder
import com.dortavik.feedcore.presentation.ui.viewholder.PreFeedViewHolder
import com.dortavik.feedcore.presentation.widget.BadgeWidget
import com.dortavik.feedcore.presentation.widget.MediaWidget

import ads.AdRequest
import com.dortavik.commercial.ads.googleads.NativeAdRequest

import app.svg.hide
import app.svg.show

class PostViewsFactory {

    /**
     * The integer constants are the view types accepted by getPostViewHolder. They run from 1 to
     * 18, so they never collide with the negative numbers produced by getCustomPostItemViewType.
     */
    companion object {
        internal const val POST_TYPE_BASICO = 1
        internal const val POST_TYPE_VIDEO = 2
        internal const val POST_TYPE_LIVE = 3
        internal const val POST_TYPE_EVENTOS_ESPORTIVOS = 4
        internal const val POST_TYPE_SPECIAL_ADVERTISING = 5
        internal const val POST_TYPE_AD_BANNER = 6
        internal const val POST_TYPE_AD_SPECIAL = 7
        internal const val POST_TYPE_PLAYLIST = 8
        internal const val PRE_FEED = 9
        internal const val POST_AGRUPADOR = 10
        internal const val POST_TYPE_STORIES = 11
        internal const val POST_TYPE_STORY_AMP = 12
        internal const val POST_TYPE_TREND_NEWS = 13
        internal const val POST_TYPE_MEDAL_BOARD = 14
        internal const val POST_TYPE_WEBSTORIES = 15
        internal const val POST_TYPE_RECOMMENDED_TREND_NEWS = 16
        internal const val POST_TYPE_ZALNOZA = 17
        internal const val POST_TYPE_STICKY_BANNER = 18
        /**
         * Holder for POST_TYPE_LIVE posts. The layout is inflated against the RecyclerView parent
         * with attachToRoot false, so the parent's layout params apply while RecyclerView attaches
         * the view itself; the other inflating factories follow the same pattern.
         */
        internal fun createPostCoberturaViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostLive: CustomImagePost? = null
        ) = PostCoberturaViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.post_type_cobertura, viewGroup, false),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostLive
        )

        /**
         * Video posts share the feed_item layout with basic posts. The differences come from
         * PostVideoViewHolder and from PostViewHolder.setPost switching the media widget to video
         * mode when the post carries a video id.
         */
        internal fun createPostVideoViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostVideo: CustomImagePost? = null
        ) = PostVideoViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.feed_item, viewGroup, false),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostVideo
        )

        /**
         * Inflates feed_item for POST_TYPE_BASICO; getPostViewHolder reaches this overload, with a
         * parent, for that type.
         */
        internal fun createPostBasicoViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostMaterial: CustomImagePost? = null
        ) = PostBasicoViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.feed_item, viewGroup, false),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostMaterial
        )

        /**
         * This overload takes no parent and wraps a bare View(context) instead of an inflated
         * layout. getPostViewHolder uses it only as the last fallback, when postType matches
         * neither a built-in type nor a custom post.
         */
        private fun createPostBasicoViewHolder(
            context: Context?,
            feedColor: String,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostMaterial: CustomImagePost? = null
        ) = PostBasicoViewHolder(
            context,
            View(context),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostMaterial
        )

        /**
         * Unlike most factories here, feedColor comes last in the parameter list, and
         * getPostViewHolder passes it in that position.
         */
        private fun createMedalBoardViewHolder(
            context: Context?,
            viewGroup: ViewGroup,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            feedColor: String
        ) = PostMedalBoardViewHolder(
            context,
            LayoutInflater.from(context).inflate(R.layout.post_medal_board, viewGroup, false),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled
        )

        /**
         * The ad banner holder receives the AdRequest instead of an analytics helper; a null
         * request is passed through unchanged.
         */
        private fun createPostAdBannerViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            loadBanner: AdRequest?,
            isDarkModeEnabled: Boolean
        ) = PostAdBannerViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.post_ad_banner, viewGroup, false),
            feedColor,
            loadBanner,
            isDarkModeEnabled
        )

        /**
         * Native ad holder. It inflates the same post_type_advertising layout as the special
         * advertising post holder but is given a NativeAdRequest rather than an analytics helper.
         */
        private fun createAdSpecialViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            loadNativeAd: NativeAdRequest?,
            isDarkModeEnabled: Boolean,
            customImagePostAdSpecial: CustomImagePost? = null
        ) = PostAdSpecialViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.post_type_advertising, viewGroup, false),
            feedColor,
            loadNativeAd,
            isDarkModeEnabled,
            customImagePostAdSpecial
        )

        /**
         * Playlist holder. The custom image config is handed to PostPlaylistViewHolder's own
         * property rather than to the PostViewHolder base; see that class for how it is applied.
         */
        private fun createPostPlaylistViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostPlaylist: CustomImagePost? = null
        ) = PostPlaylistViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.post_type_playlist, viewGroup, false),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostPlaylist
        )

        /**
         * Holder for sports-event posts, inflating post_type_eventos_esportivos; the optional
         * config styles its media card through the base class.
         */
        internal fun createPostEventosEsportivosViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostEventosEsportivos: CustomImagePost? = null
        ) = PostEventosEsportivosViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.post_type_eventos_esportivos, viewGroup, false),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostEventosEsportivos
        )

        /**
         * Holder for special advertising posts. The optional config goes to the base class, which
         * applies it to the media card during setPost.
         */
        internal fun createPostEspecialPublicitarioViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostSpecialAdvertising: CustomImagePost? = null
        ) = PostEspecialPublicitarioViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.post_type_advertising, viewGroup, false),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostSpecialAdvertising
        )

        /**
         * Pre-feed card. getPreFeed is a lambda that supplies the view to show; the lambda itself
         * may be null, and it may also return null.
         */
        private fun createPreFeedViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            getPreFeed: (() -> View?)?,
            isDarkModeEnabled: Boolean
        ) = PreFeedViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.pre_feed_card, viewGroup, false),
            feedColor,
            getPreFeed,
            isDarkModeEnabled
        )

        /**
         * Holder for POST_AGRUPADOR items, inflating post_agrupador with its own optional image
         * config.
         */
        private fun createPostAgrupadorViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostAgrupador: CustomImagePost? = null
        ) = PostAgrupadorViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.post_agrupador, viewGroup, false),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostAgrupador
        )

        /**
         * The story AMP holder needs neither an analytics helper nor a custom image config.
         */
        private fun createPostStoryAmpViewHolder(
            context: Context?,
            viewGroup: ViewGroup,
            feedColor: String,
            isDarkModeEnabled: Boolean
        ) = PostStoryAmpViewHolder(
            context,
            LayoutInflater.from(context).inflate(R.layout.post_type_story_amp, viewGroup, false),
            feedColor,
            isDarkModeEnabled
        )

        /**
         * Trend news holder; it gets analytics but no custom image config.
         */
        private fun createPostTrendsViewHolder(
            context: Context?,
            viewGroup: ViewGroup,
            feedColor: String,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean
        ) = PostTrendViewHolder(
            context,
            LayoutInflater.from(context).inflate(R.layout.post_trends, viewGroup, false),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled
        )

        /**
         * Web stories holder, built from colour and theme flag only.
         */
        private fun createPostWebStoriesViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            isDarkModeEnabled: Boolean
        ) = PostWebStoriesViewHolder(
            context,
            LayoutInflater.from(context).inflate(R.layout.post_type_webstories, viewGroup, false),
            feedColor,
            isDarkModeEnabled
        )

        /**
         * The recommended holder additionally receives tenant and recommendationTitle.
         * getPostViewHolder only reaches it when no caller-supplied recommendation factory
         * produced a holder.
         */
        private fun createPostRecommendedViewHolder(
            context: Context?,
            viewGroup: ViewGroup,
            feedColor: String,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            tenant: String,
            recommendationTitle: String,
        ) = PostRecommendedViewHolder(
            context,
            LayoutInflater.from(context).inflate(R.layout.post_recommended, viewGroup, false),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            tenant,
            recommendationTitle
        )

        /**
         * configZalnoza may be null and is passed to the holder unchanged.
         */
        private fun createPostZalnozaViewHolder(
            context: Context?,
            viewGroup: ViewGroup,
            feedColor: String,
            isDarkModeEnabled: Boolean,
            configZalnoza: ConfigZalnoza? = null
        ) = PostZalnozaViewHolder(
            context,
            LayoutInflater.from(context)
                .inflate(R.layout.post_type_zalnoza, viewGroup, false),
            feedColor,
            isDarkModeEnabled,
            configZalnoza
        )

        //#region Custom Post View holder
        internal fun createCustomPostViewHolder(
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            analyticsUtil: AnalyticsUtil,
            @LayoutRes customLayout: Int,
            isDarkModeEnabled: Boolean
        ) = CustomPostViewHolder(
            context,
            LayoutInflater.from(context).inflate(customLayout, viewGroup, false),
            feedColor,
            analyticsUtil,
            isDarkModeEnabled
        )

        /**
         * Returns the postType of each custom post in list order. The list index of each entry is
         * what getCustomPostItemViewType turns into a view type, so customPostsList must keep the
         * same order between computing view types and creating holders.
         */
        internal fun getCustomPostTypesList(customPostsList: List<CustomPost>): List<String> {
            return customPostsList.map { it.postType }
        }

        /**
         * Finds the custom entry whose view type equals postItemViewType and inflates its layout
         * into a CustomPostViewHolder. It returns null for a null or empty list, or when no index
         * matches.
         */
        internal fun getCustomPostViewHolder(
            postItemViewType: Int,
            customPostsList: List<CustomPost>?,
            context: Context?,
            feedColor: String,
            viewGroup: ViewGroup,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean
        ): CustomPostViewHolder? {
            // The early null return lets getPostViewHolder fall back to the basic holder when no
            // custom posts are configured.
            if (customPostsList.isNullOrEmpty()) {
                return null
            }

            val postTypes = getCustomPostTypesList(customPostsList)

            // Walks indices rather than values. With three custom posts the candidate view types
            // are -1, -2 and -3, so a postItemViewType of -2 matches index 1.
            postTypes.forEachIndexed { index, _ ->
                val currentPostViewType = getCustomPostItemViewType(index)
                if (postItemViewType == currentPostViewType) {
                    // The post that supplies the layout is the first one whose type equals the
                    // postType string at the matched index; when several qualify, the first one
                    // wins.
                    val customPost: CustomPost? =
                        customPostsList.firstOrNull { it.type == postTypes[index] }

                    // This return exits both the lambda and the function at the first match. When
                    // the lookup finds no post, 0 is passed as the layout id.
                    return createCustomPostViewHolder(
                        context,
                        feedColor,
                        viewGroup,
                        analyticsUtil,
                        customPost?.layoutResource ?: 0,
                        isDarkModeEnabled
                    )
                }
            }

            // Reached when no index maps to postItemViewType.
            return null
        }
        //#endregion

        internal fun getCustomPostItemViewType(index: Int): Int {
            // Maps a list index to a negative view type: index 0 gives -1 and index 4 gives -5,
            // which keeps custom types apart from the positive built-in constants.
            return (index + 1) * -1
        }

        /**
         * Single entry point for creating holders. Only the styling entry for the requested type
         * is built, with a fresh build() call per holder, and a null ComponentCustomImagePost or a
         * null entry simply yields null styling.
         */
        fun getPostViewHolder(
            context: Context?,
            feedColor: String,
            postType: Int,
            viewGroup: ViewGroup,
            loadBanner: AdRequest?,
            loadNativeAd: NativeAdRequest?,
            getPreFeed: (() -> View?)?,
            analyticsUtil: AnalyticsUtil,
            customPostsList: List<CustomPost>? = null,
            isDarkModeEnabled: Boolean,
            configZalnoza: ConfigZalnoza? = null,
            tenant: String,
            componentCustomImagePost: ComponentCustomImagePost? = null,
            recommendationTitle: String,
            createCustomRecommendationViewHolder: ((viewGroup: ViewGroup) -> PostViewHolder?)? = null
        ): RecyclerView.ViewHolder {
            // Built-in types are matched first. Anything else, including the negative custom view
            // types, falls through to the else branch.
            return when (postType) {
                POST_TYPE_AD_BANNER -> createPostAdBannerViewHolder(
                    context,
                    feedColor,
                    viewGroup,
                    loadBanner,
                    isDarkModeEnabled
                )
                // Ad special, like every type below except pre-feed, sticky banner, story AMP,
                // trends, medal board, web stories, recommended and zalnoza, receives styling from
                // its own field of componentCustomImagePost.
                POST_TYPE_AD_SPECIAL -> createAdSpecialViewHolder(
                    context,
                    feedColor,
                    viewGroup,
                    loadNativeAd,
                    isDarkModeEnabled,
                    componentCustomImagePost?.customImagePostAdSpecial?.build()
                )
                POST_TYPE_BASICO -> createPostBasicoViewHolder(
                    context,
                    feedColor,
                    viewGroup,
                    analyticsUtil,
                    isDarkModeEnabled,
                    componentCustomImagePost?.customImagePostMaterial?.build()
                )
                POST_TYPE_VIDEO -> createPostVideoViewHolder(
                    context,
                    feedColor,
                    viewGroup,
                    analyticsUtil,
                    isDarkModeEnabled,
                    componentCustomImagePost?.customImagePostVideo?.build()
                )
                POST_TYPE_LIVE -> createPostCoberturaViewHolder(
                    context,
                    feedColor,
                    viewGroup,
                    analyticsUtil,
                    isDarkModeEnabled,
                    componentCustomImagePost?.customImagePostLive?.build()
                )
                POST_TYPE_EVENTOS_ESPORTIVOS -> createPostEventosEsportivosViewHolder(
                    context,
                    feedColor,
                    viewGroup,
                    analyticsUtil,
                    isDarkModeEnabled,
                    componentCustomImagePost?.customImagePostEventosEsportivos?.build()
                )
                POST_TYPE_SPECIAL_ADVERTISING -> createPostEspecialPublicitarioViewHolder(
                    context,
                    feedColor,
                    viewGroup,
                    analyticsUtil,
                    isDarkModeEnabled,
                    componentCustomImagePost?.customImagePostSpecialAdvertising?.build()
                )
                POST_TYPE_PLAYLIST -> createPostPlaylistViewHolder(
                    context,
                    feedColor,
                    viewGroup,
                    analyticsUtil,
                    isDarkModeEnabled,
                    componentCustomImagePost?.customImagePostPlaylist?.build()
                )
                PRE_FEED -> createPreFeedViewHolder(
                    context,
                    feedColor,
                    viewGroup,
                    getPreFeed,
                    isDarkModeEnabled
                )
                POST_AGRUPADOR -> createPostAgrupadorViewHolder(
                    context,
                    feedColor,
                    viewGroup,
                    analyticsUtil,
                    isDarkModeEnabled,
                    componentCustomImagePost?.customImagePostAgrupador?.build()
                )
                POST_TYPE_STORY_AMP -> createPostStoryAmpViewHolder(
                    context,
                    viewGroup,
                    feedColor,
                    isDarkModeEnabled
                )
                POST_TYPE_TREND_NEWS -> createPostTrendsViewHolder(
                    context,
                    viewGroup,
                    feedColor,
                    analyticsUtil,
                    isDarkModeEnabled
                )
                POST_TYPE_MEDAL_BOARD -> createMedalBoardViewHolder(
                    context,
                    viewGroup,
                    analyticsUtil,
                    isDarkModeEnabled,
                    feedColor,
                )
                POST_TYPE_WEBSTORIES -> createPostWebStoriesViewHolder(
                    context,
                    feedColor,
                    viewGroup,
                    isDarkModeEnabled
                )
                // A caller-supplied factory takes precedence. If it is absent or returns null, the
                // default recommended holder is created with tenant and recommendationTitle.
                POST_TYPE_RECOMMENDED_TREND_NEWS ->
                    createCustomRecommendationViewHolder?.invoke(viewGroup)
                        ?: this.createPostRecommendedViewHolder(
                            context,
                            viewGroup,
                            feedColor,
                            analyticsUtil,
                            isDarkModeEnabled,
                            tenant,
                            recommendationTitle,
                        )
                POST_TYPE_ZALNOZA -> this.createPostZalnozaViewHolder(
                    context,
                    viewGroup,
                    feedColor,
                    isDarkModeEnabled,
                    configZalnoza
                )
                // The sticky banner holder receives only context and parent, with no colour or
                // dark-mode flag.
                POST_TYPE_STICKY_BANNER -> this.createPostStickyBannerViewHolder(
                    context,
                    viewGroup
                )
                else -> {   // insercao de componente customizado
                    // Custom types are resolved against customPostsList; a null list or an
                    // unmatched type gives null here.
                    val customViewHolder: CustomPostViewHolder? =
                        getCustomPostViewHolder(
                            postType,
                            customPostsList,
                            context,
                            feedColor,
                            viewGroup,
                            analyticsUtil,
                            isDarkModeEnabled
                        )
                    if (customViewHolder != null) {
                        customViewHolder
                    } else {
                        // Fallback when nothing matched: a basic holder around a bare View, styled
                        // with the material image config.
                        createPostBasicoViewHolder(
                            context,
                            feedColor,
                            analyticsUtil,
                            isDarkModeEnabled,
                            componentCustomImagePost?.customImagePostMaterial?.build()
                        )
                    }
                }
            }
        }

        /**
         * Inflates post_type_sticky_banner against the parent without attaching it.
         */
        private fun createPostStickyBannerViewHolder(context: Context?, viewGroup: ViewGroup) =
            PostStickyBannerViewHolder(
                context,
                LayoutInflater.from(context)
                    .inflate(R.layout.post_type_sticky_banner, viewGroup, false),
            )

        /**
         * Base holder for standard posts. feedColor and isDarkModeEnabled are var, so changes made
         * between binds take effect on the next setPost; analyticsUtil and customComponent are
         * fixed at construction.
         */
        open class PostViewHolder(
            context: Context?,
            view: View,
            var feedColor: String?,
            private val analyticsUtil: AnalyticsUtil? = null,
            var isDarkModeEnabled: Boolean,
            private val customComponent: CustomImagePost? = null
        ) : BaseViewHolder(context, view) {

            // Child views are looked up lazily on first access and then cached for the life of the
            // holder, so rebinding a recycled holder does not repeat findViewById.
            val title: TextView by lazy { view.findViewById<TextView>(R.id.post_title) }
            // description and agregado are nullable because findViewById returns null when a
            // layout lacks those ids, and setPost skips them in that case.
            val description: TextView? by lazy { view.findViewById<TextView>(R.id.post_description) }
            // media is the MediaWidget that switches between image and video mode and takes the
            // trademark image, duration and card styling.
            val media: MediaWidget by lazy { view.findViewById<MediaWidget>(R.id.post_media) }
            val metadata: TextView by lazy { view.findViewById<TextView>(R.id.post_metadata) }
            private val agregado: LinearLayout? by lazy { view.findViewById<LinearLayout>(R.id.agregado) }

            // Bind order matters for recycled holders. The trademark image is cleared and the
            // aggregated views removed before new data goes in, and the listeners are replaced on
            // each bind so that they capture the current post.
            open fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
                media.clearTrademarkImage()
                // The validated colour is applied only in light mode. In dark mode, or when
                // checkValidColor gives null, the title and play-icon colours are left untouched.
                val postColor = checkValidColor(feedColor)
                if (!isDarkModeEnabled && postColor != null) {
                    title.setTextColor(Color.parseColor(postColor))
                    media.setPlayVideoIconColor(postColor)
                }
                setViewWithDataHandlingVisibility(title, post.title)
                setViewWithDataHandlingVisibility(media, post.imageUrl)
                setViewWithDataHandlingVisibility(metadata, post.metadata)
                // When aggregated sub-posts exist they take the description's place:
                // descriptionSetup is given null instead of the post's description.
                val aggregatedPostsExist = !post.aggregatedPosts.isNullOrEmpty()

                description?.let {
                    descriptionSetup(it, if (aggregatedPostsExist) null else post.description)
                }

                // adapterPosition is read now, at bind time, and that Int is what the click
                // listeners later report, not the position at the moment of the click.
                addPostsAgregados(post, postUiEvents, postColor, adapterPosition)

                setupClickListener(
                    itemView,
                    media,
                    post,
                    postUiEvents,
                    adapterPosition,
                    analyticsUtil
                )

                // The video id, converted to a string, decides the media mode: null or empty keeps
                // the widget in image mode.
                val videoId = post.video?.id?.toString()

                if (videoId.isNullOrEmpty()) {
                    mediaSetImageType()
                } else {
                    // The duration is handed to the widget only when it is present and greater
                    // than 0; a null or zero duration leaves the widget's duration untouched.
                    var duration: Long? = 0

                    mediaSetVideoType()

                    post.video?.duration?.let { postDuration ->
                        duration = postDuration

                        if (duration as Long > 0) {
                            media.setVideoDuration(duration as Long)
                        }
                    }

                    // The trademark raster is set only for video posts. Image posts rely on the
                    // clearTrademarkImage call at the start of setPost.
                    post.video?.trademarkRaster?.let { trademarkRaster ->
                        media.setTrademarkImage(trademarkRaster)
                    }
                }
                // Custom card styling is applied to the media only when the holder was built with
                // a CustomImagePost.
                this.customComponent?.let {
                    media.setAroundCardView(customComponent)
                }
                // Runs last so that it reads the metadata visibility after the metadata view has
                // been bound above.
                handleSpacing(this.customComponent)
            }

            // Adjusts the media card margins only when the metadata line is GONE. It passes the
            // top and large margin dimensions, truncated to whole pixels or 0 without a context,
            // then the custom right and left margins, 0 when there is no component.
            private fun handleSpacing(customComponent: CustomImagePost?) {
                val topMargin =
                    context?.resources?.getDimension(R.dimen.post_media_margin_top)?.toInt() ?: 0
                val largeMargin =
                    context?.resources?.getDimension(R.dimen.post_large_margin)?.toInt() ?: 0
                if (metadata.visibility == View.GONE) media.setMarginCardView(
                    topMargin,
                    largeMargin,
                    customComponent?.margin?.right ?: 0,
                    customComponent?.margin?.left ?: 0
                )
            }

            // Hook for subclasses. The sports-event holder overrides it with an empty body, so the
            // base class never writes to that holder's description view.
            internal open fun descriptionSetup(description: TextView, string: String?) {
                setViewWithDataHandlingVisibility(description, string)
            }

            // Inflates one aggregated sub-post row with a null parent, so the row takes its size
            // from the LayoutParams that addPostsAgregados supplies rather than from the XML root.
            private fun getPostAgregado(
                postAgregado: PostAgregado,
                postColor: String?,
                postUiEvents: FeedUiEvents?,
                adapterPosition: Int,
                post: Post
            ): View {
                val layoutInflater =
                    context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val rootView = layoutInflater.inflate(R.layout.post_agregado_item, null)
                val postAgregadoTitle = rootView.findViewById<TextView>(R.id.post_agregado_title)
                setViewWithDataHandlingVisibility(postAgregadoTitle, postAgregado.title)
                // Same colour rule as the main title: applied only in light mode with a valid
                // colour.
                if (!isDarkModeEnabled && postColor != null) {
                    postAgregadoTitle.setTextColor(Color.parseColor(postColor))
                }
                // A row click does nothing when the aggregated post has no url. Otherwise
                // analytics records the parent post, while the UI event receives the aggregated
                // post itself.
                rootView.setOnClickListener {
                    postAgregado.url?.let {
                        analyticsUtil?.sendClickEventFeedPost(post, adapterPosition)
                        postUiEvents?.postClickEvent(postAgregado, adapterPosition)
                    }
                }
                return rootView
            }

            // Sets two listeners. The whole item reports the post as it is, while the media widget
            // reports handleVideo's result, so a media tap on a post with a video arrives as a
            // PostVideo. Both log the parent post to analytics with the bind-time position.
            internal open fun setupClickListener(
                itemView: View,
                media: MediaWidget,
                post: Post,
                postUiEvents: FeedUiEvents?,
                adapterPosition: Int,
                analyticsUtil: AnalyticsUtil?
            ) {
                itemView.setOnClickListener {
                    analyticsUtil?.sendClickEventFeedPost(post, adapterPosition)
                    postUiEvents?.postClickEvent(post, adapterPosition)
                }

                media.setOnClickListener {
                    analyticsUtil?.sendClickEventFeedPost(post, adapterPosition)
                    postUiEvents?.postClickEvent(handleVideo(post), adapterPosition)
                }
            }

            // Copies a post into a new PostVideo when it carries a video id, passing the string
            // "video" between commercialDomain and section; every other field is passed across
            // unchanged. A post without a video id is returned as the same object.
            private fun handleVideo(post: Post): Post {
                if (post.video?.id != null) {
                    return PostVideo(
                        post.id,
                        post.chapeu,
                        post.title,
                        post.description,
                        post.imageUrl,
                        post.metadata,
                        post.url,
                        post.video,
                        post.aggregatedPosts,
                        post.commercialDomain,
                        "video",
                        post.section,
                        post.regularItem
                    )
                }

                return post
            }

            // Both helpers only set the media widget's mode. setPost picks one of them on every
            // bind, so a recycled holder never keeps the previous post's mode.
            internal fun mediaSetImageType() {
                media.setType(MediaWidget.MediaType.IMAGE)
            }

            internal fun mediaSetVideoType() {
                media.setType(MediaWidget.MediaType.VIDEO)
            }

            // Rebuilds the aggregated container from scratch on every bind: it is hidden and
            // emptied first, then shown and filled with one row per aggregated post only when the
            // list is non-null and non-empty.
            internal fun addPostsAgregados(
                post: Post,
                postUiEvents: FeedUiEvents?,
                color: String?,
                adapterPosition: Int
            ) {
                agregado?.hide()
                agregado?.removeAllViews()
                // takeIf turns an empty list into null, so empty and null lists take the same
                // path.
                val postAgregados = post.aggregatedPosts.takeIf { !it.isNullOrEmpty() }
                if (postAgregados != null) {
                    agregado?.show()
                    for (aggregatedPost in postAgregados) {
                        val postAgregado =
                            getPostAgregado(aggregatedPost, color, postUiEvents, adapterPosition, post)
                        // Index -1 appends each row at the end, which keeps the list order. Each
                        // row fills the container's width and wraps its content height.
                        agregado?.addView(
                            postAgregado,
                            -1,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
            }
        }

        /**
         * Holder for PostBasico items, adding a chapeu line and a publicity badge driven by the
         * post's pubEditorial flag.
         */
        class PostBasicoViewHolder(
            context: Context?,
            view: View,
            feedColor: String,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostMaterial: CustomImagePost? = null
        ) : PostViewHolder(
            context,
            view,
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostMaterial
        ) {

            val chapeu: TextView by lazy { view.findViewById<TextView>(R.id.post_chapeu) }

            private val badge: BadgeWidget by lazy { view.findViewById<BadgeWidget>(R.id.badge_publicity) }

            private fun setBadgeType(badgeType: BadgeWidget.BadgeType) {
                badge.setType(badgeType)
            }

            /**
             * The cast throws ClassCastException if a different Post subtype is bound to this view
             * type; after it, post is smart-cast, so pubEditorial and chapeu can be read.
             */
            override fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
                super.setPost(post as PostBasico, postUiEvents)
                verifyPubEditorialVisibility(post.pubEditorial)
                setViewWithDataHandlingVisibility(chapeu, post.chapeu)
            }

            /**
             * A true flag shows the badge in ADVERTISING mode. A false flag hides it, which also
             * clears a badge shown for an earlier post in a recycled holder.
             */
            private fun verifyPubEditorialVisibility(pubEditorial: Boolean) {
                if (pubEditorial) {
                    badge.turnOnViewVisibility()
                    badge.setType(BadgeWidget.BadgeType.ADVERTISING)
                } else {
                    badge.removeViewVisibility()
                }
            }
        }

        /**
         * Holder for PostVideo items; it reuses feed_item and adds only the chapeu line on top of
         * the base bind.
         */
        class PostVideoViewHolder(
            context: Context?,
            view: View,
            feedColor: String,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostVideo: CustomImagePost? = null
        ) : PostViewHolder(
            context,
            view,
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostVideo
        ) {
            val chapeu: TextView by lazy { view.findViewById<TextView>(R.id.post_chapeu) }

            /**
             * The cast requires a PostVideo; afterwards the chapeu is bound from the video post.
             */
            override fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
                super.setPost(post as PostVideo, postUiEvents)
                setViewWithDataHandlingVisibility(chapeu, post.chapeu)
            }
        }

        /**
         * Holder for PostCobertura items, adding a chapeu line and a LIVE badge that follows the
         * post's isLive flag.
         */
        class PostCoberturaViewHolder(
            context: Context?,
            view: View,
            feedColor: String,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostLive: CustomImagePost? = null
        ) : PostViewHolder(
            context,
            view,
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostLive
        ) {
            val chapeu: TextView by lazy { view.findViewById<TextView>(R.id.post_chapeu) }

            /**
             * The badge uses the badge_generic id, the same id the sports-event holder uses for
             * its REAL_TIME badge.
             */
            val badge: BadgeWidget by lazy { view.findViewById<BadgeWidget>(R.id.badge_generic) }

            internal fun setBadgeType(badgeType: BadgeWidget.BadgeType) {
                badge.setType(badgeType)
            }

            /**
             * The badge is updated after the base bind, and the chapeu is set last.
             */
            override fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
                super.setPost(post as PostCobertura, postUiEvents)
                shouldShowCoberturaBadge(post)
                setViewWithDataHandlingVisibility(chapeu, post.chapeu)
            }

            internal fun shouldShowCoberturaBadge(post: PostCobertura) {
                // A null isLive counts as not live, and the badge is then hidden.
                if (post.isLive == true) {
                    showCoberturaBadge()
                } else {
                    badge.removeViewVisibility()
                }
            }

            /**
             * Visibility is turned on before the type is set to LIVE.
             */
            internal fun showCoberturaBadge() {
                badge.turnOnViewVisibility()
                setBadgeType(BadgeWidget.BadgeType.LIVE)
            }
        }

        /**
         * Holder for PostEspecialPublicitario items; every bind shows the ADVERTISING badge
         * unconditionally.
         */
        class PostEspecialPublicitarioViewHolder(
            context: Context?,
            view: View,
            feedColor: String,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostSpecialAdvertising: CustomImagePost? = null
        ) : PostViewHolder(
            context,
            view,
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostSpecialAdvertising
        ) {

            private val badge: BadgeWidget by lazy { view.findViewById<BadgeWidget>(R.id.badge_publicity) }

            private fun setBadgeType(badgeType: BadgeWidget.BadgeType) {
                badge.setType(badgeType)
            }

            private fun showAdvertisingBadge() {
                badge.turnOnViewVisibility()
                setBadgeType(BadgeWidget.BadgeType.ADVERTISING)
            }

            override fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
                super.setPost(post as PostEspecialPublicitario, postUiEvents)
                showAdvertisingBadge()
                // Keeps the title's current typeface family and asks for italic style; this is
                // applied again on every bind.
                title.setTypeface(title.typeface, Typeface.ITALIC)
            }
        }

        /**
         * Playlist holder. The custom image config is kept in its own property and not passed to
         * the base, so the base's setAroundCardView and handleSpacing see null and this class
         * applies the config itself in setPost.
         */
        class PostPlaylistViewHolder(
            context: Context?,
            view: View,
            feedColor: String,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            private val customImagePostPlaylist: CustomImagePost? = null
        ) : PostViewHolder(context, view, feedColor, analyticsUtil, isDarkModeEnabled) {

            /**
             * Validated once at construction from the constructor's feedColor, so later changes to
             * the feedColor property do not update it.
             */
            val color: String? = checkValidColor(feedColor)
            /**
             * Second media widget, id thumbnailMain, used for the mosaic view of playlists with
             * more than MOSAIC_VIDEO_QUANTITY videos.
             */
            internal val thumbMain: MediaWidget by lazy { view.findViewById<MediaWidget>(R.id.thumbnailMain) }
            private val cardViewPlaylist: CardView by lazy { view.findViewById<CardView>(R.id.cardview_playlist) }
            private val chapeu: TextView by lazy { view.findViewById<TextView>(R.id.post_chapeu) }

            override fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
                super.setPost(post as PostPlaylist, postUiEvents)
                // Called even when customImagePostPlaylist is null, in which case the widget
                // receives null.
                media.setAroundCardView(customImagePostPlaylist)
                // The play-icon colour of the mosaic widget is set only in light mode and only
                // when the colour validated at construction is non-null.
                if (!isDarkModeEnabled && color != null) {
                    thumbMain.setPlayVideoIconColor(feedColor)
                }
                thumbMain.setType(MediaWidget.MediaType.PLAYLIST)
                setViewWithDataHandlingVisibility(chapeu, post.chapeu)
                // mediaHandler decides which of media and thumbMain is visible and loads the
                // thumbnail into the visible one.
                mediaHandler(post)
                // With a config, the card radius is replaced and the margins are written into the
                // card's existing LinearLayout.LayoutParams object; the cast throws if those
                // params are of another type.
                customImagePostPlaylist?.let {
                    cardViewPlaylist.radius = customImagePostPlaylist.radius
                    val params =
                        cardViewPlaylist.layoutParams as LinearLayout.LayoutParams

                    params.setMargins(
                        customImagePostPlaylist.margin.left,
                        customImagePostPlaylist.margin.top,
                        customImagePostPlaylist.margin.right,
                        customImagePostPlaylist.margin.bottom
                    )
                }

            }

            /**
             * videoQuantity both chooses the plural form and fills the format argument, so 1 and 5
             * pick different plural strings, each containing its number. Returns null without a
             * context.
             */
            internal fun getResourcesQuantityString(context: Context?, videoQuantity: Int): String? {
                return context?.resources?.getQuantityString(
                    R.plurals.post_playlist_video_quantity,
                    videoQuantity,
                    videoQuantity
                )
            }

            /**
             * Shows the first thumbnail in the main media widget, and does nothing when the list
             * is empty or its first entry is null.
             */
            internal fun loadMediaImage(post: PostPlaylist) {
                if (post.thumbnails.isNotEmpty() && post.thumbnails.getOrNull(0) != null) {
                    setViewWithDataHandlingVisibility(media, post.thumbnails.getOrNull(0))
                }
            }

            /**
             * Loads the first thumbnail into thumbMain, only when a context is present.
             */
            internal fun loadThumbImages(post: PostPlaylist) {
                context?.let {
                    setViewWithDataHandlingVisibility(thumbMain, post.thumbnails[0])
                }
            }

            /**
             * Nothing happens when videoQuantity is null. Otherwise the label goes to thumbMain
             * and the count picks the layout: 3 or more videos hide media and show thumbMain,
             * while 2 or fewer show media and hide thumbMain.
             */
            internal fun mediaHandler(post: PostPlaylist) {
                post.videoQuantity?.let { videoQuantity ->
                    getResourcesQuantityString(context, videoQuantity).run {
                        thumbMain.setVideoQuantity(this)
                        if (videoQuantity > MOSAIC_VIDEO_QUANTITY) {
                            media.removeViewVisibility()
                            thumbMain.turnOnViewVisibility()
                            loadThumbImages(post)
                        } else {
                            media.turnOnViewVisibility()
                            thumbMain.removeViewVisibility()
                            loadMediaImage(post)
                        }
                    }
                }
            }

            companion object {
                /**
                 * Threshold for the mosaic: only counts strictly above 2 use thumbMain.
                 */
                const val MOSAIC_VIDEO_QUANTITY = 2
            }
        }

        /**
         * Wraps a caller-supplied layout with the base binding only. That binding looks up the
         * same view ids as the standard layouts, and description and agregado may be missing
         * because they are nullable.
         */
        class CustomPostViewHolder(
            context: Context?,
            view: View,
            feedColor: String,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean
        ) : PostViewHolder(context, view, feedColor, analyticsUtil, isDarkModeEnabled)

        /**
         * Sports-event holder. After the base bind it fills the chapeu, a highlight or summary
         * text, a score block with crests and optional penalties, and a REAL_TIME badge for
         * matches whose status is in progress or created.
         */
        class PostEventosEsportivosViewHolder(
            context: Context?,
            view: View,
            feedColor: String,
            analyticsUtil: AnalyticsUtil,
            isDarkModeEnabled: Boolean,
            customImagePostEventosEsportivos: CustomImagePost? = null
        ) : PostViewHolder(
            context,
            view,
            feedColor,
            analyticsUtil,
            isDarkModeEnabled,
            customImagePostEventosEsportivos
        ) {
            /**
             * Badge shown in REAL_TIME mode by badgeSetup.
             */
            val badge: BadgeWidget by lazy { view.findViewById<BadgeWidget>(R.id.badge_generic) }
            val chapeu: TextView by lazy { view.findViewById<TextView>(R.id.post_chapeu) }
            /**
             * match and separator frame the score block and are shown only when both scores exist.
             */
            val match: View by lazy { view.findViewById<View>(R.id.match_layout) }
            private val homeTeamName: TextView by lazy { view.findViewById<TextView>(R.id.homeTeamName) }
            private val homeTeamScore: TextView by lazy { view.findViewById<TextView>(R.id.homeTeamScore) }
            private val homeTeamCrest: ImageView by lazy { view.findViewById<ImageView>(R.id.homeTeamCrest) }
            private val awayTeamName: TextView by lazy { view.findViewById<TextView>(R.id.awayTeamName) }
            private val awayTeamScore: TextView by lazy { view.findViewById<TextView>(R.id.awayTeamScore) }
            private val awayTeamCrest: ImageView by lazy { view.findViewById<ImageView>(R.id.awayTeamCrest) }
            /**
             * Same id as the base class's description view. descriptionSetup is overridden to do
             * nothing, so only this holder's match logic writes to it.
             */
            private val matchDescription: TextView by lazy { view.findViewById<TextView>(R.id.post_description) }

            /**
             * Line above the highlight holding minute and half, shown only for live or created
             * matches that have highlights.
             */
            private val matchInfo: TextView by lazy { view.findViewById<TextView>(R.id.match_info) }
            private val separator: View by lazy { view.findViewById<View>(R.id.match_separator) }
            /**
             * Receives the penalty score when both penalty values exist; otherwise this holder
             * does not write to it.
             */
            private val versusOrPenalties: TextView by lazy { view.findViewById<TextView>(R.id.versusOrPenalties) }

            private fun setBadgeType(badgeType: BadgeWidget.BadgeType) {
                badge.setType(badgeType)
            }

            override fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
                super.setPost(post as PostEventosEsportivos, postUiEvents)
                // The chapeu is trimmed of surrounding whitespace before display.
                setViewWithDataHandlingVisibility(chapeu, post.chapeu?.trim())
                matchDetailSetup(post)
                scoreSectionSetup(post)
                // Runs after matchDetailSetup and sets the description view's line count again on
                // every bind.
                collapseLargeDescription()
                // A null status becomes an empty string, which matches neither status constant, so
                // the badge is hidden.
                badgeSetup(post.status ?: "")
            }

            override fun descriptionSetup(description: TextView, string: String?) {}

            /**
             * Both views start hidden on each bind, and a null status leaves them hidden. For an
             * in-progress or created match with highlights, the first highlight fills both views
             * and the method returns; otherwise a non-empty summary is shown in the description.
             */
            private fun matchDetailSetup(post: PostEventosEsportivos) {
                matchInfo.removeViewVisibility()
                matchDescription.removeViewVisibility()
                post.status?.run {
                    // The comparison ignores case, so a status of "Em Andamento" also matches.
                    if (MATCH_STATUS_IN_PROGRESS.equals(this, true) ||
                        MATCH_STATUS_CREATED.equals(this, true)
                    ) {
                        if (!post.highlights.isNullOrEmpty()) {
                            var matchInfoText = ""
                            // Only the first highlight is used, and its missing fields become
                            // empty strings.
                            val time = post.highlights?.get(0)?.time ?: ""
                            val half = post.highlights?.get(0)?.half ?: ""
                            val title = post.highlights?.get(0)?.title ?: ""

                            val listOfInfo = ArrayList<String>()
                            // The info line joins the non-blank parts with " - ": time "45" and
                            // half "2T" give "45’ - 2T", and with a blank time only "2T" remains.
                            if (time.trim().isNotEmpty()) listOfInfo.add("$time’")
                            if (half.trim().isNotEmpty()) listOfInfo.add(half)

                            listOfInfo.forEach {
                                if (matchInfoText.isNotEmpty()) {
                                    matchInfoText += " - $it"
                                } else {
                                    matchInfoText += it
                                }
                            }

                            // With a non-blank title the text is the title in bold, a slightly
                            // smaller " • " separator, then the highlight text. Without a title
                            // only the highlight text is shown.
                            if (title.trim().isNotEmpty()) {
                                val textBullet = SpannableString(" • ")
                                textBullet.setSpan(
                                    RelativeSizeSpan(0.95f),
                                    0,
                                    textBullet.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                val boldTitle = SpannableStringBuilder()
                                val boldStyle = StyleSpan(Typeface.BOLD)
                                // start is 0 because the builder is empty, so the bold span covers
                                // exactly the title. INCLUSIVE_EXCLUSIVE lets text inserted at its
                                // start become bold, but the separator appended after it stays
                                // plain.
                                var start = boldTitle.length
                                boldTitle.append(title)
                                boldTitle.setSpan(
                                    boldStyle,
                                    start,
                                    boldTitle.length,
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                matchDescription.text = boldTitle.append(textBullet)
                                    .append(post.highlights?.get(0)?.text)
                            } else {
                                matchDescription.text = post.highlights?.get(0)?.text.toString()
                            }

                            // Both views are made visible before the info text is set.
                            matchInfo.turnOnViewVisibility()
                            matchDescription.turnOnViewVisibility()

                            setViewWithDataHandlingVisibility(matchInfo, matchInfoText)
                            // Returning here skips the summary fallback, so a highlight always
                            // takes precedence over the summary.
                            return
                        }
                    }

                    // Reached when the status is neither in progress nor created, or when
                    // highlights are null or empty.
                    if (!post.summary.isNullOrEmpty()) {
                        matchDescription.turnOnViewVisibility()
                        setViewWithDataHandlingVisibility(matchDescription, post.summary)
                    }
                }
            }

            /**
             * Hides the score block first so a recycled holder does not keep showing an earlier
             * match; the block is shown only when both scores are non-empty.
             */
            private fun scoreSectionSetup(post: PostEventosEsportivos) {
                separator.removeViewVisibility()
                match.removeViewVisibility()

                // An empty or null score on either side leaves the whole block hidden, including
                // names, crests and penalties.
                if (post.homeTeamScore.isNullOrEmpty() || post.awayTeamScore.isNullOrEmpty()) {
                    return
                }

                separator.turnOnViewVisibility()
                match.turnOnViewVisibility()
                // Short team names are shown beside the scores.
                setViewWithDataHandlingVisibility(homeTeamName, post.homeTeamShortName)
                setViewWithDataHandlingVisibility(homeTeamScore, post.homeTeamScore)
                setViewWithDataHandlingVisibility(awayTeamName, post.awayTeamShortName)
                setViewWithDataHandlingVisibility(awayTeamScore, post.awayTeamScore)
                setTeamsCrest(post)
                penaltiesSetup(post)
            }

            /**
             * Runs only inside a visible score block, after the crests are loaded.
             */
            private fun penaltiesSetup(post: PostEventosEsportivos) {

                if (post.homeTeamPenalties.isNullOrEmpty() || post.awayTeamPenalties.isNullOrEmpty()) {
                    return
                }

                // Formats penalties as "( home x away )": penalties "4" and "3" give "( 4 x 3 )".
                val penaltiesScore = "( " + post.homeTeamPenalties + " x " + post.awayTeamPenalties + " )"
                setViewWithDataHandlingVisibility(versusOrPenalties, penaltiesScore)
            }

            /**
             * Crests are loaded through loadImage only when a context is present.
             */
            private fun setTeamsCrest(post: PostEventosEsportivos) {
                context?.let {
                    homeTeamCrest.loadImage(it, post.homeTeamCrest)
                    awayTeamCrest.loadImage(it, post.awayTeamCrest)
                }
            }

            /**
             * setLines(3) fixes the view at exactly three lines tall, and longer text is cut with
             * an ellipsis at the end.
             */
            private fun collapseLargeDescription() {
                matchDescription.apply {
                    setSingleLine(false)
                    ellipsize = TextUtils.TruncateAt.END
                    setLines(DESCRIPTION_MAX_LINE)
                }
            }

            /**
             * Same case-insensitive status check as matchDetailSetup; the badge type is set before
             * the badge is shown.
             */
            private fun badgeSetup(status: String) {
                if (MATCH_STATUS_IN_PROGRESS.equals(status, true) ||
                    MATCH_STATUS_CREATED.equals(status, true)) {
                    setBadgeType(BadgeWidget.BadgeType.REAL_TIME)
                    badge.turnOnViewVisibility()
                } else {
                    badge.removeViewVisibility()
                }
            }

            companion object {
                /**
                 * Status values compared case-insensitively against the post's status in both
                 * matchDetailSetup and badgeSetup.
                 */
                const val MATCH_STATUS_IN_PROGRESS = "em andamento"
                const val MATCH_STATUS_CREATED = "criada"
                /**
                 * Fixed line count applied to the match description by collapseLargeDescription.
                 */
                const val DESCRIPTION_MAX_LINE = 3
            }
        }
    }
}
