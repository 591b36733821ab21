/*
 * Wires the session-list screen: an AccountServiceProvider over the context yields a
 * delete-session service, which the interactor wraps and the presenter uses together with the
 * view.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.sessions.DeleteSessionServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.list.SessionListContracts
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.list.SessionListInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.sessions.list.list.SessionListPresenter

class SessionListContainer(
    val view: SessionListContracts.View,
    val context: Context
) {
    /**
     * Only the delete-session service is supplied here, and this is called once, from the
     * presenter initializer.
     */
    private fun provideSessionListInteractor(): SessionListContracts.Interactor {
        return SessionListInteractor(
            DeleteSessionServiceProvider(
                AccountServiceProvider(context)
            ).provide()
        )
    }

    /**
     * Built eagerly at construction, so one presenter exists per container.
     */
    val presenter: SessionListContracts.Presenter =
        SessionListPresenter(view, provideSessionListInteractor())
}
