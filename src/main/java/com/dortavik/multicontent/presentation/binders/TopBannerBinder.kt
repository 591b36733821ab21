/*
 * Shows a top banner ad row whose content follows the TopBanner item's ad status.
 * TopBannerViewHolder.onAdBound starts a load for an item still in AdCreated and reports each
 * outcome through onAdUpdatedListener as a copy of the item with a new status. The caller is left
 * to feed that copy back into the list. bind then puts the loaded ad's view into the row for
 * AdSuccess and empties the row for any other status. When adsLifecycleOwner is destroyed, the
 * item is reported back as AdCreated.
 */
package com.dortavik.multicontent.presentation.binders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selvoro.draftjssdk.datatypeslocal.GenericItem
import com.selvoro.draftjssdk.draftadapter.GenericBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.dortavik.multicontent.R
import com.dortavik.multicontent.domain.TopBanner
import ads.AdRequest2

class TopBannerBinder(
    private val loadBanner: AdRequest2,
    private val onAdUpdatedListener: (TopBanner) -> Unit,
    private val adsLifecycleOwner: LifecycleOwner,
) : GenericBinder {

    override fun createGenericHolder(parent: ViewGroup): GenericHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_top_banner, parent, false)

        return TopBannerViewHolder(
            view,
            loadBanner,
            onAdUpdatedListener,
            adsLifecycleOwner
        )
    }

    /**
     * bind never starts a load itself; it only draws the status the item already carries.
     */
    override fun bind(item: GenericItem, holder: GenericHolder) {
        val topBanner = item as TopBanner
        val viewHolder = holder as TopBannerViewHolder
        with(viewHolder) {
            // Only a loaded ad makes the row visible and wraps its height. Other statuses clear
            // its container.
            if (topBanner.adStatus is TopBanner.AdStatus.AdSuccess) {
                rootView.visibility = View.VISIBLE
                rootView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                container.removeAllViews()
                val adView = topBanner.adStatus.adView

                // Detach the ad view from its previous parent before adding it here
                val adViewParent = topBanner.adStatus.adView.parent
                // addView throws IllegalStateException for a view that still has a parent, so the
                // old parent is emptied before the view is added here.
                adViewParent?.let { (it as ViewGroup).removeAllViews() }

                container.addView(adView)
            } else {
                // Any other status only empties the container; visibility and layout params stay
                // as an earlier bind left them.
                container.removeAllViews()
            }
        }
    }

    class TopBannerViewHolder(
        override val rootView: View,
        private val loadBanner: AdRequest2,

        private val onAdUpdatedListener: (TopBanner) -> Unit,
        private val adsLifecycleOwner: LifecycleOwner,
    ) : GenericHolder {
        val container = rootView.findViewById<FrameLayout>(R.id.item_top_banner_container)

        /**
         * This makes each holder start at most one load and register at most one lifecycle
         * observer per banner item.
         */
        private var isCalled: Boolean = false

        private var calledFor: TopBanner? = null

        /**
         * Returns early for any status other than AdCreated, so an item that already reached
         * AdSuccess or AdError is not requested again.
         */
        fun onAdBound(ad: TopBanner, context: Context) {
            if (ad.adStatus != TopBanner.AdStatus.AdCreated) {
                return
            }

            // This wrapper is inflated with no parent on every call that passes the status check,
            // even when the guard below skips the load. It becomes the view carried by AdSuccess,
            // and the loaded ad is added into its root frame.
            val adView = LayoutInflater.from(context).inflate(
                R.layout.item_top_banner_container,
                null,
                false
            )

            // Data-class equality decides this check. A different banner, or the same banner with
            // any field changed, starts a new load in this holder; an equal item does not.
            if (!isCalled || ad != calledFor) {
                isCalled = true
                calledFor = ad

                loadBanner.invoke(
                    adAccountId = ad.adAccountId,
                    adUnit = ad.adUnit,
                    customTarget = ad.customTargeting,
                    onAdFailed = {
                        onAdUpdatedListener.invoke(ad.copy(adStatus = TopBanner.AdStatus.AdError))
                    },
                    onAdLoaded = { mAdView ->
                        onAdUpdatedListener.invoke(
                            ad.copy(
                                adStatus = TopBanner.AdStatus.AdSuccess(adView)
                            )
                        )
                        adView.findViewById<FrameLayout>(
                            R.id.item_top_banner_container_root
                        ).addView(mAdView)
                    }
                )
                // The observer captures this ad. On ON_DESTROY it reports a copy back in
                // AdCreated, the status the load started from.
                adsLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(
                        owner: LifecycleOwner,
                        event: Lifecycle.Event
                    ) {
                        when (event) {
                            Lifecycle.Event.ON_DESTROY -> onDestroy()
                            else -> Unit
                        }
                    }

                    private fun onDestroy() {
                        onAdUpdatedListener.invoke(ad.copy(adStatus = TopBanner.AdStatus.AdCreated))
                    }
                })
            }
        }
    }
}
