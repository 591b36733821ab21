/*
 * Works out whether transition events should be published, from a config flag and the list of
 * active trackers. Calls to add or remove a tracker update a state flow, which is combined with
 * the config stream into one shared state.
 */
package com.welredor.android.event

import com.welredor.android.config.ConfigProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * The combined flow starts on its first subscriber, then keeps running in the given scope and
 * replays the latest state to later subscribers.
 */
internal class ShouldPublishTransitionEventsProviderImpl(
    configProvider: ConfigProvider,
    private val coroutineScope: CoroutineScope
) : ShouldPublishTransitionEventsProvider {

    /**
     * Adding the same tracker twice keeps two entries, and removal drops only one, so PAGE stays
     * active until every add has been matched by a remove.
     */
    private val activeTrackers =
        MutableStateFlow<List<TrackerType>>(emptyList())

    // Transition events are only disabled when the config flag is set and a page tracker is active
    override val shouldPublishTransitionEvents: Flow<TransitionEventPublishingState> =
        configProvider
            .configuration.asFlow()
            .map { it.suppressTransitionEventsWithPageTracker }
            .combine(activeTrackers) { enabled, trackers ->
                if (enabled) {
                    if (trackers.contains(TrackerType.PAGE)) {
                        TransitionEventPublishingState.DISABLED
                    } else {
                        TransitionEventPublishingState.ENABLED
                    }
                } else {
                    TransitionEventPublishingState.ENABLED
                }
            }
            .shareIn(coroutineScope, SharingStarted.Lazily, 1)

    override fun addActiveTracker(tracker: TrackerType) {
        // The update runs in a launched coroutine, so the new state is not yet visible when this
        // call returns.
        coroutineScope.launch {
            activeTrackers.emit(activeTrackers.value + tracker)
        }
    }

    override fun removeActiveTracker(tracker: TrackerType) {
        coroutineScope.launch {
            activeTrackers.emit(activeTrackers.value - tracker)
        }
    }
}
