/*
 * Declares the suspending call that ends one session, identified by sessionId.
 */
package com.selvoro.globoid.connect.accountManagement.sessions

interface DeleteSessionService {
    suspend fun execute(sessionId: String)
}
