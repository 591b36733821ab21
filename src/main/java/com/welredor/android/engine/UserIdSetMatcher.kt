/*
 * Tests whether a segment entry's user id equals the current user's; the session id is not
 * compared.
 */
package com.welredor.android.engine

import com.welredor.android.event.UserIdAndSessionId

internal class UserIdSetMatcher(
    private val userIdAndSessionId: UserIdAndSessionId
) : (Pair<String, Set<String>>) -> Boolean {

    override fun invoke(it: Pair<String, Set<String>>): Boolean {
        return userIdAndSessionId.userId == it.first
    }
}
