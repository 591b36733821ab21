/*
 * Passes the invite id and email straight to InviteResendService.execute. Anything that call
 * throws reaches the caller unhandled here.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinviteresend

import com.selvoro.globoid.connect.accountManagement.family.owner.InviteResendService

class FamilyInviteResendInteractor(
    private val inviteResendService: InviteResendService
) : FamilyInviteResendContracts.Interactor {

    override suspend fun performInviteResend(id: String, email: String) {
        inviteResendService.execute(id, email)
    }
}
