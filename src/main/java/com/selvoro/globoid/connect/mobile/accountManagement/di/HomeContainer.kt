/*
 * Creates the home screen presenter, supplying the view and an interactor backed by an
 * account-info fetch service obtained from an AccountServiceProvider over the context.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.accountInfo.FetchAccountInfoServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.home.HomeContracts
import com.selvoro.globoid.connect.mobile.accountManagement.home.HomeInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.home.HomePresenter

class HomeContainer(
    val view: HomeContracts.View,
    val context: Context
) {
    private fun provideHomeInteractor(): HomeContracts.Interactor {
        return HomeInteractor(
            FetchAccountInfoServiceProvider(AccountServiceProvider(context)).provide()
        )
    }

    /**
     * Assigned during construction, after the view and context properties, so the interactor is
     * built once per container.
     */
    val presenter: HomeContracts.Presenter =
        HomePresenter(view, provideHomeInteractor())
}
