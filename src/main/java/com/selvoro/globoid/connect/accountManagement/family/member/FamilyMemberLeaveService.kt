/*
 * Suspending call by which a member leaves the family of ownerId.
 */
package com.selvoro.globoid.connect.accountManagement.family.member

interface FamilyMemberLeaveService {
    suspend fun execute(ownerId: String)
}
