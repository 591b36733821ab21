/*
 * Implements the presenter's interactor contract by passing the owner id unchanged to
 * FamilyMemberLeaveService, which runs the leave.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.leave

import com.selvoro.globoid.connect.accountManagement.family.member.FamilyMemberLeaveService

class FamilyMemberLeaveInteractor(
    private val familyMemberLeaveService: FamilyMemberLeaveService
) : FamilyMemberLeaveContracts.Interactor {
    override suspend fun leaveFamily(ownerId: String) {
        familyMemberLeaveService.execute(ownerId)
    }
}
