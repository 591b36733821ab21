/*
 * Implements the interactor contract by passing the invite id straight to the injected
 * InviteCancelService's execute call, with no handling of its own.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinvitecancel

import com.selvoro.globoid.connect.accountManagement.family.owner.InviteCancelService

class FamilyInviteCancelInteractor(private val inviteCancelService: InviteCancelService) :
    FamilyInviteCancelContracts.Interactor {

    override suspend fun performInviteCancel(id: String) {
        inviteCancelService.execute(id)
    }
}
