/*
 * Binds a banner-ad feed item: setPost turns the post's data into a targeting map, clears the
 * banner container, and then either reattaches an ad view kept in CacheStore.cacheList under the
 * post id or asks the injected loadBanner function to fetch one. The fetch receives an error
 * callback and a loaded callback, both tied to the same container and id. Only the loaded callback
 * adds a cache entry, so a later bind of the same id reuses that view, while the error callback
 * adds none.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.gms.ads.LoadAdError
import com.dortavik.feedcore.R
import com.dortavik.feedcore.core.util.CacheStore
import com.dortavik.feedcore.domain.model.FeedAdView
import com.dortavik.feedcore.domain.model.PostAdBanner
import com.dortavik.feedcore.presentation.ui.PostViewsFactory

import app.svg.hide
import app.svg.show

class PostAdBannerViewHolder(
    context: Context?,
    val view: View,
    feedColor: String,
    private val loadBanner: ((String, String, HashMap<String, String>, (LoadAdError) -> Unit, (View) -> Unit) -> Unit)?,
    isDarkModeEnabled: Boolean
) : PostViewsFactory.Companion.PostViewHolder(context, view, feedColor, isDarkModeEnabled = isDarkModeEnabled) {

    /**
     * Turns a missing value into an empty string so every targeting entry is a non-null String.
     */
    private val getValue: (String?) -> String = {
        it ?: ""
    }

    /**
     * Builds the failure handler for one request: it hides the container and, if the id already
     * has a cache entry, copies that visibility into it.
     */
    private fun getErrorCallback(
        adBanner: FrameLayout,
        id: String
    ): (LoadAdError) -> Unit {
        return { _ ->
            adBanner.hide()
            CacheStore.cacheList?.get(id)?.visibility = adBanner.visibility
        }
    }

    /**
     * The delivered view is cached first with the container's current visibility, then read back
     * and added to the container; if the cache list is absent the read yields null and the
     * container is hidden instead. show() runs after either branch, and the visibility it leaves
     * is stored back so a reattach from cache restores it.
     */
    private fun getAdLoadedCallback(
        adBanner: FrameLayout,
        id: String
    ): (view: View) -> Unit {
        return { adView ->
            CacheStore.cacheList?.put(id, FeedAdView(adView, adBanner.visibility))
            CacheStore.cacheList?.get(id)?.view?.let { cachedView ->
                adBanner.addView(cachedView)
                adBanner.visibility = CacheStore.cacheList?.get(id)!!.visibility
            } ?: adBanner.hide()
            adBanner.show()
            CacheStore.cacheList?.get(id)?.visibility = adBanner.visibility
        }
    }

    private fun loadBanner(
        adBanner: FrameLayout,
        adAccount: String,
        adUnit: String,
        customTargeting: HashMap<String, String>,
        id: String
    ) {
        val errorCallback = getErrorCallback(adBanner, id)
        val adLoadedCallback = getAdLoadedCallback(adBanner, id)

        // With no injected loader nothing is requested and the container stays empty.
        loadBanner?.invoke(adAccount, adUnit, customTargeting, errorCallback, adLoadedCallback)
    }

    fun setPost(post: PostAdBanner) {
        val adBanner = view.findViewById<FrameLayout>(R.id.post_ad_banner)

        val postId = getValue(post.id)
        val adAccount = getValue(post.data?.adAccount)
        val adUnit = getValue(post.data?.adUnit)
        val tvPos = getValue(post.data?.tvgPos)
        val tvgName = getValue(post.data?.tvgPgName)
        val tvgPgTipo = getValue(post.data?.tvgPgTipo)
        val tvgUrl = getValue(post.data?.tvgUrl)
        val tvgCma = getValue(post.data?.tvgCma)
        val tvgPgStr = getValue(post.data?.tvgPgStr)
        val tvgProp = getValue(post.data?.tvgProp)

        val map = hashMapOf(
            COMMERCIAL_PARAM_TIPO_PAGINA to COMMERCIAL_PARAM_VALUE_TIPO_PAGINA,
            COMMERCIAL_PARAM_TVG_POS to tvPos,
            COMMERCIAL_PARAM_TVG_PGNAME to tvgName,
            COMMERCIAL_PARAM_TVG_PGTIPO to tvgPgTipo,
            COMMERCIAL_PARAM_TVG_PROP to tvgProp,
            COMMERCIAL_PARAM_TVG_URL to tvgUrl,
            COMMERCIAL_PARAM_TVG_CMA to tvgCma,
            COMMERCIAL_PARAM_TVG_PGSTR to tvgPgStr
        )

        // Detach the cached ad view from its previous parent before it is reused
        (CacheStore.cacheList?.get(postId)?.view?.parent as ViewGroup?)?.removeAllViews()

        // Clears whatever an earlier bind left in this reused container.
        adBanner.removeAllViews()

        // No entry means no loaded view is cached for this id yet, so a request is made; otherwise
        // the stored view and its recorded visibility are restored without loading.
        if (CacheStore.cacheList?.get(postId) == null) {
            loadBanner(
                adBanner = adBanner,
                adAccount = adAccount,
                adUnit = adUnit,
                customTargeting = map,
                id = postId
            )
        } else {
            CacheStore.cacheList?.get(postId)?.let { cached ->
                cached.view?.let { adBanner.addView(it) }
                adBanner.visibility = cached.visibility
            }
        }
    }

    /**
     * Targeting keys; tipo_pagina is always sent with the fixed value home.
     */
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
