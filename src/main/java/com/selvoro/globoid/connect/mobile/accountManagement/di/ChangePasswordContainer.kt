/*
 * Builds the change-password presenter from the view and an interactor whose change-password
 * service comes from an AccountServiceProvider bound to the given context.
 */
package com.selvoro.globoid.connect.mobile.accountManagement.di

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.changePassword.ChangePasswordServiceProvider
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.ChangePasswordContracts
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.ChangePasswordInteractor
import com.selvoro.globoid.connect.mobile.accountManagement.changePassword.ChangePasswordPresenter

class ChangePasswordContainer(
    val view: ChangePasswordContracts.View,
    val context: Context
) {
    private fun provideChangePasswordInteractor(): ChangePasswordContracts.Interactor {
        return ChangePasswordInteractor(
            ChangePasswordServiceProvider(
                AccountServiceProvider(context)
            ).provide()
        )
    }

    /**
     * Created eagerly when the container is constructed; provideChangePasswordInteractor runs
     * exactly once here, so one service instance backs the presenter for the container's lifetime.
     */
    val presenter: ChangePasswordContracts.Presenter =
        ChangePasswordPresenter(view, provideChangePasswordInteractor())
}
