/*
 * Hosts an advertising banner view inside Compose. The factory either builds and configures a new
 * banner or reuses the view the ad item already holds. Before returning the view, it detaches it
 * from any old parent.
 */
package com.selvoro.confront.presentation.components

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.selvoro.confront.model.AdStatus
import com.selvoro.confront.model.AdvertisingEdgeItem
import com.selvoro.core.viewcomponents.AdBannerView
import ads.AdRequest

@Composable
fun ConfrontAdBanner(adItem: AdvertisingEdgeItem, loadBanner: AdRequest) {
    // The update block is empty, so later changes to adItem or loadBanner never reach a view that
    // already exists; only the factory applies them.
    AndroidView(
        factory = { context ->
            if (adItem.adStatus == AdStatus.AdCreated || adItem.adBannerView == null) {
                // A new banner is built only while the item is still AdCreated or holds no view.
                // Otherwise the stored view is reused and setupAdvertising is not called again.
                // The new view goes to setLoading before it is configured.
                AdBannerView(context).also { adItem.setLoading(it) }.apply {
                    setupAdvertising(
                        adItem.advertisingData.adAccountID, adItem.advertisingData.adUnit,
                        adItem.advertisingData.adCustomData, loadBanner, true
                    )
                }
            }
            // The banner view is reused, so detach it from any previous parent first
            if (adItem.adBannerView?.parent != null) {
                (adItem.adBannerView?.parent as ViewGroup).removeView(adItem.adBannerView)
            }
            adItem.adBannerView!!
        },
        modifier = Modifier
            .fillMaxSize()
            .semantics(mergeDescendants = true) {
                // Combined with merged descendants, this hides the whole banner, inner views
                // included, from accessibility services.
                invisibleToUser()
            }
            .clip(RoundedCornerShape(0.dp, 0.dp, 16.dp, 16.dp)),
        update = { }
    )
}
