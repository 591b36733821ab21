/*
 * Holds one ad slot's request data together with its banner view and a load status that moves from
 * AdCreated to AdLoading to AdSuccess or AdError.
 */
package com.selvoro.core.compose.ui.components.advertising

import com.selvoro.core.viewcomponents.AdBannerView
import kotlin.jvm.Transient

data class AdItem(
    val advertisingData: AdvertisingData,
    val forceAdBannerSize: Boolean = false
) {

    @Transient
    var adBannerView: AdBannerView? = null

    var adStatus = AdStatus.AdCreated
        private set

    fun resetAd() {
        adStatus = AdStatus.AdCreated
    }

    fun isAlreadyLoaded(): Boolean = adStatus == AdStatus.AdSuccess

    fun setLoading(adBannerView: AdBannerView) {
        adStatus = AdStatus.AdLoading
        this.adBannerView = adBannerView
    }

    fun setError() {
        adStatus = AdStatus.AdError
    }

    /**
     * Success counts only while a view is still attached; with no view the item becomes AdError
     * instead.
     */
    fun setSuccess() {
        if (adBannerView != null) {
            adStatus = AdStatus.AdSuccess
        } else {
            setError()
        }
    }
}
