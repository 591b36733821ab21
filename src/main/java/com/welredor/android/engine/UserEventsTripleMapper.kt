/*
 * Extends the query-states and events pair with the current user-segment pair, by reading the
 * segment stream's first emission and wrapping it with TripleWithUserEvents.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher
import io.reactivex.SingleSource

internal class UserEventsTripleMapper(
    private val manager: EventSyncManager
) : (Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents>) -> SingleSource<out Triple<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents, Pair<String, Set<String>>>> {

    /**
     * firstOrError takes one emission and then unsubscribes. If the segment stream completes
     * empty, the Single fails with NoSuchElementException instead of waiting.
     */
    override fun invoke(
        pair: Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents>
    ): SingleSource<out Triple<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents, Pair<String, Set<String>>>> =
        manager.segmentEventProcessor
            .userSegments()
            .firstOrError()
            .map(TripleWithUserEvents(pair.first, pair.second))
}
