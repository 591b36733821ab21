/*
 * Attaches the captured user and session ids to an event list, producing the pair that
 * UserEventsMapper returns.
 */
package com.welredor.android.engine

import com.welredor.android.engine.model.Event
import com.welredor.android.event.UserIdAndSessionId

internal class UserIdAndSessionIdPairer(
    private val userIdAndSessionId: UserIdAndSessionId
) : (List<Event>) -> Pair<UserIdAndSessionId, List<Event>> {

    override fun invoke(it: List<Event>): Pair<UserIdAndSessionId, List<Event>> =
        Pair(userIdAndSessionId, it)
}
