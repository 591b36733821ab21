/*
 * Implements the ad tracker by handing work to a scoped tracker built once at construction. It is
 * built from the event names, the client info, the event tracker, the per-view lock and the ad
 * properties merged with the event properties. completion reports progress as a fraction of the
 * duration and then closes the scoped tracker, both under the view's lock.
 */
package com.welredor.android

import adproperties.toProperties
import clientcontext.ClientContextProvider
import io.reactivex.Single

internal class AdTrackerImpl(
    duration: Long,
    viewId: String,
    clientContextProvider: ClientContextProvider,
    adProperties: AdTracker.AdProperties?,
    eventTracker: EventTracker,
    eventProperties: EventProperties?,
    viewEventName: String,
    clickedEventName: String,
    engagementEventName: String,
    completionEventName: String,
    currentTimeFunction: () -> Long,
    scopedTrackerCreator: CreateScopedTracker = defaultScopedTrackerCreator()
) : AdTracker {

    private val viewId: String = viewId
    private val adProperties: AdTracker.AdProperties? = adProperties
    private val clickedEventName: String = clickedEventName
    private val engagementEventName: String = engagementEventName
    private val currentTimeFunction: () -> Long = currentTimeFunction

    private var progressState: AdProgress = AdProgress.Badge.ProgressSnapshot(0L, 0L)

    private val eventProperties = EventProperties.combine(adProperties?.toProperties(), eventProperties)

    /**
     * A negative duration becomes 0, which turns off progress reporting.
     */
    private var duration = duration.coerceAtLeast(0L)

    private val scopedTracker = scopedTrackerCreator.invoke(
        Single.just(true),
        viewEventName,
        engagementEventName,
        completionEventName,
        clientContextProvider.clientInfo,
        eventTracker,
        Single.just(0L),
        viewLock(viewId),
        EventProperties.combine(adProperties?.toProperties(), eventProperties),
        currentTimeFunction
    )

    private fun updateProgress(newProgress: Long) {
        val currentDuration = duration
        // Returning on 0 avoids dividing by zero.
        if (currentDuration == 0L) return

        // Example: duration 30000 and progress 15000 give 0.5; progress 45000 is clamped to 30000
        // and gives 1.0.
        val clampedProgress = newProgress.coerceIn(0L..currentDuration).toFloat()
        val progressCompletion: Float = (clampedProgress / currentDuration)

        if (progressCompletion > 1.0f || progressCompletion < 0.0f) return

        scopedTracker.trackProgress(progressCompletion)
    }

    override fun completion() {
        synchronized(viewLock(viewId)) {
            // Progress is reported before close, so the last value reaches the scoped tracker
            // while it is still open.
            progressState = progressState.update(currentTimeFunction()) { updateProgress(it) }
            scopedTracker.close()
        }
    }
}
