/*
 * Polls a list of ad time slots on a periodic timer and, when the listener's current time falls
 * inside one, either reports why a frame ad is skipped or loads one in a coroutine. A load runs a
 * fixed chain: ad request, click-through URL, a short URL and QR code on Android TV only, the
 * image bitmap, then the impression pixel. It then hands the image and QR bitmaps to the listener
 * and starts a countdown that ends in the listener's close callback. Each step emits paired
 * playback events through the core's active playback, and failures other than cancellation become
 * error events instead of escaping. startAdManager must run first, because it sets the listener,
 * core, slots and close timer that every later step reads; destroy stops polling and cancels any
 * pending load.
 */
package com.selvoro.video.player.plugin.background.framead.manager

import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.os.bundleOf
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.extensions.skipFrameAd
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.plugin.background.framead.FrameAdPlugin
import com.selvoro.video.player.plugin.background.framead.data.AdParams
import com.selvoro.video.player.plugin.background.framead.data.FrameAd
import com.selvoro.video.player.plugin.background.framead.data.FrameAdException
import com.selvoro.video.player.plugin.background.framead.data.FrameAdType
import com.selvoro.video.player.plugin.background.framead.data.GAMResponse
import com.selvoro.video.player.plugin.background.framead.data.S3Response.FrameAds.AdFrequencySettings.AdDisplayTimeSlot
import com.selvoro.video.player.plugin.background.framead.repository.FrameAdRepository
import com.selvoro.video.player.threading.DispatcherProvider
import com.selvoro.video.player.time.PeriodicTimer
import com.selvoro.video.player.util.isAndroidTv
import com.selvoro.video.player.util.SingleThreadScope
import io.meltaria.player.base.FrameAdEvent.CLICK_URL_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.DID_GAM_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.DID_IMAGE_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.DID_PIXEL_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.DID_QR_CODE_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.DID_URL_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.SKIP_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.WILL_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.WILL_GAM_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.WILL_IMAGE_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.WILL_PIXEL_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.WILL_QR_CODE_FRAME_AD
import io.meltaria.player.base.FrameAdEvent.WILL_URL_FRAME_AD
import io.meltaria.player.components.Core
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each dependency defaults to the shared graph's factory for its class, cast to the expected type,
 * so callers can pass their own instances instead.
 */
class FrameAdManager(
    private val timeScheduler: PeriodicTimer =
        SharedDependencyGraph.dependencies.getValue(PeriodicTimer::class).invoke() as PeriodicTimer,
    private val frameAdRepository: FrameAdRepository =
        SharedDependencyGraph.dependencies.getValue(FrameAdRepository::class).invoke() as FrameAdRepository,
    private val dispatcherProvider: DispatcherProvider =
        SharedDependencyGraph.dependencies.getValue(DispatcherProvider::class).invoke() as DispatcherProvider
) {
    companion object

    /**
     * All of these stay null or empty until startAdManager sets them; before that, runAdExhibition
     * returns early and no events are emitted.
     */
    private var listener: FrameAdListener? = null
    private var closeTimer: FrameAdCloseTimer? = null
    private var adDisplayTimeSlots: List<AdDisplayTimeSlot> = emptyList()
    private var core: Core? = null
    /**
     * The single load in flight; starting a new load cancels the previous one first.
     */
    private var loadJob: Job? = null

    /**
     * Runs on every scheduler tick and uses the listener's clock rather than the system clock as
     * "now".
     */
    private fun runAdExhibition() {
        PlayerLog.debug(FrameAdPlugin.TAG, "Starting ad exhibition")

        val listener = listener ?: return
        val currentTimeInMillis = listener.currentTimeMillis

        // Example: a slot from "08:00:00" to "09:30:00" with no date, checked at 08:15 GMT,
        // resolves to today's 08:00 and 09:30 and matches, since both bounds are inclusive. A
        // start that fails to parse becomes 0 and always passes, while an end that fails makes the
        // slot never match.
        val adTimeSlot = adDisplayTimeSlots.firstOrNull { item ->
            val start = parseTimeSlotMillis(item.start, item.date, currentTimeInMillis)
            val end = parseTimeSlotMillis(item.end, item.date, currentTimeInMillis)

            start <= currentTimeInMillis && currentTimeInMillis <= end
        }

        if (adTimeSlot != null) {
            PlayerLog.debug(
                FrameAdPlugin.TAG,
                "Ad time slot found: ${adTimeSlot.start} - ${adTimeSlot.end}"
            )

            val isTv = isAndroidTv()
            // The product option is checked first and is the only reason that can skip on TV;
            // background, PiP and non-embedded are checked only off TV, in that order.
            val frameAdSkippedReason: FrameAdType? = when {
                core?.options?.skipFrameAd == true -> FrameAdType.PRODUCT
                !isTv && listener.isInBackground -> FrameAdType.BACKGROUND
                !isTv && listener.isPip -> FrameAdType.PIP
                !isTv && !listener.isEmbedded -> FrameAdType.EMBEDDED
                else -> null
            }

            if (frameAdSkippedReason != null) {
                skipFrameAd(frameAdSkippedReason)
            } else {
                loadFrameAd(listener, adTimeSlot.provider.orEmpty())
            }
        } else {
            PlayerLog.debug(FrameAdPlugin.TAG, "No suitable ad time slot found")
        }
    }

    private fun startCloseCounter() {
        closeTimer?.start()
        PlayerLog.debug(FrameAdPlugin.TAG, "Start counter for frame ad close")
    }

    /**
     * Polling keeps running, so a later tick inside a slot can load a new ad.
     */
    fun cancelAdDisplay() {
        closeTimer?.cancel()
        cancelLoading()
    }

    fun startAdManager(
        adDisplayTimeSlots: List<AdDisplayTimeSlot>,
        pollingInterval: Long,
        adExhibitionDuration: Long,
        core: Core,
        listener: FrameAdListener
    ) {
        this.listener = listener
        this.core = core
        this.adDisplayTimeSlots = adDisplayTimeSlots

        // Counts down adExhibitionDuration milliseconds, ticking once per second.
        closeTimer = FrameAdCloseTimer(
            millisInFuture = adExhibitionDuration,
            listener = listener
        )

        timeScheduler.schedule(pollingInterval) {
            runAdExhibition()
        }
        timeScheduler.start()
    }

    fun destroy() {
        timeScheduler.stop()
        closeTimer?.cancel()
        cancelLoading()
        PlayerLog.debug(FrameAdPlugin.TAG, "Frame AD Manager destroyed")
    }

    private fun cancelLoading() = loadJob?.cancel()

    private fun loadFrameAd(listener: FrameAdListener, provider: String) {
        // Cancelling first keeps a stale load from calling onFrameAdLoaded or starting the close
        // timer after a newer one.
        cancelLoading()
        loadJob = SingleThreadScope.launch(dispatcherProvider.main) {
            try {
                triggerPlaybackEvent(WILL_FRAME_AD.value)
                PlayerLog.debug(FrameAdPlugin.TAG, "Starting frame ad")

                val adData = getGamAd(listener, provider)

                PlayerLog.debug(FrameAdPlugin.TAG, "AD data loaded: $adData")

                // The click URL and destination are joined with nothing between them.
                val clickThroughUrl = "${adData.clickUrl}${adData.destUrl}"
                triggerPlaybackEvent(CLICK_URL_FRAME_AD.value, bundleOf("url" to clickThroughUrl))

                // Off TV this is an empty string, and getQrCode ignores it there. If shortening
                // fails, it is the full click-through URL.
                val shortUrl = getAdShortUrl(clickThroughUrl)
                PlayerLog.debug(FrameAdPlugin.TAG, "Short url loaded: $shortUrl")

                val imageBitmap = getAdBitmap(adData.image)
                PlayerLog.debug(FrameAdPlugin.TAG, "AD image loaded")

                // Null off TV or when QR generation fails, so the FrameAd below may carry only the
                // image.
                val qrCodeBitmap = getQrCode(shortUrl)
                PlayerLog.debug(FrameAdPlugin.TAG, "QRCode loaded")

                recordImpression(adData.pixel)
                PlayerLog.debug(FrameAdPlugin.TAG, "Record impression")

                listener.onFrameAdLoaded(FrameAd(imageBitmap, qrCodeBitmap))
                // The close countdown starts only after the listener has received the ad.
                startCloseCounter()

                PlayerLog.debug(FrameAdPlugin.TAG, "Frame Ad successfully loaded")
            } catch (error: Throwable) {
                // Rethrowing lets cancellation from cancelLoading end the coroutine without being
                // reported as an ad error.
                if (error is CancellationException) throw error
                handleError(error)
            }
        }
    }

    /**
     * A shortening failure emits an error event but returns the long URL, so the load continues.
     */
    private suspend fun getAdShortUrl(clickThroughUrl: String): String {
        return if (isAndroidTv()) {
            triggerPlaybackEvent(WILL_URL_FRAME_AD.value)
            try {
                frameAdRepository.shortenUrl(clickThroughUrl).also {
                    triggerPlaybackEvent(DID_URL_FRAME_AD.value)
                }
            } catch (error: Exception) {
                handleError(error)
                clickThroughUrl
            }
        } else {
            ""
        }
    }

    /**
     * Failures here are not caught locally and reach loadFrameAd's catch, which stops the whole
     * load.
     */
    private suspend fun getGamAd(listener: FrameAdListener, provider: String): GAMResponse {
        val rawUrlData = listener.getAdProviderData(provider)
        val adManagerUrl = frameAdRepository.buildAdUrl(rawUrlData)
        triggerPlaybackEvent(WILL_GAM_FRAME_AD.value, bundleOf("adManagerUrl" to adManagerUrl))

        val adData = frameAdRepository.fetchAd(adManagerUrl)
        triggerPlaybackEvent(DID_GAM_FRAME_AD.value)

        return adData
    }

    /**
     * An image failure also stops the load before the listener is called.
     */
    private suspend fun getAdBitmap(image: String): Bitmap {
        triggerPlaybackEvent(WILL_IMAGE_FRAME_AD.value)
        return frameAdRepository.loadBitmap(image).also {
            triggerPlaybackEvent(DID_IMAGE_FRAME_AD.value)
        }
    }

    private suspend fun getQrCode(shortUrl: String) =
        if (isAndroidTv()) {
            triggerPlaybackEvent(WILL_QR_CODE_FRAME_AD.value)
            try {
                frameAdRepository.generateQrCode(shortUrl).also {
                    triggerPlaybackEvent(DID_QR_CODE_FRAME_AD.value)
                }
            } catch (error: Exception) {
                handleError(error)
                null
            }
        } else {
            null
        }

    /**
     * Both pixel events fire even when no pixel is given. A sendPixel failure stops the load
     * before onFrameAdLoaded.
     */
    private suspend fun recordImpression(pixel: String?) {
        triggerPlaybackEvent(WILL_PIXEL_FRAME_AD.value)
        pixel?.let { frameAdRepository.sendPixel(it) }
        triggerPlaybackEvent(DID_PIXEL_FRAME_AD.value)
    }

    private fun skipFrameAd(reason: FrameAdType) {
        PlayerLog.debug(FrameAdPlugin.TAG, "Frame AD skipped: $reason")
        triggerPlaybackEvent(SKIP_FRAME_AD.value, bundleOf("reason" to reason.value))
    }

    /**
     * Events are silently dropped when there is no core or no active playback.
     */
    private fun triggerPlaybackEvent(eventName: String, bundle: Bundle? = null) {
        core?.activePlayback?.trigger(eventName, bundle)
    }

    private fun handleError(error: Throwable) {
        PlayerLog.debug(FrameAdPlugin.TAG, "Error frame ad: $error")

        // Errors that are not a FrameAdException are wrapped in the generic FrameAdError, carrying
        // their message or an empty string.
        val frameAdError = error as? FrameAdException
            ?: FrameAdException.FrameAdError(error.message.orEmpty())

        triggerPlaybackEvent(frameAdError.eventError.value, bundleOf("message" to frameAdError.message))
    }

    /**
     * Starts from the given time in GMT, optionally replaces the date with a day/month/year
     * string, then sets hour, minute and second from "HH:mm:ss". Milliseconds keep the current
     * time's value. Example: "14:05:30" with no date gives today at 14:05:30 GMT.
     */
    private fun parseTimeSlotMillis(timeString: String, dateString: String?, currentTimeInMillis: Long): Long {
        return try {
            val calendar = Calendar.getInstance().apply {
                timeZone = TimeZone.getTimeZone("GMT")
                timeInMillis = currentTimeInMillis

                // Calendar months are zero-based, hence the minus one. A date with fewer than
                // three numeric parts throws and yields 0.
                dateString?.split("/")?.map { it.toInt() }?.let { date ->
                    set(Calendar.DAY_OF_MONTH, date[0])
                    set(Calendar.MONTH, date[1] - 1)
                    set(Calendar.YEAR, date[2])
                }

                // Exactly the first three parts are used, so "14:05" throws and the whole result
                // becomes 0.
                val times = timeString.split(":").map { it.toInt() }

                set(Calendar.HOUR_OF_DAY, times[0])
                set(Calendar.MINUTE, times[1])
                set(Calendar.SECOND, times[2])
            }
            calendar.timeInMillis
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Calls onAdClosed when the countdown ends. The per-second ticks only log the remaining
     * milliseconds.
     */
    private class FrameAdCloseTimer(millisInFuture: Long, private val listener: FrameAdListener) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            PlayerLog.debug(FrameAdPlugin.TAG, "AD closed")
            listener.onAdClosed()
        }

        override fun onTick(millisUntilFinished: Long) {
            PlayerLog.debug(FrameAdPlugin.TAG, "Counter: $millisUntilFinished")
        }
    }

    /**
     * Supplies the clock and player state that runAdExhibition checks, plus the provider
     * parameters for the ad request and the callbacks for a loaded or closed ad.
     */
    interface FrameAdListener {
        val currentTimeMillis: Long
        val isInBackground: Boolean
        val isPip: Boolean
        val isEmbedded: Boolean
        fun onAdClosed()
        fun getAdProviderData(adProvider: String): AdParams
        fun onFrameAdLoaded(frameAd: FrameAd)
    }
}
