/*
 * Builds the invite-resend screen's presenter from a view and an Android context. It gets an
 * invite-resend service through an account service provider over that context, wraps it in an
 * interactor, and passes that to a new presenter, which is exposed as presenter.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.owner.InviteResendServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinviteresend.FamilyInviteResendContracts
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinviteresend.FamilyInviteResendInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyinviteresend.FamilyInviteResendPresenter

class FamilyInviteResendContainer(
        val view: FamilyInviteResendContracts.View,
        val context: Context
) {

    /**
     * Created when the container is constructed. context is already assigned as a constructor
     * property, so the factory below can use it during this initializer.
     */
    val presenter: FamilyInviteResendContracts.Presenter = FamilyInviteResendPresenter(
            view = view,
            interactor = provideFamilyInviteResendInteractor()
    )

    /**
     * A new AccountServiceProvider is built over context on every call, and the resend service is
     * taken from it through provide().
     */
    private fun provideFamilyInviteResendInteractor(): FamilyInviteResendContracts.Interactor =
            FamilyInviteResendInteractor(
                    inviteResendService = InviteResendServiceProvider(AccountServiceProvider(context)).provide()
            )

}
