/*
 * Shows an ad banner in Compose by hosting an AdBannerView through AndroidView, keeping the view
 * and its load state on the passed AdItem so later compositions can reuse it. A new view is built
 * and set up only when the item has not started loading or holds no view. Otherwise the stored
 * view is detached from its old parent and hosted again. Setup marks the item as loading. The
 * success callback calls setSuccess before the caller's onSuccess. The update step writes the
 * hosted view back to the item unless the item is in AdError.
 */
package com.selvoro.core.compose.ui.components.advertising

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.viewcomponents.AdBannerView
import com.google.android.gms.ads.AdSize
import com.dortavik.commercial.Commercial

@Composable
fun AdBanner(
    adItem: AdItem,
    onSuccess: () -> Unit = {},
    onAdClick: () -> Unit = {}
) {
    // The value is computed once per key. Because AdItem is a data class, the key compares
    // advertisingData and forceAdBannerSize, so an equal but distinct item keeps the earlier
    // result.
    val shouldUpdate = remember(key1 = adItem) {
        adItem.adStatus == AdStatus.AdCreated || adItem.adBannerView == null
    }

    AndroidView(
        modifier = Modifier
            .fillMaxSize()
            .semantics(mergeDescendants = false) { invisibleToUser() },
        factory = { context ->
            if (shouldUpdate) {
                val adBannerView = AdBannerView(context)
                adItem.setLoading(adBannerView)

                val globoIdUserID =
                    GloboIdManager.getGloboIdUser(context)?.globoID ?: ""

                // When forceAdBannerSize is true the contextual factory is used. When it is false,
                // the request is limited to the three listed sizes.
                val adRequest =
                    when (adItem.forceAdBannerSize) {
                        true -> Commercial.createContextualAdFactory(context, globoIdUserID)
                        else -> Commercial.createSizedAdFactory(
                            context,
                            GloboIdManager.getGloboIdUser(context)?.globoID ?: "",
                            listOf(
                                AdSize.MEDIUM_RECTANGLE,
                                AdSize.BANNER,
                                AdSize.LARGE_BANNER
                            )
                        )
                    }

                adBannerView.setupAdvertising(
                    adAccountID = adItem.advertisingData.adAccountID,
                    adUnit = adItem.advertisingData.adUnit,
                    adCustomData = adItem.advertisingData.adCustomData,
                    loadBanner = adRequest,
                    onSuccess = {
                        adItem.setSuccess()
                        onSuccess()
                    },
                )

                adItem.adBannerView = adBannerView
            }

            // A reused banner view must be detached from its previous parent first
            if (adItem.adBannerView?.parent != null) {
                (adItem.adBannerView?.parent as ViewGroup).removeView(adItem.adBannerView)
            }

            adItem.adBannerView ?: AdBannerView(context)
        },
        update = {
            if (adItem.adBannerView != it &&
                adItem.adStatus != AdStatus.AdError
            ) {
                // Keeps the item pointing at the view that is actually hosted, so a later
                // composition reuses that one; an item in AdError keeps its stored view.
                adItem.adBannerView = it
            }
        }
    )
}
