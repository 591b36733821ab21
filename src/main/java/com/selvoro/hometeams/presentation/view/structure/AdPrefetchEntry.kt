/*
 * Starts loading a banner ad for an AdItem that has only been created, and keeps the banner on the
 * item. It reuses the item's existing banner view or creates one. The item's status guards against
 * a repeat load: setLoading runs before the request is set up, and the callbacks later mark
 * success or reset the ad.
 */
package com.selvoro.hometeams.presentation.view.structure

import android.content.Context
import com.selvoro.core.compose.ui.components.advertising.AdItem
import com.selvoro.core.compose.ui.components.advertising.AdStatus
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.viewcomponents.AdBannerView
import com.google.android.gms.ads.AdSize
import com.dortavik.commercial.Commercial

/**
 * Pairs an AdItem with an index and a hash; only index can be reassigned.
 */
private class AdPrefetchEntry(
    var index: Int,
    val hash: Int,
    val adItem: AdItem
) {
    fun ensurePrefetched(context: Context) {

        // Any status other than AdCreated returns at once, so a second call after setLoading
        // starts no new request.
        if (adItem.adStatus != AdStatus.AdCreated) {
            return
        }

        val banner = adItem.adBannerView ?: AdBannerView(context)
        adItem.setLoading(banner)

        val globoId = GloboIdManager.getGloboIdUser(context)?.globoID ?: ""
        // With forceAdBannerSize set, a contextual request is built; otherwise a sized request
        // offers three banner sizes.
        val adRequest = if (adItem.forceAdBannerSize) {
            Commercial.createContextualAdFactory(
                context = context,
                globoID = globoId
            )
        } else {
            // The user is looked up again for the sized request
            val sizedGloboId = GloboIdManager.getGloboIdUser(context)?.globoID ?: ""
            Commercial.createSizedAdFactory(
                context = context,
                globoID = sizedGloboId,
                adSize = listOf(
                    AdSize.m,
                    AdSize.i,
                    AdSize.k
                )
            )
        }

        banner.setupAdvertising(
            adItem.advertisingData.adAccountID,
            adItem.advertisingData.adUnit,
            adItem.advertisingData.adCustomData,
            adRequest,
            isDarkMode = true,
            adListener = { adItem.setSuccess() },
            adFallback = { adItem.resetAd() }
        )

        // The banner is stored on the item so that a later call reuses this view rather than
        // creating another.
        adItem.adBannerView = banner
    }
}
