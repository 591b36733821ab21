/*
 * Shows banner ads inside list rows and drives their loading through a status carried on each
 * MultiContentAd item. MultiContentAdViewHolder.onAdBound starts a request for an item in
 * AdCreated status and reports the result as a copied item with AdError or AdSuccess. bind takes
 * the view carried by AdSuccess and places it in the row's container. Status changes leave here
 * only through onAdUpdatedListener, so a new status reaches bind only through whatever the
 * listener does with it.
 */
package com.dortavik.multicontent.presentation.binders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import ads.AdRequest2
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.draftadapter.GenericBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.dortavik.multicontent.R
import com.dortavik.multicontent.domain.MultiContentAd

class MultiContentAdBinder(
    private val loadBanner: AdRequest2,
    private val onAdUpdatedListener: (MultiContentAd) -> Unit,
    private val adsLifecycleOwner: LifecycleOwner
) : GenericBinder {
    override fun createGenericHolder(parent: ViewGroup): GenericHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_multi_content_ad, parent, false)
        return MultiContentAdViewHolder(
            view,
            loadBanner,
            onAdUpdatedListener,
            adsLifecycleOwner
        )
    }

    override fun bind(item: GenericItem, holder: GenericHolder) {
        val multiContentAd = item as MultiContentAd
        val adsViewHolder = holder as MultiContentAdViewHolder
        // Any other status empties the container and leaves the holder's view as a fresh one.
        if (multiContentAd.adStatus is MultiContentAd.AdStatus.AdSuccess) {
            adsViewHolder.rootView.isVisible = true
            // Replaces the layout params so the ad row fills the width and wraps its height,
            // whatever params came from inflation.
            adsViewHolder.rootView.layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            adsViewHolder.container.removeAllViews()
            // An Android view can have only one parent, and adding a view that already has one
            // throws; if the ad view still sits in another row's container, that container is
            // emptied first.
            multiContentAd.adStatus.adView.parent?.let {
                (it as ViewGroup).removeAllViews()
            }
            adsViewHolder.container.addView(multiContentAd.adStatus.adView)
        } else {
            adsViewHolder.container.removeAllViews()
        }
    }

    class MultiContentAdViewHolder(
        override val rootView: View,
        private val loadBanner: AdRequest2,
        private val onAdUpdatedListener: (MultiContentAd) -> Unit,
        private val adsLifecycleOwner: LifecycleOwner
    ) : GenericHolder {
        // Ensures the banner is requested only once per bound ad
        private var called = false
        /**
         * The ad last requested, compared with equals against the next ad, so a changed item
         * starts a new request even while called is true.
         */
        private var requestedAd: MultiContentAd? = null
        val container: FrameLayout = rootView.findViewById(R.id.item_multi_content_ad_container)
        fun onAdBound(
            ad: MultiContentAd,
            context: Context
        ) {
            // Only AdCreated items start a request; every other status returns here.
            if (ad.adStatus != MultiContentAd.AdStatus.AdCreated) return
            // Inflated on every call that gets past the status check; it becomes the view carried
            // by AdSuccess, and the banner is added inside it.
            val adRootView: View =
                LayoutInflater.from(context).inflate(R.layout.item_multi_content_ad_container, null, false)
            // Example: the first call with ad A requests it; a second call with an equal A skips;
            // a call with B, or with A after ON_DESTROY has cleared called, requests again.
            if (!called || requestedAd != ad) {
                called = true
                requestedAd = ad
                loadBanner.invoke(
                    ad.adAccountId,
                    ad.adUnit,
                    ad.customTargeting,
                    {
                        // On failure the listener gets a copy with AdError, and no view is
                        // attached.
                        onAdUpdatedListener.invoke(ad.copy(adStatus = MultiContentAd.AdStatus.AdError))
                    },
                    { adView ->
                        onAdUpdatedListener.invoke(ad.copy(adStatus = MultiContentAd.AdStatus.AdSuccess(adRootView)))
                        // The listener has already been given adRootView as the success view
                        // before the banner is added into its inner FrameLayout.
                        val bannerContainer = adRootView.findViewById<FrameLayout>(
                            R.id.item_multi_content_ad_container_root
                        )
                        bannerContainer.addView(adView)
                    }
                )
                // Registered with each request. On ON_DESTROY the ad is reported back as
                // AdCreated, so it can be requested again.
                adsLifecycleOwner.lifecycle.addObserver(
                    object : LifecycleEventObserver {
                        fun onDestroy() {
                            // Clearing called lets the next onAdBound for the same item request it
                            // again; requestedAd is left unchanged.
                            called = false
                            onAdUpdatedListener.invoke(ad.copy(adStatus = MultiContentAd.AdStatus.AdCreated))
                        }

                        override fun onStateChanged(
                            source: LifecycleOwner,
                            event: Lifecycle.Event
                        ) {
                            // Only ON_DESTROY is handled; all other lifecycle events are ignored.
                            when (event) {
                                Lifecycle.Event.ON_DESTROY -> {
                                    onDestroy()
                                }
                                else -> Unit
                            }
                        }
                    }
                )
            }
        }
    }
}
