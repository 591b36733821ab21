/*
 * Declares the suspending call that ends all sessions and returns nothing.
 */
package com.selvoro.globoid.connect.accountManagement.sessions

interface DeleteAllSessionsService {
    suspend fun execute()
}
