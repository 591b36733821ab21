/*
 * Forwards a delete request for a session id to DeleteSessionService; any exception from execute
 * reaches the presenter.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.list

import com.selvoro.globoid.connect.accountManagement.sessions.DeleteSessionService

class SessionListInteractor(
    private val service: DeleteSessionService
) : SessionListContracts.Interactor {

    override suspend fun deleteSession(sessionId: String) {
        service.execute(sessionId)
    }

}
