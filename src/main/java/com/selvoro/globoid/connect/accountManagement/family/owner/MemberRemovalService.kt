/*
 * Suspending call that removes the family member with memberId.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

interface MemberRemovalService {
    suspend fun execute(memberId: String)
}
