/*
 * Declares the contracts for cancelling a family invite: the presenter submits by id and email,
 * the interactor cancels by id alone, and the view shows loading, error or success.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinvitecancel

import com.selvoro.globoid.connect.mobile.common.BaseView

interface FamilyInviteCancelContracts {

    interface View: BaseView<Presenter> {
        fun showLoading()
        fun hideLoading()
        fun showError(id: String, email: String)
        fun showSuccess(email: String)
    }

    interface Presenter {
        suspend fun submitInviteCancel(id: String, email: String)
    }

    interface Interactor {
        suspend fun performInviteCancel(id: String)
    }
}
