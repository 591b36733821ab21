/*
 * Hosts an Android ad banner view inside Compose through AndroidView, with its bottom corners
 * rounded. The factory either builds a new AdBannerView, marks the item as loading with it and
 * starts its ad setup, or reuses the view stored on the item.
 */
package com.selvoro.confront.presentation.components

import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.selvoro.core.viewcomponents.AdBannerView
import com.google.android.gms.ads.LoadAdError
import com.selvoro.confront.model.AdStatus
import com.selvoro.confront.model.AdvertisingEdgeItem

import java.util.HashMap

@Composable
fun AdBanner(
    adItem: AdvertisingEdgeItem,
    loadBanner: (
        quarterId: String,
        adCustomData: String,
        advertisingData: HashMap<String, String>,
        onFailCallback: (error: LoadAdError) -> Unit,
        onLoadCallback: (bannerView: View) -> Unit
    ) -> Unit
) {
    // Because update is empty, later changes to adItem never reach the view once the factory has
    // returned it.
    AndroidView(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)),
        factory = {
            if (adItem.adStatus == AdStatus.AdCreated || adItem.adBannerView == null) {
                // A fresh view is built while the item is still AdCreated or has no stored view;
                // loadBanner is passed on to setupAdvertising rather than called here.
                AdBannerView(it).also { adBannerView ->
                    adItem.setLoading(adBannerView)
                    adBannerView.setupAdvertising(
                        adItem.advertisingData.adAccountID,
                        adItem.advertisingData.adUnit,
                        adItem.advertisingData.adCustomData,
                        loadBanner,
                        true
                    )
                }
            }
            // A reused banner view must be detached from its old parent before it is attached again
            if (adItem.adBannerView?.parent != null) {
                (adItem.adBannerView?.parent as ViewGroup).removeView(adItem.adBannerView)
            }

            adItem.adBannerView!!
        },
        update = {}
    )
}
