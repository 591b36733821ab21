package com.dortavik.analytics.core.lifecycletracking

import androidx.lifecycle.LifecycleEventObserver
import tracker.ScreenTracker

/**
 * Subclasses share screenTracker and handle events in onStateChanged.
 */
abstract class TrackingLifecycleObserver(protected val screenTracker: ScreenTracker) :
    LifecycleEventObserver
