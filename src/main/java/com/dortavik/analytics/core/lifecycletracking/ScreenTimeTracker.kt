/*
 * Measures how long a lifecycle owner stays resumed between start and stop, and reports that time
 * to AnalyticsProvider. Lifecycle events drive private steps: start clears the total, each resume
 * records a timestamp, each pause adds the time since that resume, and stop reports the total.
 * Every step also records a view.
 */
package com.dortavik.analytics.core.lifecycletracking

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dortavik.analytics.AnalyticsProvider
import com.dortavik.analytics.core.tracker.tag.AbstractScreenTracker

class ScreenTimeTracker(screenTracker: AbstractScreenTracker) :
    TrackingLifecycleObserver(screenTracker) {
    private var resumedAt: Long = 0
    private var startedAt: Long = 0
    private var accumulatedTime: Long = 0

    private fun pauseTracking() {
        val elapsed = SystemClock.elapsedRealtime()
        // Relies on ON_RESUME having set resumedAt first; for example, resumed at 1000 and paused
        // at 4000 adds 3000 ms.
        accumulatedTime += elapsed - resumedAt
        AnalyticsProvider.trackView(screenTracker)
    }

    private fun resumeTracking() {
        resumedAt = SystemClock.elapsedRealtime()
        AnalyticsProvider.trackView(screenTracker)
    }

    private fun startTracking() {
        startedAt = SystemClock.elapsedRealtime()
        accumulatedTime = 0
        AnalyticsProvider.trackView(screenTracker)
    }

    private fun stopTracking() {
        // A stop with no completed resume-pause span reports nothing, not even a view.
        if (accumulatedTime != 0L) {
            AnalyticsProvider.trackScreenTime(screenTracker, accumulatedTime)
            AnalyticsProvider.trackView(screenTracker)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                startTracking()
            }
            Lifecycle.Event.ON_RESUME -> {
                resumeTracking()
            }
            Lifecycle.Event.ON_PAUSE -> {
                pauseTracking()
            }
            Lifecycle.Event.ON_STOP -> {
                stopTracking()
            }
            else -> {
                // ON_CREATE and ON_DESTROY reach this branch and are only logged.
                Log.e("Exception Lifecycle", "no event to track")
            }
        }
    }
}
