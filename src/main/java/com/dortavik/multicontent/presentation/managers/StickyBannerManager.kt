package com.dortavik.multicontent.presentation.managers

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import com.google.android.gms.ads.LoadAdError
import ads.AdRequest
import com.dortavik.multicontent.domain.StickyBannerData
import com.dortavik.multicontent.extension.toDp

/**
 * Pins or unpins one sticky banner from scroll position and ad height, and unpins it after a timer
 * once the user scrolls past the ad.
 */
internal class StickyBannerManager(
    private val stickyBannerData: StickyBannerData,
    private val loadBanner: AdRequest,
    private val durationOnScroll: Int,
    private val onLoadAd: (View) -> Unit,
    private val onReset: () -> Unit,
    private val unPinAction: () -> Unit,
    private val canPinAction: () -> Unit
) {
    private var adView: View? = null
    private var isPinned = false
    private var canUnpin = false
    private var timer: CountDownTimer? = null
    private var alreadyUnpinned = false
    private var viewYPosition = 0
    private var adHeight = 0

    init {
        // With no ad and zero height, this only cancels any timer; pinning waits for a loaded ad.
        setupScrollListener(0)
    }

    fun reloadAd() {
        resetTimer()
        loadAd()
    }

    fun setupScrollListener(scrollY: Int) {
        // Check if the user should be able to unpin the sticky ad by the scroll
        canUnpin = canUnpin(scrollY)
        // Get the ad top limit position to pin or unpin the ad
        viewYPosition = scrollY
        // Check if need to pin or unpin the ad
        pinOrUnpinAd()
    }

    /**
     * Unpinning is allowed only once the scroll passes the ad's height; with height 0, any
     * positive scroll allows it.
     */
    private fun canUnpin(scrollY: Int) = scrollY > adHeight

    // Timer helper functions
    private fun startTimer() {
        // Keeps a single countdown, so repeated scroll events do not restart the delay.
        if (timer == null) {
            // Seconds to milliseconds, e.g. 5 gives 5000 ms.
            val timeToUnpin = durationOnScroll * 1000
            // Unpins the ad once the scroll duration has elapsed
            timer = object : CountDownTimer(timeToUnpin.toLong(), COUNTDOWN_INTERVAL) {
                override fun onTick(millisUntilFinished: Long) = Unit

                override fun onFinish() {
                    unpin()
                    // Clears the finished timer so a later scroll can start a new one.
                    resetTimer()
                }
            }
                .start()
        }
    }

    private fun resetTimer() {
        timer?.cancel()
        timer = null
    }

    // Banner creation helpers functions
    private fun addAdListener() {
        adView?.let { ad ->
            ad.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
                retrieveAdMeasuredHeight(view)
            }
        }
    }

    private fun retrieveAdMeasuredHeight(adView: View) {
        val adMeasuredHeight = adView.measuredHeight.toDp()

        // Layout changes often keep the same height, so nothing is recomputed then.
        if (adMeasuredHeight == adHeight) return

        // A measured height outside 50..100 dp sets adHeight to 0.
        adHeight = if (adMeasuredHeight in MIN_AD_HEIGHT..MAX_AD_HEIGHT) {
            adHeight = adMeasuredHeight
            calculateAdHeightWithMargins().toInt()
        } else {
            0
        }
    }

    private fun calculateAdHeightWithMargins() =
        adHeight.takeIf { it > 0 }?.plus(VERTICAL_MARGIN * 2) ?: 0f

    // Fetch banner functions
    fun loadAd() {
        // Clears the old view and pin state before the request, so its callbacks start from a
        // clean state.
        resetAdView()
        loadBanner(
            stickyBannerData.adAccountId,
            stickyBannerData.adUnit,
            stickyBannerData.customTargeting,
            onAdLoadError(),
            onAdLoadSuccess(),
        )
    }

    private fun resetAdView() {
        // Must run before isPinned is cleared, since unpin only notifies when still pinned.
        unpin()
        adView = null
        adHeight = 0
        isPinned = false
        alreadyUnpinned = false
        onReset()
        // Re-evaluates with no ad, which cancels any pending unpin timer.
        setupScrollListener(0)
    }

    private fun onAdLoadError(): (LoadAdError) -> Unit = {
        Log.e(TAG, "Failed to load Sticky Banner ad.")
        adView = null
        adHeight = 0
    }

    private fun onAdLoadSuccess(): (View) -> Unit = { view ->
        adView = view
        // Track the ad height whenever its layout changes
        addAdListener()
        // Check if load the ad or not
        adView?.let {
            onLoadAd(it)
            // A freshly loaded ad may pin right away at the current scroll position.
            pinOrUnpinAd()
        }
    }

    // Check if need to pin, unpin or remove the ad from the view based on the position and ad load
    private fun pinOrUnpinAd() {
        // Pin and unpin are exclusive through isPinned; neither applies without a loaded ad.
        val shouldPin = !isPinned && canPin() && adView != null
        val shouldUnpin = isPinned && canUnpin && adView != null

        when {
            // If the ad is not pined, it should be pined and the ad was loaded
            shouldPin -> pin()
            // In the case that the ad is pinned and should be unpinned after the user scrolled an amount of pixels
            shouldUnpin -> startTimer()
            // In any other case, it should cancel the unpin timer in case the timer was already started
            else -> resetTimer()
        }
    }

    /**
     * After the first pin, the ad pins again only while scroll is at most twice adHeight, e.g. 184
     * for 92.
     */
    private fun canPin() = !alreadyUnpinned || viewYPosition <= adHeight.times(2)

    private fun pin() {
        if (!isPinned) {
            isPinned = true
            // Set when pinning, so canPin's scroll limit applies from the first pin on.
            alreadyUnpinned = true
            canPinAction()
        }
    }

    private fun unpin() {
        if (isPinned) {
            isPinned = false
            unPinAction()
        }
    }

    fun destroy() {
        adView = null
        // Cancels the countdown so onFinish cannot unpin after teardown.
        resetTimer()
    }

    companion object {
        private const val TAG = "StickyBannerManager"
        private const val COUNTDOWN_INTERVAL = 1000L
        private const val VERTICAL_MARGIN = 16.0f
        private const val MIN_AD_HEIGHT = 50
        private const val MAX_AD_HEIGHT = 100
    }
}
