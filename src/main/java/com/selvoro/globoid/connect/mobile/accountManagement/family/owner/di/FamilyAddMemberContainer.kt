/*
 * Builds the add-member screen's presenter from a view and an Android context. It creates a
 * send-invite service from an account service provider over that context, wraps the service in an
 * interactor, and passes the interactor to the presenter. Callers read the presenter property.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.owner.SendFamilyInviteServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyaddmember.FamilyAddMemberContracts
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyaddmember.FamilyAddMemberInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familyaddmember.FamilyAddMemberPresenter

class FamilyAddMemberContainer(
    val view: FamilyAddMemberContracts.View,
    val context: Context
) {

    /**
     * Created once, when the container is constructed. The constructor properties view and context
     * are already set by then, so the interactor factory can read context.
     */
    val presenter: FamilyAddMemberContracts.Presenter = FamilyAddMemberPresenter(
        view = view,
        interactor = provideFamilyAddMemberInteractor()
    )

    /**
     * Each call builds a fresh AccountServiceProvider over context and asks the send-invite
     * provider for a service.
     */
    private fun provideFamilyAddMemberInteractor(): FamilyAddMemberContracts.Interactor =
        FamilyAddMemberInteractor(
            sendFamilyInviteServiceService = SendFamilyInviteServiceProvider(AccountServiceProvider(context)).provide()
        )
}
