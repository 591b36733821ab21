/*
 * Declares the contracts for the family-member management screen. The View shows loading, errors,
 * owner info, a products link and a leave button. The Presenter is started with an optional email
 * and publishes hit and screen-view events. The Interactor loads member info and the
 * leave-validation result.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.membermanagement

import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyMemberInfo
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveValidation
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyOwner
import com.selvoro.globoid.connect.mobile.accountManagement.family.products.model.FamilyProductListItem
import com.selvoro.globoid.connect.mobile.common.BaseView

interface FamilyMemberManagementContracts {
    interface View : BaseView<Presenter> {
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun showFamilyOwnerInfo(owner: FamilyOwner)
        fun setupFamilyProductsLink(ownerName: String, products: List<FamilyProductListItem>)
        fun setupFamilyMemberLeaveButton(familyMemberLeaveInfo: FamilyMemberLeaveInfo)
    }

    interface Presenter {
        /**
         * Because email is nullable, implementations must handle a start without one.
         */
        suspend fun start(email: String?)
        fun publishHitEventFamilyMemberShowProducts()
        fun publishHitEventFamilyMemberLeaveFamily()
        fun publishScreenViewEvent()
    }

    interface Interactor {
        /**
         * Both loaders suspend, so the presenter must call them from a coroutine.
         */
        suspend fun loadMemberInfo(): FamilyMemberInfo
        suspend fun validateLeaveFamily(): FamilyMemberLeaveValidation
    }
}
