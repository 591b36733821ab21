/*
 * Binds a native-ad feed item whose content arrives through callbacks: on a cache miss setPost
 * hands loadNativeAd the post's account, unit and targeting map plus success and error callbacks,
 * then stores a FeedAdView for the ad container under the post id. Each callback captures the post
 * bound when it was built and does nothing if the holder has since been bound to another post.
 * Success writes the ad's text and image into the post and renders it through the base setPost;
 * error hides the item.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import resources.FontResources

import com.selvoro.architecture.extension.loadImage
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.R
import com.dortavik.feedcore.core.util.CacheStore
import com.dortavik.feedcore.domain.model.FeedAdView
import com.dortavik.feedcore.domain.model.Post
import com.dortavik.feedcore.domain.model.PostAdSpecial
import com.dortavik.feedcore.domain.model.customcomponent.model.CustomImagePost
import com.dortavik.feedcore.presentation.ui.PostViewsFactory
import com.dortavik.feedcore.presentation.widget.BadgeWidget

import app.svg.hide
import app.svg.show

class PostAdSpecialViewHolder(
    context: Context?,
    val view: View,
    feedColor: String,
    private val loadNativeAd: ((String, String, HashMap<String, String>, (String?, String?, String?, String?, (() -> Unit)?) -> Unit, () -> Unit) -> Unit)?,
    isDarkModeEnabled: Boolean,
    customImagePostAdSpecial: CustomImagePost? = null
) : PostViewsFactory.Companion.PostViewHolder(
    context, view, feedColor,
    isDarkModeEnabled = isDarkModeEnabled,
    customComponent = customImagePostAdSpecial
) {
    /**
     * Kept so setAdInfo can pass the same events to the base binder when the ad arrives.
     */
    private var postUiEvents: FeedUiEvents? = null
    private lateinit var badge: BadgeWidget
    private lateinit var advertisingLogo: ImageView
    lateinit var post: Post
    /**
     * Looked up once on first use; this container is the view placed in the cache entry.
     */
    private val adSpecial: LinearLayout by lazy {
        view.findViewById(R.id.post_ads_special)
    }

    private val getValue: (String?) -> String = {
        it ?: ""
    }

    /**
     * Must be called after post is assigned, because it reads post to capture the binding this
     * callback belongs to.
     */
    private fun getErrorCallback(
        id: String
    ): () -> Unit {
        val boundPost = post
        return errorCallback@{
            // Identity check: a failure arriving after the holder was rebound must not hide the
            // newer item.
            if (post !== boundPost) return@errorCallback
            adSpecial.hide()
            itemView.hide()
            CacheStore.cacheList?.get(id)?.visibility = adSpecial.visibility
        }
    }

    private fun getSuccessCallback(
        id: String
    ): (String?, String?, String?, String?, (() -> Unit)?) -> Unit {
        val boundPost = post
        return successCallback@{
            title: String?,
            text: String?,
            imageUrl: String?,
            advertisingLogoUrl: String?,
            onClickAd: (() -> Unit)? ->
            if (post !== boundPost) return@successCallback
            // Stale results are dropped as in the error callback; otherwise the container and item
            // are shown, and the click listener forwards to the ad's handler, which may be null.
            adSpecial.show()
            itemView.show()
            setAdInfo(title, text, imageUrl, advertisingLogoUrl)
            itemView.setOnClickListener {
                onClickAd?.invoke()
            }
            CacheStore.cacheList?.get(id)?.visibility = adSpecial.visibility
        }
    }

    /**
     * Overwrites the bound post's title, description and image with the ad's content before the
     * base setPost renders it; the badge and logo views are first looked up only after that, so
     * showAdvertisingBadge must stay after the lookup.
     */
    private fun setAdInfo(
        title: String?,
        text: String?,
        imageUrl: String?,
        advertisingLogoUrl: String?
    ) {
        post.run {
            this.title = title
            this.description = text
            this.imageUrl = imageUrl
        }

        super.setPost(post, this.postUiEvents)
        badge = itemView.findViewById(R.id.badge_publicity)
        advertisingLogo = itemView.findViewById(R.id.post_logo)
        showAdvertisingBadge()
        context?.let { context ->
            this.title.typeface = ResourcesCompat.getFont(context, FontResources.titleFont)

            // A literal "null" string counts as a missing URL; without a context neither the font
            // nor the logo is touched.
            if (advertisingLogoUrl.isNullOrEmpty() || advertisingLogoUrl == "null") {
                advertisingLogo.hide()
            } else {
                advertisingLogo.show()
                advertisingLogo.loadImage(context, advertisingLogoUrl)
            }
        }
    }

    private fun setBadgeType(type: BadgeWidget.BadgeType) {
        badge.setType(type)
    }

    private fun showAdvertisingBadge() {
        badge.turnOnViewVisibility()
        setBadgeType(BadgeWidget.BadgeType.ADVERTISING)
    }

    override fun setPost(post: Post, postUiEvents: FeedUiEvents?) {
        this.post = post
        this.postUiEvents = postUiEvents

        val postId = post.id.orEmpty()

        // On a cache hit nothing is requested and the method only records the post and events.
        if (CacheStore.cacheList?.get(postId) == null) {
            val successCallback = getSuccessCallback(postId)
            val errorCallback = getErrorCallback(postId)

            (post as PostAdSpecial).data?.let {
                // Requires post to be a PostAdSpecial, since the cast throws otherwise; with null
                // data no request is made, yet the entry below is still written.
                val map = hashMapOf(
                    COMMERCIAL_PARAM_TIPO_PAGINA to COMMERCIAL_PARAM_VALUE_TIPO_PAGINA,
                    COMMERCIAL_PARAM_TVG_POS to getValue(it.tvgPos),
                    COMMERCIAL_PARAM_TVG_PGNAME to getValue(it.tvgPgName),
                    COMMERCIAL_PARAM_TVG_PGTIPO to getValue(it.tvgPgTipo),
                    COMMERCIAL_PARAM_TVG_URL to getValue(it.tvgUrl),
                    COMMERCIAL_PARAM_TVG_CMA to getValue(it.tvgCma),
                    COMMERCIAL_PARAM_TVG_PGSTR to getValue(it.tvgPgStr),
                    COMMERCIAL_PARAM_TVG_PROP to getValue(it.tvgProp)
                )

                loadNativeAd?.invoke(
                    it.adAccount.orEmpty(),
                    it.adUnit.orEmpty(),
                    map,
                    successCallback,
                    errorCallback
                )
            }

            // Callbacks that run after this line find the entry to update, and later binds of the
            // same id skip loading.
            CacheStore.cacheList?.put(postId, FeedAdView(adSpecial, adSpecial.visibility))
        }
    }

    companion object {
        const val COMMERCIAL_PARAM_TVG_CMA: String = "tvg_cma"
        const val COMMERCIAL_PARAM_TVG_POS: String = "tvg_pos"
        const val COMMERCIAL_PARAM_TVG_PGNAME: String = "tvg_pgName"
        const val COMMERCIAL_PARAM_TVG_PGTIPO: String = "tvg_pgTipo"
        const val COMMERCIAL_PARAM_TVG_PGSTR: String = "tvg_pgStr"
        const val COMMERCIAL_PARAM_TVG_PROP: String = "tvg_prop"
        const val COMMERCIAL_PARAM_TIPO_PAGINA = "tipo_pagina"
        const val COMMERCIAL_PARAM_VALUE_TIPO_PAGINA = "home"
        const val COMMERCIAL_PARAM_TVG_URL = "tvg_url"
    }
}
