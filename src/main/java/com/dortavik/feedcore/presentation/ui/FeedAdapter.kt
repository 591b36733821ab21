/*
 * Adapts a paged list of feed posts to a RecyclerView, mapping each concrete Post subclass to an
 * integer view type, building holders through PostViewsFactory, and binding each holder by casting
 * the item to its matching post class. For every position, RecyclerView asks getItemViewType
 * first, then onCreateViewHolder with that number, then onBindViewHolder. A holder's class must
 * therefore line up with the post class that produced its view type. The feedColor and the other
 * config fields are read only when a holder is created. DIFF_CALLBACK compares posts by equality
 * alone.
 */
package com.dortavik.feedcore.presentation.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.core.extensions.blink
import com.dortavik.feedcore.core.util.AnalyticsUtil
import com.dortavik.feedcore.core.util.ConfigZalnoza
import com.dortavik.feedcore.domain.model.CustomPost
import com.dortavik.feedcore.domain.model.MedalBoardDomain
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostAdBanner
import com.dortavik.feedcore.domain.model.PostAdSpecial
import com.dortavik.feedcore.domain.model.PostBasico
import com.dortavik.feedcore.domain.model.PostCobertura
import com.dortavik.feedcore.domain.model.PostEspecialPublicitario
import com.dortavik.feedcore.domain.model.PostEventosEsportivos
import com.dortavik.feedcore.domain.model.PostPlaylist
import com.dortavik.feedcore.domain.model.PostRecommendedBaseDomain
import com.dortavik.feedcore.domain.model.PostZalnoza
import com.dortavik.feedcore.domain.model.PostStickyBanner
import com.dortavik.feedcore.domain.model.PostStoryAmp
import com.dortavik.feedcore.domain.model.PostTrendAggregate
import com.dortavik.feedcore.domain.model.PostVideo
import com.dortavik.feedcore.domain.model.PreFeed
import com.dortavik.feedcore.domain.model.customcomponent.model.ComponentCustomImagePost
import com.dortavik.feedcore.domain.model.postagrupador.PostAgrupador
import com.dortavik.feedcore.domain.model.postwebstories.PostWebStories
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.CustomPostViewHolder
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostBasicoViewHolder
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostCoberturaViewHolder
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostEspecialPublicitarioViewHolder
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostEventosEsportivosViewHolder
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostPlaylistViewHolder
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostVideoViewHolder
import com.dortavik.feedcore.presentation.ui.PostViewsFactory.Companion.PostViewHolder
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

import ads.AdRequest
import com.dortavik.commercial.ads.googleads.NativeAdRequest

/**
 * Most constructor arguments are not used by the adapter itself; they are passed to
 * PostViewsFactory each time a holder is created. The exceptions are postUiListener,
 * onBindCustomViewHolder, stickyBannerView and getStickyBannerMode, which are used at bind time.
 */
class FeedAdapter(
    private val context: Context?,
    tenantColor: String,
    private val postUiListener: FeedUiEvents?,
    private val loadBanner: AdRequest?,
    private val loadNativeAd: NativeAdRequest?,
    private val analyticsUtil: AnalyticsUtil,
    private val customPostsList: List<CustomPost>? = null,
    private val getPreFeed: (() -> View?)? = { null },
    private var onBindCustomViewHolder: ((CustomPost, RecyclerView.ViewHolder) -> Unit)? = null,
    private var isDarkModeEnabled: Boolean = false,
    private var configZalnoza: ConfigZalnoza? = null,
    private var tenant: String,
    private var recommendationTitle: String? = null,
    private var componentCustomImagePost: ComponentCustomImagePost? = null,
    private var createRecommendationViewHolder: ((parent: ViewGroup) -> PostViewHolder)? = null,
    private var enableStickyBanner: Boolean = false,
    private val stickyBannerView: StickyBannerView? = null,
    private val getStickyBannerMode: () -> Boolean = { false }
) : PagingDataAdapter<Post, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    // Read only in onCreateViewHolder, so a new value reaches only holders created after the
    // change.
    var feedColor: String = tenantColor
    private var isStickyBannerMode = true

    // Custom posts get a view type derived from the position of their type in the custom posts list.
    internal fun createItemViewTypeForPostType(
        postType: String,
        customPostsList: List<CustomPost>?,
        defaultItemViewType: Int
    ): Int {

        // When customPostsList is null, custom posts keep the base adapter's view type
        // (RecyclerView.Adapter returns 0). Otherwise the type comes from the post type's index in
        // that list. If the type is absent, indexOf yields -1, and that is passed on unchanged.
        return if (customPostsList != null) {
            // The type list is rebuilt on every call, so each getItemViewType for a custom post
            // costs a pass over customPostsList.
            val customPostsTypesList = getCustomPostTypesList(customPostsList)
            // Example: with custom post types ["quiz", "poll"], a post of type "poll" gives index
            // 1, and the factory turns that index into the view type.
            PostViewsFactory.getCustomPostItemViewType(index = customPostsTypesList.indexOf(postType))
        } else {
            defaultItemViewType
        }

    }

    // Keeps the order of customPostsList, so indexes match list positions. With duplicate types,
    // indexOf picks the first one.
    internal fun getCustomPostTypesList(customPostsList: List<CustomPost>): List<String> {
        return customPostsList.map { it.postType }
    }

    override fun getItemViewType(position: Int): Int {
        // For a placeholder position, PagingDataAdapter.getItem returns null, and that null falls
        // through to the default view type below.
        val post = getItem(position)
        val defaultItemViewType = super.getItemViewType(position)
        return getPostItemViewType(
            post = post,
            customPostsList = customPostsList,
            defaultItemViewType = defaultItemViewType,
        )
    }

    internal fun getPostItemViewType(
        post: Post?,
        customPostsList: List<CustomPost>?,
        defaultItemViewType: Int
    ): Int {

        var resultItemViewType = defaultItemViewType

        // Checks run top to bottom and the first matching class wins. A post that is both a
        // CustomPost and another listed class gets the custom type. These numbers are what
        // onCreateViewHolder passes to PostViewsFactory as postType, so changing one here needs
        // the same change there.
        if (post is CustomPost) {
            resultItemViewType = createItemViewTypeForPostType(
                postType = post.postType,
                customPostsList = customPostsList,
                defaultItemViewType = defaultItemViewType,
            )
        } else if (post is PostBasico) {
            resultItemViewType = 1

        } else if (post is PostVideo) {
            resultItemViewType = 2
        } else if (post is PostCobertura) {
            resultItemViewType = 3
        } else if (post is PostEventosEsportivos) {
            resultItemViewType = 4
        } else if (post is PostEspecialPublicitario) {
            resultItemViewType = 5
        } else if (post is PostAdBanner) {
            resultItemViewType = 6
        } else if (post is PostAdSpecial) {
            resultItemViewType = 7
        } else if (post is PostPlaylist) {
            resultItemViewType = 8
        } else if (post is PreFeed) {
            resultItemViewType = 9
        } else if (post is PostAgrupador) {
            resultItemViewType = 10
        } else if (post is PostWebStories) {
            // Web stories take 15 while story AMP takes 12. No branch here assigns 11.
            resultItemViewType = 15
        } else if (post is PostStoryAmp) {
            resultItemViewType = 12
        } else if (post is PostTrendAggregate) {
            resultItemViewType = 13
        } else if (post is PostRecommendedBaseDomain) {
            // Recommended posts take 16 and the medal board takes 14, so the numbers do not follow
            // the order of the checks.
            resultItemViewType = 16
        } else if (post is MedalBoardDomain) {
            resultItemViewType = 14
        } else if (post is PostZalnoza) {
            resultItemViewType = 17
        } else if (post is PostStickyBanner) {
            resultItemViewType = 18
        }

        // Any other post class, or a null item, keeps defaultItemViewType.
        return resultItemViewType

    }

    // Runs on every bind, including rebinds after scrolling. As a result, postViewEvent can fire
    // more than once for the same post and position.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val post = getItem(position)

        // Skipped for null placeholders, so only loaded posts are reported, together with their
        // adapter position.
        post?.let { postUiListener?.postViewEvent(it, position) }

        // Dispatch is on the holder's class, and each branch then casts the item. Each branch
        // assumes the item is non-null and is the post class whose view type created this holder.
        // A holder class with no branch is left unbound.
        when (holder) {
            is CustomPostViewHolder -> {
                // Custom posts are bound entirely by the caller's callback; when
                // onBindCustomViewHolder is null, the holder stays as the factory built it.
                onBindCustomViewHolder?.invoke(post as CustomPost, holder)
            }

            is PostBasicoViewHolder -> {
                (holder as PostBasicoViewHolder).setPost(post as PostBasico, postUiListener)
            }

            is PostVideoViewHolder -> {
                (holder as PostVideoViewHolder).setPost(post as PostVideo, postUiListener)
            }

            is PostCoberturaViewHolder -> {
                (holder as PostCoberturaViewHolder).setPost(post as PostCobertura, postUiListener)
            }

            is PostEventosEsportivosViewHolder -> {
                (holder as PostEventosEsportivosViewHolder).setPost(
                    post as PostEventosEsportivos,
                    postUiListener
                )
            }

            is PostEspecialPublicitarioViewHolder -> {
                (holder as PostEspecialPublicitarioViewHolder).setPost(
                    post as PostEspecialPublicitario,
                    postUiListener
                )
            }

            is PostAdBannerViewHolder -> {
                (holder as PostAdBannerViewHolder).setPost(
                    post as PostAdBanner
                )
            }

            is PostAdSpecialViewHolder -> {
                (holder as PostAdSpecialViewHolder).setPost(
                    post as PostAdSpecial,
                    postUiListener
                )
            }

            is PostPlaylistViewHolder -> {
                (holder as PostPlaylistViewHolder).setPost(post as PostPlaylist, postUiListener)
            }

            is PreFeedViewHolder -> {
                (holder as PreFeedViewHolder).setPost()
            }

            is PostAgrupadorViewHolder -> {
                (holder as PostAgrupadorViewHolder).setPost(post as PostAgrupador, postUiListener)
            }

            is PostWebStoriesViewHolder -> {
                (holder as PostWebStoriesViewHolder).setPost(
                    post as PostWebStories,
                    postUiListener
                )
            }

            is PostStoryAmpViewHolder -> {
                (holder as PostStoryAmpViewHolder).setPost(post as PostStoryAmp, postUiListener)
            }

            is PostTrendViewHolder -> {
                (holder as PostTrendViewHolder).setPost(post as PostTrendAggregate, postUiListener)
            }

            is PostRecommendedViewHolder -> {
                (holder as PostRecommendedViewHolder).setPost(
                    post as PostRecommendedBaseDomain,
                    postUiListener
                )
            }

            is PostMedalBoardViewHolder -> {
                (holder as PostMedalBoardViewHolder).setPost(
                    post as MedalBoardDomain,
                    postUiListener
                )
            }

            is PostZalnozaViewHolder -> {
                (holder as PostZalnozaViewHolder).setPost(post as PostZalnoza, postUiListener)
            }

            is PostStickyBannerViewHolder -> {
                // The post itself is ignored here. The holder is given the shared stickyBannerView
                // only when one was supplied, and the mode is read fresh from getStickyBannerMode
                // on each bind.
                stickyBannerView?.let { (holder as PostStickyBannerViewHolder).setStickyBannerView(it, getStickyBannerMode()) }
            }

        }

    }

    // viewType is the number returned by getPostItemViewType. The current feedColor and config
    // fields are snapshotted into the new holder.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // A null recommendationTitle is sent to the factory as an empty string.
        return PostViewsFactory.getPostViewHolder(
            context = context,
            feedColor = feedColor,
            postType = viewType,
            viewGroup = viewGroup,
            loadBanner = loadBanner,
            loadNativeAd = loadNativeAd,
            getPreFeed = getPreFeed,
            analyticsUtil = analyticsUtil,
            customPostsList = customPostsList,
            isDarkModeEnabled = this.isDarkModeEnabled,
            configZalnoza = this.configZalnoza,
            tenant = this.tenant,
            componentCustomImagePost = this.componentCustomImagePost,
            recommendationTitle =  recommendationTitle ?: "",
            createCustomRecommendationViewHolder = createRecommendationViewHolder
        )

    }

    // Runs each time a holder enters the window, including when it is reattached after being
    // scrolled back into view. As a result, the badge of coverage and sports-event cards blinks
    // again on every reappearance.
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is PostCoberturaViewHolder) {
            (holder as PostCoberturaViewHolder).badge.blink()
        } else if (holder is PostEventosEsportivosViewHolder) {
            (holder as PostEventosEsportivosViewHolder).badge.blink()
        }
    }

    companion object {

        /**
         * Both checks use equals, so any change to a post makes DiffUtil treat it as a different
         * item (a removal plus an insertion) rather than a content change of the same item.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Post>() {

            override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean {
                return oldItem == newItem
            }

            // The annotation silences the lint warning about using equals in areContentsTheSame.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean {
                return oldItem == newItem
            }

        }

    }

    // Only stores the colour and triggers no notify call. Views that are already bound keep the
    // old colour until their holders are recreated.
    fun updateColor(feedColor: String) {
        this.feedColor = feedColor
    }

}
