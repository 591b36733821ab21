/*
 * Builds the invite-cancel screen's presenter from a view and an Android context. It gets an
 * invite-cancel service through an account service provider over that context, wraps it in an
 * interactor, and passes that to a new presenter, which is exposed as presenter.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.owner.InviteCancelServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinvitecancel.FamilyInviteCancelContracts
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinvitecancel.FamilyInviteCancelInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinvitecancel.FamilyInviteCancelPresenter

class FamilyInviteCancelContainer(
        val view: FamilyInviteCancelContracts.View,
        val context: Context
) {

    /**
     * Created when the container is constructed. context is already assigned as a constructor
     * property, so the factory below can use it during this initializer.
     */
    val presenter: FamilyInviteCancelContracts.Presenter = FamilyInviteCancelPresenter(
            view = view,
            interactor = provideFamilyInviteCancelInteractor()
    )

    /**
     * A new AccountServiceProvider is built over context on every call, and the cancel service is
     * taken from it through provide().
     */
    private fun provideFamilyInviteCancelInteractor(): FamilyInviteCancelContracts.Interactor =
            FamilyInviteCancelInteractor(
                    inviteCancelService = InviteCancelServiceProvider(AccountServiceProvider(context)).provide()
            )

}
