/*
 * Suspending call that cancels the pending family invite with inviteId.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

interface InviteCancelService {
    suspend fun execute(inviteId: String)
}
