/*
 * Wires the sessions screen, whose interactor takes two services, one to fetch sessions and one to
 * delete all of them, each built from its own service provider over the context.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.sessions.DeleteAllSessionsServiceProvider
import com.selvoro.globoid.connect.accountManagement.sessions.FetchSessionsServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.SessionsContracts
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.SessionsInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.SessionsPresenter

class SessionsContainer(
    val view: SessionsContracts.View,
    val context: Context
) {
    /**
     * The services are passed positionally, fetch first and delete-all second, and each gets a
     * separate AccountServiceProvider instance created from the same context.
     */
    private fun provideSessionsInteractor(): SessionsContracts.Interactor {
        return SessionsInteractor(
            FetchSessionsServiceProvider(
                AccountServiceProvider(context)
            ).provide(),
            DeleteAllSessionsServiceProvider(
                AccountServiceProvider(context)
            ).provide()
        )
    }

    /**
     * Created at construction, so both services are built once per container.
     */
    val presenter: SessionsContracts.Presenter =
        SessionsPresenter(view, provideSessionsInteractor())
}
