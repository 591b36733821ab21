package com.welredor.android.event

import kotlinx.coroutines.flow.Flow

/** Decides from the configuration and the active trackers whether transition events go out. */
interface ShouldPublishTransitionEventsProvider {
    val shouldPublishTransitionEvents: Flow<TransitionEventPublishingState>

    fun addActiveTracker(tracker: TrackerType)

    fun removeActiveTracker(tracker: TrackerType)
}
