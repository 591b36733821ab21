/*
 * Builds the final triple by appending a user-segment pair to query states and fetched events that
 * were captured earlier.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher

internal class TripleWithUserEvents(
    private val queryStates: Map<String, QueryState.EventSyncQueryState>,
    private val userEvents: EventFetcher.FetchedEvents
) : (Pair<String, Set<String>>) -> Triple<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents, Pair<String, Set<String>>> {

    /**
     * The result keeps the constructor values first and the emitted pair last, matching what
     * UserEventsTripleMapper declares.
     */
    override fun invoke(
        it: Pair<String, Set<String>>
    ): Triple<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents, Pair<String, Set<String>>> =
        Triple(queryStates, userEvents, it)
}
