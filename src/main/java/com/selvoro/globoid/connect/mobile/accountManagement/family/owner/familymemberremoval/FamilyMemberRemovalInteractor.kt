/*
 * Bridges the removal screen's interactor contract to two services: one removes a member by id,
 * the other validates a member, and its result is mapped into the screen's
 * FamilyRemoveMemberValidation model.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymemberremoval

import com.selvoro.globoid.connect.accountManagement.family.owner.MemberRemovalService
import com.selvoro.globoid.connect.accountManagement.family.owner.ValidateRemoveMemberService
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyRemoveMemberValidation

internal class FamilyMemberRemovalInteractor(
    private val memberRemovalService: MemberRemovalService,
    private val validateRemoveMemberService: ValidateRemoveMemberService
) : FamilyMemberRemovalContracts.Interactor {

    override suspend fun performMemberRemoval(id: String) {
        memberRemovalService.execute(id)
    }

    /**
     * Only the hasEmail and hasProvider flags are carried over; service exceptions reach the
     * caller unchanged.
     */
    override suspend fun validateRemoveMember(memberId: String): FamilyRemoveMemberValidation =
        validateRemoveMemberService.execute(memberId).let { validation ->
            FamilyRemoveMemberValidation(validation.hasEmail, validation.hasProvider)
        }
}
