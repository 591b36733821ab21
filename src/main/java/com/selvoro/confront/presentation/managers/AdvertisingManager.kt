/*
 * Each loadAd call first clears the held view and fires onReset, then gives the loader the
 * configured IDs plus failure and success callbacks. On success the view is stored and passed to
 * onLoadAd. On failure it logs, resets again, then calls onError.
 */
package com.selvoro.confront.presentation.managers

import android.view.View
import com.selvoro.confront.domain.entity.AdvertisingData
import gg.AdvertisingLoader
import timber.log.Timber

class AdvertisingManager(
    private val advertisingData: AdvertisingData,
    private val onLoadAd: (View) -> Unit,
    private val onReset: () -> Unit,
    private val onError: () -> Unit = {},
    private val loadAdvertising: AdvertisingLoader
) {

    // Last successfully loaded view; null before any success and after every reset.
    private var adView: View? = null

    private fun onAdLoadError() {
        Timber.tag("ContentValues").e("Failed to load Advertising")
        resetAdView()
        onError()
    }

    private fun onAdLoadSuccess(): (View) -> Unit {
        return {
            adView = it
            adView?.let {
                onLoadAd(it)
            }
        }
    }

    private fun resetAdView() {
        adView = null
        onReset()
    }

    fun loadAd() {
        resetAdView()

        loadAdvertising(
            advertisingData.adAccountID,
            advertisingData.adUnit,
            advertisingData.adCustomData,
            { onAdLoadError() },
            onAdLoadSuccess()
        )
    }
}
