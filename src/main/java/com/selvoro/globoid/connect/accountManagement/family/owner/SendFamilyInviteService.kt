/*
 * Suspending call that sends a family invite to the given email.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

interface SendFamilyInviteService {
    suspend fun execute(email: String)
}
