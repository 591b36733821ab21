/*
 * Declares three roles for the leave-family screen: the view renders loading, message and result
 * states, the presenter picks a message and submits the leave, and the interactor performs it.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.leave

import com.selvoro.globoid.connect.mobile.accountManagement.family.member.model.FamilyMemberLeaveInfo
import com.selvoro.globoid.connect.mobile.common.BaseView

interface FamilyMemberLeaveContracts {
    interface View : BaseView<Presenter> {
        fun showLoading()
        fun hideLoading()
        /**
         * ownerEmail may be null while ownerName may not, so implementations must handle a missing
         * email.
         */
        fun showEmailText(ownerEmail: String?, ownerName: String)
        fun showProviderText(ownerName: String)
        fun showEmailAndProviderText(ownerEmail: String?, ownerName: String)
        fun showDefaultText(ownerName: String)
        fun showError(ownerId: String)
        fun showSuccess()
    }

    interface Presenter {
        fun setUpValidationMessage(familyMemberLeaveInfo: FamilyMemberLeaveInfo)
        /**
         * Suspending, so it must be called from a coroutine or another suspend function.
         */
        suspend fun submitLeave(ownerId: String)
    }

    interface Interactor {
        suspend fun leaveFamily(ownerId: String)
    }
}
