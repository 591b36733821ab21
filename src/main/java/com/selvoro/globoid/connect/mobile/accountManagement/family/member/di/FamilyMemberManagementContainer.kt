/*
 * Wires the family member management screen. At construction it builds an interactor from two
 * services, one for fetching member info and one for validating a leave. It then hands that
 * interactor and the view to a new presenter, exposed through presenter.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.member.FetchFamilyMemberInfoServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.member.ValidateLeaveFamilyServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.membermanagement.FamilyMemberManagementContracts
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.membermanagement.FamilyMemberManagementInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.membermanagement.FamilyMemberManagementPresenter

class FamilyMemberManagementContainer(
    val view: FamilyMemberManagementContracts.View,
    val context: Context
) {
    val presenter: FamilyMemberManagementContracts.Presenter

    private fun provideFamilyMemberManagementInteractor(): FamilyMemberManagementContracts.Interactor {
        // The member-info service is passed first and the leave-validation service second,
        // matching the interactor constructor's parameter order. Each service gets its own
        // AccountServiceProvider built from context.
        return FamilyMemberManagementInteractor(
            FetchFamilyMemberInfoServiceProvider(AccountServiceProvider(context)).provide(),
            ValidateLeaveFamilyServiceProvider(AccountServiceProvider(context)).provide()
        )
    }

    init {
        presenter =
            FamilyMemberManagementPresenter(
                view,
                provideFamilyMemberManagementInteractor()
            )
    }
}
