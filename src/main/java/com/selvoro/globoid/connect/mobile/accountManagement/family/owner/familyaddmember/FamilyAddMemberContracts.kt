/*
 * Defines the view, presenter and interactor roles of the add-member screen. The presenter sends
 * an email through the interactor and reports the outcome to the view.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyaddmember

import com.selvoro.globoid.connect.mobile.common.BaseView

interface FamilyAddMemberContracts {

    interface View : BaseView<Presenter> {

        fun showLoading()

        fun hideLoading()

        fun showInvalidEmailErrorMessage()

        /**
         * The code and message let the view show an error reported by the server, as opposed to
         * the fixed messages of the other error methods.
         */
        fun showCustomError(email: String, code: String, message: String)

        fun showDefaultError(email: String)

        fun showSuccess(email: String)

        fun showForbiddenInviteError(email: String)
    }

    interface Presenter {
        /**
         * Suspending, so the caller supplies the coroutine scope.
         */
        suspend fun submitInvite(email: String)
    }

    interface Interactor {
        suspend fun sendInvite(email: String)
    }
}
