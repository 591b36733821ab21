/*
 * Base for lifecycle observers that report events for the screen tracker given at construction.
 */
package com.dortavik.analytics.core.lifecycletracking

import androidx.lifecycle.LifecycleEventObserver
import com.dortavik.analytics.core.tracker.tag.AbstractScreenTracker

abstract class TrackingLifecycleObserver(protected val screenTracker: AbstractScreenTracker) :
    LifecycleEventObserver
