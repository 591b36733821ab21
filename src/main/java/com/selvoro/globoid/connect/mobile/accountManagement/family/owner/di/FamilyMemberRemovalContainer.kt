/*
 * Builds the member-removal screen's presenter from a view and an Android context. Its interactor
 * needs two services, one that removes a member and one that validates a removal. Each comes from
 * its own provider, and the resulting interactor goes to a new presenter, exposed as presenter.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.owner.MemberRemovalServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.owner.ValidateRemoveMemberServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymemberremoval.FamilyMemberRemovalContracts
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymemberremoval.FamilyMemberRemovalInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymemberremoval.FamilyMemberRemovalPresenter

class FamilyMemberRemovalContainer(
    val view: FamilyMemberRemovalContracts.View,
    val context: Context
) {

    /**
     * Created when the container is constructed, after view and context are assigned, so the
     * factory below can use context.
     */
    val presenter: FamilyMemberRemovalContracts.Presenter = FamilyMemberRemovalPresenter(
            view = view,
            interactor = provideFamilyMemberRemoval()
    )

    /**
     * The two services get separate AccountServiceProvider instances, both built over the same
     * context. No provider object is shared between the removal and validation services.
     */
    private fun provideFamilyMemberRemoval(): FamilyMemberRemovalContracts.Interactor =
            FamilyMemberRemovalInteractor(
                    memberRemovalService = MemberRemovalServiceProvider(
                            accountServiceProvider = AccountServiceProvider(context)
                    ).provide(),
                    validateRemoveMemberService = ValidateRemoveMemberServiceProvider(
                            accountServiceProvider = AccountServiceProvider(context)
                    ).provide()
            )

}
