/*
 * Declares the view, presenter and interactor sides of removing a family member. The presenter's
 * methods are suspend functions, so callers need a coroutine. The view offers several alternative
 * text variants, keyed on whether an email and a provider apply.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymemberremoval

import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.model.FamilyRemoveMemberValidation
import com.selvoro.globoid.connect.mobile.common.BaseView

interface FamilyMemberRemovalContracts {
    interface View : BaseView<Presenter> {
        fun showLoading()

        fun hideLoading()

        fun showContainer()

        fun showEmailAndProviderText(email: String)

        fun showEmailText(email: String)

        fun showProviderText()

        fun showDefaultText()

        fun showSuccess(email: String)

        fun showError(id: String, email: String)
    }

    interface Presenter {
        /**
         * Takes nullable id and email, unlike submitMemberRemoval, which requires both.
         */
        suspend fun start(id: String?, email: String?)

        suspend fun submitMemberRemoval(id: String, email: String)
    }

    interface Interactor {
        /**
         * Checks a member by id before removal and returns the validation result.
         */
        suspend fun validateRemoveMember(memberId: String): FamilyRemoveMemberValidation

        suspend fun performMemberRemoval(id: String)
    }
}
