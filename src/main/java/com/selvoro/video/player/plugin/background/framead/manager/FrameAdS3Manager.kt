/*
 * Fetches frame-ad configuration for a video from S3Api and keeps polling it through a
 * PeriodicTimer. requestData cancels any fetch still in flight, then loads the response in a
 * coroutine on the main dispatcher. It passes the time slots, display duration and recurring
 * interval to the AdUpdater only when the response differs from the one stored in currentData. The
 * timer's task calls requestData again, so polling repeats until destroy stops the timer and
 * cancels the job.
 */
package com.selvoro.video.player.plugin.background.framead.manager

import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.log.PlayerLog
import com.selvoro.video.player.plugin.background.framead.FrameAdPlugin
import com.selvoro.video.player.plugin.background.framead.api.S3Api
import com.selvoro.video.player.plugin.background.framead.data.S3Response
import com.selvoro.video.player.threading.DispatcherProvider
import com.selvoro.video.player.time.PeriodicTimer
import com.selvoro.video.player.util.SingleThreadScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Handles requesting data from S3.
 */
internal class FrameAdS3Manager(
    private val timeScheduler: PeriodicTimer =
        SharedDependencyGraph.instance.dependencies.getValue(PeriodicTimer::class).invoke() as PeriodicTimer,
    private val s3Api: S3Api =
        SharedDependencyGraph.instance.dependencies.getValue(S3Api::class).invoke() as S3Api,
    private val dispatcherProvider: DispatcherProvider =
        SharedDependencyGraph.instance.dependencies.getValue(DispatcherProvider::class).invoke() as DispatcherProvider
) {
    /**
     * Last response passed to the AdUpdater. Each new fetch is compared with it, so unchanged data
     * produces no callback. destroy clears it, so the first fetch after that counts as new.
     */
    private var currentData: S3Response? = null
    /**
     * Only one fetch handle is kept, which lets cancelRequest stop the current fetch before
     * another starts.
     */
    private var requestJob: Job? = null

    /**
     * Destroys the manager.
     */
    fun destroy() {
        currentData = null
        timeScheduler.stop()
        cancelRequest()
        PlayerLog.debug(FrameAdPlugin.TAG, "S3 Manager destroyed")
    }

    /**
     * Requests data from S3.
     *
     * @param videoId The video ID.
     * @param adUpdater The ad updater.
     */
    fun requestData(videoId: Int, adUpdater: AdUpdater) {
        // Cancelling first means a poll that fires while a fetch is still running replaces that
        // fetch. Two fetches cannot then reach the updater out of order.
        cancelRequest()
        requestJob = SingleThreadScope.instance.launch(dispatcherProvider.main) {
            try {
                val s3l = s3Api.get(videoId)
                PlayerLog.debug(FrameAdPlugin.TAG, "S3 data loaded: $s3l")

                // This check uses S3Response equality. When the responses are equal, the coroutine
                // returns before schedulePolling, so neither the updater nor the timer's schedule
                // changes.
                if (currentData == s3l) {
                    return@launch
                }

                adUpdater.onSlotsLoaded(
                    s3l.frameAds.adFrequencySettings.adDisplayTimeSlots,
                    s3l.frameAds.adDisplayDuration,
                    s3l.frameAds.adFrequencySettings.recurringAdInterval
                )

                schedulePolling(videoId, s3l.poolingFrequency, adUpdater)
                // The response is stored only after the callback and scheduling succeed. If either
                // throws, currentData keeps the old value and the next fetch is treated as new.
                currentData = s3l
            } catch (t: Throwable) {
                // Rethrown so that cancellation from cancelRequest or destroy ends the coroutine
                // instead of being reported to the updater as an error.
                if (t is CancellationException) throw t
                // A missing object is reported through onNoData, apart from onError, which covers
                // every other failure.
                if (t is S3Api.S3NotFoundException) {
                    adUpdater.onNoData()
                } else {
                    PlayerLog.debug(FrameAdPlugin.TAG, "Error loading S3 data: $t")
                    adUpdater.onError()
                }
            }
        }
    }

    private fun schedulePolling(videoId: Int, poolingInterval: Long, adUpdater: AdUpdater) {
        // The task goes back into requestData, which cancels any fetch still running before it
        // starts the next one.
        timeScheduler.schedule(poolingInterval) {
            requestData(videoId, adUpdater)
        }
        timeScheduler.start()
    }

    private fun cancelRequest() {
        requestJob?.cancel()
    }

    interface AdUpdater {
        fun onSlotsLoaded(
            adDisplayTimeSlots: List<S3Response.FrameAds.AdFrequencySettings.AdDisplayTimeSlot>,
            exhibitionDuration: Long,
            adExhibitionInterval: Long
        )

        fun onNoData()
        fun onError()
    }
}
