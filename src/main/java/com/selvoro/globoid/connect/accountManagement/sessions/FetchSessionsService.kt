/*
 * Declares the suspending call that fetches sessions as a list of SessionGroup.
 */
package com.selvoro.globoid.connect.accountManagement.sessions

import com.selvoro.globoid.connect.accountManagement.sessions.response.SessionGroup

interface FetchSessionsService {
    suspend fun execute(): List<SessionGroup>
}
