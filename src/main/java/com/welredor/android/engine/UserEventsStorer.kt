/*
 * Applies a query-state map and a fetched batch to the segment processor for one user. The states
 * are written first, and then stored and new events are processed as one stream.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.EventFetcher
import com.welredor.android.event.UserIdAndSessionId

internal class UserEventsStorer(
    private val manager: EventSyncManager,
    private val userIdAndSessionId: UserIdAndSessionId
) : (Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents>) -> Unit {

    override fun invoke(pair: Pair<Map<String, QueryState.EventSyncQueryState>, EventFetcher.FetchedEvents>) {
        manager.segmentEventProcessor
            .updateQueryStates(userIdAndSessionId.userId, pair.first)

        // Stored events come before new ones in the sequence. The sequence is lazy over the
        // concatenated list, so events are consumed only as processEvents iterates.
        manager.segmentEventProcessor
            .processEvents(
                userIdAndSessionId.userId,
                pair.second.storedEvents.plus(pair.second.newEvents).asSequence()
            )
    }
}
