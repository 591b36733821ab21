/*
 * Builds the family-management screen's presenter from a view and an Android context. It gets a
 * service that fetches family owner info through an account service provider over that context,
 * wraps it in an interactor, and passes that to a new presenter, which is exposed as presenter.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.family.owner.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.owner.FetchFamilyOwnerInfoServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement.FamilyManagementContracts
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement.FamilyManagementInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.family.owner.familymanagement.FamilyManagementPresenter

class FamilyManagementContainer(
        val view: FamilyManagementContracts.View,
        val context: Context
) {

    /**
     * Created when the container is constructed. The context constructor property is already set,
     * so the interactor factory can read it here.
     */
    val presenter: FamilyManagementContracts.Presenter = FamilyManagementPresenter(
            view = view,
            interactor = provideFamilyManagementInteractor()
    )

    /**
     * The owner-info service comes from a fresh AccountServiceProvider over context, passed by
     * name to its provider before provide() is called.
     */
    private fun provideFamilyManagementInteractor(): FamilyManagementContracts.Interactor =
            FamilyManagementInteractor(
                    fetchFamilyOwnerInfoService = FetchFamilyOwnerInfoServiceProvider(
                            accountServiceProvider = AccountServiceProvider(context)
                    ).provide()
            )
}
