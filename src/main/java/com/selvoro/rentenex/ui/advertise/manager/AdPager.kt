/*
 * Records which videos have been shown and, when enabled and not stopped, adds ad items aimed at
 * the indexes just before and after the current one. Callers set the video ids and current index,
 * then report each shown video, and the callback fires once for each ad added.
 */
package com.selvoro.rentenex.ui.advertise.manager

import ads.AdItem2

class AdPager : AdvertiseManagerAccess {

    private var adUnit = ""
    private val ads = mutableListOf<AdItem2>()

    private var videoIds: List<Int> = emptyList()
    private var currentIndex = 0

    private val shownIds = mutableListOf<Int>()

    private var interval = 0
    private var numberOfInsertions = 1
    private var enabled = false
    private var stopped = false

    override fun setAdAccount(adAccount: String) {
        // The prefix is only applied when a unit is already set, so setAdUnit must come first, and
        // a second call prefixes the already prefixed value.
        if (adUnit.isNotEmpty() && adAccount.isNotEmpty()) {
            this.adUnit = "/${adAccount}/${adUnit}"
        }
    }

    override fun setAdUnit(adUnit: String) {
        this.adUnit = adUnit
    }

    override fun getAds(): List<AdItem2> {
        return ads
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun stop() {
        stopped = true
    }

    override fun setVideoIds(idsList: List<Int>) {
        this.videoIds = idsList
    }

    fun setCurrentIndex(position: Int) {
        this.currentIndex = position
    }

    fun onVideoShown(videoId: Int, callback: () -> Unit) {
        if (!shownIds.contains(videoId)) {
            shownIds.add(videoId)
        }

        insertAdsAround(callback)
    }

    private fun insertAd(curIdx: Int, callback: () -> Unit) {
        if (canInsertAd()) {
            ads.add(AdItem2(0, adUnit, curIdx))
            numberOfInsertions += 1
            callback.invoke()
        }
    }

    /**
     * Clamps to the last index, so on the final video the next check looks at the current video
     * itself.
     */
    private fun nextIndex() = if (currentIndex < videoIds.size - 1) currentIndex + 1 else videoIds.size - 1

    /**
     * Example: with interval 5 and 2 insertions, the threshold is 2*5-2 = 8 shown videos.
     */
    private fun threshold() = numberOfInsertions * interval - numberOfInsertions

    private fun insertAdsAround(callback: () -> Unit) {
        if (isPreviousUnshown()) {
            insertAd(currentIndex - 1, callback)
        }
        if (isNextUnshown()) {
            insertAd(currentIndex + 1, callback)
        }
    }

    private fun isNextUnshown() = !shownIds.contains(videoIds[nextIndex()])

    private fun isPreviousUnshown(): Boolean {
        val prevIdx = currentIndex - numberOfInsertions

        // Index 0 and anything before it are never targeted.
        if (prevIdx <= 0) return false

        return !shownIds.contains(videoIds[prevIdx])
    }

    private fun canInsertAd() = shownIds.size >= threshold() && interval != 0 && !stopped && isEnabled()
}
