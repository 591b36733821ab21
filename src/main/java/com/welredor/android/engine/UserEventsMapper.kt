/*
 * Loads every stored event for a user, converts the rows to Event models, and tags the list with
 * the user and session ids so downstream steps see both together.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.event.UserIdAndSessionId
import io.reactivex.SingleSource

internal class UserEventsMapper(
    private val manager: EventSyncManager
) : (UserIdAndSessionId) -> SingleSource<out Pair<UserIdAndSessionId, List<Event>>> {

    override fun invoke(userIdAndSessionId: UserIdAndSessionId): SingleSource<out Pair<UserIdAndSessionId, List<Event>>> {
        // Only the user id is used for the lookup; the session id just travels along in the result
        // pair.
        return manager.eventDao
            .eventsForUser(userIdAndSessionId.userId)
            .map(RawEventListMapper)
            .map(UserIdAndSessionIdPairer(userIdAndSessionId))
    }
}
