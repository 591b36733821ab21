/*
 * Fetches the family owner's account data from the service and reshapes it for the screen. Active
 * members and pending invites are each mapped to FamilyMemberItem and joined into one list,
 * products become list items, and the counts are copied across.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement

import com.selvoro.globoid.connect.accountManagement.family.owner.FetchFamilyOwnerInfoService
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyOwnerInfo
import com.selvoro.globoid.connect.mobile.accountManagement.family.products.model.FamilyProductListItem
import java.text.SimpleDateFormat
import java.util.Locale

class FamilyManagementInteractor(
    private val fetchFamilyOwnerInfoService: FetchFamilyOwnerInfoService
) : FamilyManagementContracts.Interactor {

    override suspend fun loadOwnerInfo(): FamilyOwnerInfo {
        // Built on each call, so no SimpleDateFormat instance, which is not thread-safe, is shared
        // between concurrent loads; it formats as day/month/year in the device locale.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

        val accountInfo = fetchFamilyOwnerInfoService.execute()

        val members = accountInfo.members.map {
            FamilyMemberItem(
                id = it.id,
                name = it.name,
                email = it.email,
                picture = it.picture?.toString()
            )
        }

        // Invites fill only id, email and the formatted expiration date, so name and picture take
        // the item's default values.
        val invites = accountInfo.invites.map {
            FamilyMemberItem(
                id = it.id,
                email = it.email,
                expirationDate = dateFormat.format(it.expirationDate)
            )
        }

        val products = accountInfo.products.map {
            FamilyProductListItem(name = it.name, description = it.description, logo = it.logo)
        }

        // Invites are appended after members, so the list shows active members first.
        return FamilyOwnerInfo(
            name = accountInfo.name,
            remainingSpots = accountInfo.getRemainingSpots(),
            currentSize = accountInfo.currentSize,
            maxSize = accountInfo.maxSize,
            members = members + invites,
            products = products
        )
    }
}
