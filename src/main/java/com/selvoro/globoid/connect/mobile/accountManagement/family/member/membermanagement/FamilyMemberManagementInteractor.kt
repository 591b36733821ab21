/*
 * Maps service-layer family member data into the mobile model types. loadMemberInfo calls the
 * fetch service once and copies its owner and products into FamilyOwner and FamilyProductListItem
 * values. validateLeaveFamily calls the leave-validation service once and copies two flags.
 * Neither method catches errors or switches dispatcher, so failures reach the caller on whatever
 * context it uses.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.membermanagement

import com.selvoro.globoid.connect.accountManagement.family.member.FetchFamilyMemberInfoService
import com.selvoro.globoid.connect.accountManagement.family.member.ValidateLeaveFamilyService
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyMemberInfo
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveValidation
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyOwner
import com.selvoro.globoid.connect.mobile.accountManagement.family.products.model.FamilyProductListItem

class FamilyMemberManagementInteractor(
    private val fetchFamilyMemberInfoService: FetchFamilyMemberInfoService,
    private val validateLeaveFamilyService: ValidateLeaveFamilyService
) : FamilyMemberManagementContracts.Interactor {

    override suspend fun loadMemberInfo(): FamilyMemberInfo {
        val familyMemberInfo =
            fetchFamilyMemberInfoService.execute()

        // Owner fields are copied one for one, so a new owner field on the service result appears
        // in FamilyOwner only if it is added here too.
        val familyOwner = FamilyOwner(
            id = familyMemberInfo.owner.id,
            name = familyMemberInfo.owner.name,
            email = familyMemberInfo.owner.email,
            picture = familyMemberInfo.owner.picture
        )

        // Each product keeps its name, description and logo; an empty product list yields an
        // empty list.
        val familyProductsListItem = familyMemberInfo.products.map { familyProduct ->
            FamilyProductListItem(
                name = familyProduct.name,
                description = familyProduct.description,
                logo = familyProduct.logo
            )
        }

        // map keeps the order the service gave, so the view lists products in that same order.
        return FamilyMemberInfo(
            owner = familyOwner,
            products = familyProductsListItem
        )
    }

    override suspend fun validateLeaveFamily(): FamilyMemberLeaveValidation {
        val familyMemberLeaveValidation = validateLeaveFamilyService.execute()

        // Only the hasEmail and hasProvider flags are carried into the model returned to the
        // presenter.
        return FamilyMemberLeaveValidation(
            hasEmail = familyMemberLeaveValidation.hasEmail,
            hasProvider = familyMemberLeaveValidation.hasProvider
        )
    }
}
