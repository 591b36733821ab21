/*
 * Declares a suspending check for a given member id that returns a FamilyRemoveMemberValidation
 * result.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import com.selvoro.globoid.connect.accountManagement.family.response.FamilyRemoveMemberValidation

interface ValidateRemoveMemberService {
    suspend fun execute(
        memberId: String
    ): FamilyRemoveMemberValidation
}
