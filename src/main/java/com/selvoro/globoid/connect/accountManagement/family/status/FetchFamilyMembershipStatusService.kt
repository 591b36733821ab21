/*
 * Declares the suspending call that fetches the family membership status as a
 * FamilyMembershipStatus.
 */
package com.selvoro.globoid.connect.accountManagement.family.status

import com.selvoro.globoid.connect.accountManagement.family.response.FamilyMembershipStatus

internal interface FetchFamilyMembershipStatusService {
    suspend fun execute(): FamilyMembershipStatus
}
