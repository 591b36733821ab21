/*
 * Declares a suspending call with no parameters that yields the family owner's information.
 */
package com.selvoro.globoid.connect.accountManagement.family.owner

import com.selvoro.globoid.connect.accountManagement.family.response.FamilyOwnerInfo

interface FetchFamilyOwnerInfoService {
    suspend fun execute(): FamilyOwnerInfo
}
