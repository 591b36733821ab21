/*
 * Measures how long a screen stays resumed within one start-to-stop cycle and reports the total,
 * in milliseconds from SystemClock.elapsedRealtime, to the tag manager when the screen stops. Each
 * resume-pause pair adds its span, so several pauses within one cycle are summed.
 */
package com.selvoro.googletagmanager.lifecycletracking

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.selvoro.googletagmanager.tag.ScreenNameTag

class ScreenTimeTracker(
    screenNameTag: ScreenNameTag
) : TrackingLifecycleObserver(screenNameTag) {
    private var screenVisibilityTime: Long = 0L
    private var screenVisibleMoment: Long = 0L
    private var createScreenMoment: Long = 0L

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onScreenResume() {
        screenVisibleMoment = SystemClock.elapsedRealtime()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onScreenPause() {
        // Adds the span since the last resume. For example, resuming at 1000 ms and pausing at
        // 4500 ms adds 3500. This relies on ON_RESUME having run earlier in the same cycle.
        screenVisibilityTime += SystemClock.elapsedRealtime() - screenVisibleMoment
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onScreenStart() {
        createScreenMoment = SystemClock.elapsedRealtime()
        // Resets the total so each start-to-stop cycle reports only its own time.
        screenVisibilityTime = 0L
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onScreenStop() {
        // A zero total means no time was added, so nothing is sent.
        if (screenVisibilityTime != 0L) {
            tagManager.trackScreenTime(screenNameTag, screenVisibilityTime)
        }
    }
}
