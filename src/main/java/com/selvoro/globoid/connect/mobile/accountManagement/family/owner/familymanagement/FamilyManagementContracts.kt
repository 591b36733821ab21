/*
 * Declares the contracts for a family owner's management screen. The presenter's suspending start
 * pairs with the interactor's suspending owner-info load, and the view offers calls for loading,
 * titles, members, products, remaining spots and errors.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement

import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyMemberItem
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyOwnerInfo
import com.selvoro.globoid.connect.mobile.accountManagement.family.products.model.FamilyProductListItem
import com.selvoro.globoid.connect.mobile.common.BaseView

interface FamilyManagementContracts {

    interface View : BaseView<Presenter> {
        fun setupFamilyProductsLink(products: List<FamilyProductListItem>)
        fun showError()
        fun showFamilyManagementSubtitle(maxSize: Int)
        fun showFamilyMembers(members: List<FamilyMemberItem>)
        fun showFamilyProducts(products: List<FamilyProductListItem>)
        fun showFamilyWithMembersTitle()
        fun showFamilyWithoutMembersTitle()
        fun hideLoading()
        fun showLoading()
        fun showNoRemainingSpotsMessage()
        /**
         * Takes the number of free spots, while the no-spots case has its own call,
         * showNoRemainingSpotsMessage.
         */
        fun showRemainingSpotsMessage(remainingSpots: Int)
    }

    interface Presenter {
        suspend fun start()
        fun publishHitEventFamilyOwnerAddMember()
        fun publishHitEventFamilyOwnerShowProducts()
        fun publishScreenViewEvent()
    }

    interface Interactor {
        /**
         * Suspending, so it must be called from a coroutine, for example from the presenter's
         * start.
         */
        suspend fun loadOwnerInfo(): FamilyOwnerInfo
    }
}
