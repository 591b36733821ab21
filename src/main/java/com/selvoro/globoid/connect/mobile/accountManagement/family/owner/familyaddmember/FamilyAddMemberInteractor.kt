/*
 * Passes an invite email straight to the send-invite service.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyaddmember

import com.selvoro.globoid.connect.accountManagement.family.owner.SendFamilyInviteService

internal class FamilyAddMemberInteractor(
    private val sendFamilyInviteServiceService: SendFamilyInviteService
) : FamilyAddMemberContracts.Interactor {

    /**
     * Exceptions from execute are not caught here. They reach the presenter, which matches on
     * their cause.
     */
    override suspend fun sendInvite(email: String) = sendFamilyInviteServiceService.execute(email)
}
