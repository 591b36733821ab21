/*
 * Pushes a new script into SyncEngine together with the current user's stored query states and
 * segment identities. Both are read from the EventSyncManager at call time. Each source is
 * filtered to the current user, and a default is supplied when nothing matches.
 */
package com.welredor.android.engine

import arrow.core.d_2
import com.welredor.android.engine.model.Event
import com.welredor.android.engine.model.LookalikeData
import com.welredor.android.event.UserIdAndSessionId

internal class ScriptUpdateAction(
    private val engine: SyncEngine,
    private val userIdAndSessionId: UserIdAndSessionId,
    private val script: String,
    private val manager: EventSyncManager,
    private val events: List<Event>,
    private val thirdPartyData: Map<String, List<String>>,
    private val lookalikeData: LookalikeData,
    private val maxCachedEvents: Int
) : () -> Unit {

    /**
     * Runs synchronously on the caller's thread and can block it (see identities).
     */
    override fun invoke() {
        val userId = userIdAndSessionId.userId
        val sessionId = userIdAndSessionId.sessionId

        // Stored query states only count when they belong to the current user
        val queryStates = d_2.a(
            d_2.c(manager.repository.get())
                .a(UserIdMatcher(userIdAndSessionId))
                .d(QueryStatesMapper),
            EmptyQueryStatesDefault
        )

        // Identities come only from the segment entry whose user id equals the current one.
        // blockingFirst waits on the caller's thread for the first segment emission and throws if
        // the stream completes without one.
        val identities = d_2.a(
            d_2.c(manager.segmentEventProcessor.userSegments().blockingFirst())
                .a(UserIdSetMatcher(userIdAndSessionId))
                .d(UserSetExtractor),
            EmptySetDefault
        )

        // The sixth argument is always an empty list here, so only the supplied events and stored
        // states reach the engine.
        engine.updateScript(
            userId,
            sessionId,
            script,
            queryStates,
            events,
            emptyList(),
            thirdPartyData,
            identities,
            lookalikeData,
            maxCachedEvents
        )
    }
}
