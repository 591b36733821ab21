/*
 * An ad entry among edge items whose load state moves from AdCreated to AdLoading, then to
 * AdSuccess or AdError.
 */
package com.selvoro.confront.model

import com.selvoro.confront.domain.entity.AdvertisingData
import com.selvoro.core.domain.entity.Period
import com.selvoro.core.viewcomponents.AdBannerView

/**
 * The generated equals, hashCode and copy cover only the constructor properties, so adStatus and
 * adBannerView are neither compared nor copied.
 */
data class AdvertisingEdgeItem(
    val advertisingData: AdvertisingData,
    override val period: Period,
    val isBannerOdds: Boolean = false
) : EdgeItem {

    override fun momentInMinutes() = 0

    var adStatus: AdStatus = AdStatus.AdCreated
        private set

    @Transient
    var adBannerView: AdBannerView? = null
        private set

    /**
     * Matches on advertisingData alone and ignores period and isBannerOdds.
     */
    override fun isEqual(other: EdgeItem): Boolean {
        return other is AdvertisingEdgeItem && advertisingData == other.advertisingData
    }

    /**
     * Any two advertising items count as the same item.
     */
    override fun isSame(other: EdgeItem): Boolean {
        return other is AdvertisingEdgeItem
    }

    fun resetAd() {
        adStatus = AdStatus.AdCreated
    }

    fun setError() {
        adStatus = AdStatus.AdError
    }

    fun setLoading(adBannerView: AdBannerView) {
        adStatus = AdStatus.AdLoading
        this.adBannerView = adBannerView
    }

    /**
     * Succeeds only after setLoading has stored a banner view; otherwise it records an error.
     */
    fun setSuccess() {
        if (adBannerView != null) {
            adStatus = AdStatus.AdSuccess
        } else {
            setError()
        }
    }
}
