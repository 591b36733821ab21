/*
 * Wires the associated-accounts screen: an AccountServiceProvider over the given context feeds a
 * fetch-associated-accounts service provider, whose provide() result is wrapped in the interactor
 * that the presenter receives along with the view.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.associatedAccounts.FetchAssociatedAccountsServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.AssociatedAccountsContracts
import com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.AssociatedAccountsInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.associatedAccounts.AssociatedAccountsPresenter

class AssociatedAccountsContainer(
    val view: AssociatedAccountsContracts.View,
    val context: Context
) {
    private fun provideAssociatedAccountsInteractor(): AssociatedAccountsContracts.Interactor {
        return AssociatedAccountsInteractor(
            FetchAssociatedAccountsServiceProvider(
                AccountServiceProvider(context)
            ).provide()
        )
    }

    /**
     * Built once during construction, after view and context are set, so each container holds a
     * single presenter that callers read rather than rebuild.
     */
    val presenter: AssociatedAccountsContracts.Presenter =
        AssociatedAccountsPresenter(view, provideAssociatedAccountsInteractor())

}
