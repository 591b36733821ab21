/*
 * Pairs fetched events with an empty query-state map, giving the same pair shape that
 * QueryStatesPairMapper produces when states are known.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher

internal object EmptyQueryStatesPairMapper :
    (EventFetcher.FetchedEvents) -> Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents> {
    override fun invoke(
        it: EventFetcher.FetchedEvents
    ): Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents> {
        return Pair(emptyMap(), it)
    }
}
