/*
 * Assembles the associated-providers screen by chaining AccountServiceProvider(context) into
 * FetchAssociatedProvidersServiceProvider, whose provide() result feeds
 * AssociatedProvidersInteractor, which the presenter receives together with the view.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.associatedProviders.FetchAssociatedProvidersServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.AssociatedProvidersContracts
import com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.AssociatedProvidersInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.associatedProviders.AssociatedProvidersPresenter

class AssociatedProvidersContainer(
    val view: AssociatedProvidersContracts.View,
    val context: Context
) {
    /**
     * Each call creates a fresh AccountServiceProvider and service, and it runs only once, from
     * the presenter initializer below.
     */
    private fun provideAssociatedProvidersInteractor(): AssociatedProvidersContracts.Interactor {
        return AssociatedProvidersInteractor(
            FetchAssociatedProvidersServiceProvider(
                AccountServiceProvider(context)).provide())
    }

    /**
     * Initialized at construction from the constructor properties, so it is ready as soon as the
     * container exists.
     */
    val presenter: AssociatedProvidersContracts.Presenter =
        AssociatedProvidersPresenter(view, provideAssociatedProvidersInteractor())
}
