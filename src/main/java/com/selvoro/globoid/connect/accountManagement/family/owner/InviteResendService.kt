/*
 * Suspending call that resends the pending invite inviteId to email.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

interface InviteResendService {
    suspend fun execute(inviteId: String, email: String)
}
