/*
 * Declares the three roles for resending a family invite: a view with loading, success and error
 * states, a presenter with one suspend call, and an interactor.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinviteresend

import com.selvoro.globoid.connect.mobile.common.BaseView

interface FamilyInviteResendContracts {

    interface View : BaseView<Presenter> {
        fun hideLoading()
        /**
         * The id is passed along with the email so the error screen can retry the same resend.
         */
        fun showError(id: String, email: String)
        fun showLoading()
        fun showSuccess(email: String)
    }

    interface Presenter {
        suspend fun submitInviteResend(id: String, email: String)
    }

    interface Interactor {
        suspend fun performInviteResend(id: String, email: String)
    }
}
