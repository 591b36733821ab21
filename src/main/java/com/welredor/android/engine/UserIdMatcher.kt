/*
 * Tests whether a stored query-state entry belongs to the current user by exact user-id equality.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.QueryState
import com.welredor.android.event.UserIdAndSessionId

internal class UserIdMatcher(
    private val userIdAndSessionId: UserIdAndSessionId
) : (Pair<String, Map<String, QueryState.EventSyncQueryState>>) -> Boolean {

    /**
     * The session id is ignored, so entries from any session of the same user match.
     */
    override fun invoke(it: Pair<String, Map<String, QueryState.EventSyncQueryState>>): Boolean {
        return userIdAndSessionId.userId == it.first
    }
}
