/*
 * Attaches a fixed map of query states to each FetchedEvents value, producing the pair that
 * UserEventsStorer and UserEventsTripleMapper consume.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher

internal class QueryStatesPairMapper(
    private val queryStates: Map<String, QueryState.EventSyncQueryState>
) : (EventFetcher.FetchedEvents) -> Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents> {

    /**
     * Every call reuses the same map instance captured at construction.
     */
    override fun invoke(it: EventFetcher.FetchedEvents): Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents> =
        Pair(queryStates, it)
}
