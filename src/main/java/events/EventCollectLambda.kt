package events

import app.analytics.GaEventCollector
import callback.ActivityCallbackHolder
import kotlinx.coroutines.flow.P
import playback.PlaybackProgressCollector
import playeraction.PlayerAction2

internal class EventCollectLambda(
    private val store: ActivityCallbackHolder,
    private val event: PlayerAction2
) {
    /**
     * Suspends until the flow completes. The dependencies are read anew on each call.
     */
    suspend operator fun invoke() {
        val dependencies = store.dependencies
        // Builds a flow for the event and hands its values to the collector
        P(
            PlaybackProgressCollector(event, dependencies.gaEventFactory, null)
        ).collect(
            GaEventCollector(dependencies)
        )
    }
}
