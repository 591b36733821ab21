/*
 * Measures how long a lifecycle owner stays resumed between a start and the following stop, and
 * reports that total to the tag manager on stop.
 */
package com.selvoro.core.googletagmanager.lifecycletracking

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.selvoro.googletagmanager.tag.ScreenNameTag

class ScreenTimeTracker(screenNameTag: ScreenNameTag) :
    TrackingLifecycleObserver(screenNameTag) {

    private var createScreenMoment: Long = 0
    private var screenVisibleMoment: Long = 0
    private var screenVisibilityTime: Long = 0

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onScreenStart() {
        createScreenMoment = SystemClock.elapsedRealtime()
        screenVisibilityTime = 0
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onScreenPause() {
        // Adds the stretch since the last ON_RESUME; resume at 1000 ms and pause at 4000 ms adds
        // 3000, and a later 500 ms stretch makes 3500.
        screenVisibilityTime += SystemClock.elapsedRealtime() - screenVisibleMoment
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onScreenResume() {
        screenVisibleMoment = SystemClock.elapsedRealtime()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onScreenStop() {
        // The total is not cleared here; only the next ON_START resets it.
        if (screenVisibilityTime != 0L) { // meaning that ON_PAUSE was triggered
            tagManager.trackScreenTime(screenNameTag, screenVisibilityTime)
        }
    }

}
