/*
 * Suspending check of what a member keeps if they leave the family.
 */
package com.selvoro.globoid.connect.accountManagement.family.member

import com.selvoro.globoid.connect.accountManagement.family.response.FamilyLeaveMemberValidation

interface ValidateLeaveFamilyService {
    suspend fun execute(): FamilyLeaveMemberValidation
}
