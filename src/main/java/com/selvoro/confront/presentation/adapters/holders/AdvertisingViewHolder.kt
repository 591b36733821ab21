/*
 * Shows an ad banner row whose AdBannerView is kept on the AdvertisingEdgeItem, not on the holder.
 * A banner is built and requested only when the item lacks one and is neither loading nor loaded.
 * A new banner gets margins from setupAdsView and a contextual or standard ad factory, and reports
 * its result back to the item. Every bind then moves the item's banner into this holder's
 * container.
 */
package com.selvoro.confront.presentation.adapters.holders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selvoro.confront.R
import com.selvoro.confront.databinding.ViewAdvertisingBinding
import com.selvoro.confront.model.AdStatus
import com.selvoro.confront.model.AdvertisingEdgeItem
import com.selvoro.confront.model.EdgeItem
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.viewcomponents.AdBannerView
import com.dortavik.commercial.Commercial

class AdvertisingViewHolder(
    private val binding: ViewAdvertisingBinding,
    private val isPostGame: Boolean
) : EdgeItemViewHolder(binding.root) {

    /**
     * Odds banners get the small skeleton height and the odds margins. Other banners get the
     * common bottom margin, which post-game rows then replace along with the top margin.
     */
    private fun setupAdsView(view: View, adView: AdBannerView, isBannerOdds: Boolean) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        if (isBannerOdds) {
            adView.setLoaderSkeletonHeight(adView.resources.getDimensionPixelSize(R.dimen.advertising_loader_height_small))
            params.bottomMargin = view.resources.getDimensionPixelSize(R.dimen.margin_advertising_banner_odds_bottom)
            params.topMargin = view.resources.getDimensionPixelSize(R.dimen.margin_advertising_banner_odds_top)
        } else {
            adView.setLoaderSkeletonHeight(adView.resources.getDimensionPixelSize(com.selvoro.core.R.dimen.advertising_loader_height))
            params.bottomMargin = view.resources.getDimensionPixelSize(R.dimen.margin_bottom_advertising_common)
            if (isPostGame) {
                params.topMargin = view.resources.getDimensionPixelSize(R.dimen.margin_top_advertising_post_game)
                params.bottomMargin = view.resources.getDimensionPixelSize(R.dimen.margin_bottom_advertising_post_game)
            } else {
                params.topMargin = view.resources.getDimensionPixelSize(R.dimen.margin_top_advertising_common)
            }
        }
        // Assigning the params back makes the view request a new layout, so the margin changes
        // take effect.
        view.layoutParams = params
    }

    override fun bind(item: EdgeItem) {
        val advertisingItem = item as AdvertisingEdgeItem

        binding.containerAdvertising.removeAllViews()

        // Read as: create a banner only if the status is neither AdSuccess nor AdLoading, the
        // context is non-null and the item holds no banner yet.
        if (!((advertisingItem.adStatus == AdStatus.AdSuccess ||
                advertisingItem.adStatus == AdStatus.AdLoading) ||
                (binding.root.context == null || advertisingItem.adBannerView != null))
        ) {
            val context: Context = binding.root.context
            val adBannerView = AdBannerView(context)

            adBannerView.layoutParams =
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

            advertisingItem.setLoading(adBannerView)

            setupAdsView(binding.root, adBannerView, advertisingItem.isBannerOdds)

            val globoIdUser =
                GloboIdManager.getGloboIdUser(context)
            val globoId = globoIdUser?.globoID ?: ""
            val adRequest = if (advertisingItem.isBannerOdds)
                Commercial.createContextualAdFactory(context, globoId)
            else
                Commercial.createStandardAdFactory(context, globoId)

            // The callbacks record the outcome on the item, and the guard above reads it on later
            // binds.
            adBannerView.setupAdvertising(
                adAccountID = advertisingItem.advertisingData.adAccountID,
                adUnit = advertisingItem.advertisingData.adUnit,
                adCustomData = advertisingItem.advertisingData.adCustomData,
                loadBanner = adRequest,
                onSuccess = { advertisingItem.setSuccess() },
                onError = { advertisingItem.setError() },
            )
        }

        // A View may have only one parent, and addView throws if the child already has one. So the
        // item's banner is first taken out of the container of whichever holder showed it before.
        if (advertisingItem.adBannerView != null &&
            advertisingItem.adBannerView?.parent != null
        ) {
            (advertisingItem.adBannerView?.parent as ViewGroup).removeView(advertisingItem.adBannerView!!)
        }

        binding.containerAdvertising.addView(advertisingItem.adBannerView)
    }
}
