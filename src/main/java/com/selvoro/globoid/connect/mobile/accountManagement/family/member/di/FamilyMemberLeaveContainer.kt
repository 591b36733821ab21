/*
 * Wires the leave-family screen by building an interactor around a service from an account service
 * provider, then a presenter that joins the view and that interactor. All wiring happens once,
 * during construction, and callers read the result from presenter.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.member.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.member.FamilyMemberLeaveServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.leave.FamilyMemberLeaveContracts
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.leave.FamilyMemberLeaveInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.family.member.leave.FamilyMemberLeavePresenter

class FamilyMemberLeaveContainer(
    val view: FamilyMemberLeaveContracts.View,
    val context: Context
) {
    val presenter: FamilyMemberLeaveContracts.Presenter

    /**
     * Creates a fresh AccountServiceProvider from context on each call; only init calls it, so
     * each container holds exactly one interactor.
     */
    private fun provideFamilyMemberLeaveInteracor(): FamilyMemberLeaveContracts.Interactor {
        return FamilyMemberLeaveInteractor(
            FamilyMemberLeaveServiceProvider(AccountServiceProvider(context)).provide()
        )
    }

    init {
        presenter =
            FamilyMemberLeavePresenter(
                view,
                provideFamilyMemberLeaveInteracor()
            )
    }
}
