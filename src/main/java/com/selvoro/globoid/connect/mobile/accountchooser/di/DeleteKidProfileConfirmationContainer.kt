/*
 * Wires the delete confirmation screen: the presenter gets an interactor that combines a delete
 * service, built from an account service provider over the context, with a kid token service from
 * a provider over the state manager.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.di

import android.content.Context
import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.core.statemanager.SharedPreferencesStateManager
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.kids.deletekidservice.DeleteKidServiceProvider
import com.selvoro.globoid.connect.kids.storage.KidProfileTokensServiceProvider
import com.selvoro.globoid.connect.mobile.accountchooser.deletekidprofileconfirmation.DeleteKidProfileConfirmationContracts
import com.selvoro.globoid.connect.mobile.accountchooser.deletekidprofileconfirmation.DeleteKidProfileConfirmationInteractor
import com.selvoro.globoid.connect.mobile.accountchooser.deletekidprofileconfirmation.DeleteKidProfileConfirmationPresenter

class DeleteKidProfileConfirmationContainer(
    val view: DeleteKidProfileConfirmationContracts.View,
    val context: Context
) {

    private val accountServiceProvider = AccountServiceProvider(context)
    /**
     * Obtained from getInstance, the same way the profile selection and grid containers get
     * theirs, so the token service here is built over that shared state manager.
     */
    private val stateManager: StateManager = SharedPreferencesStateManager.getInstance()
    private val kidProfileTokensServiceProvider = KidProfileTokensServiceProvider(stateManager)

    /**
     * Must stay below the three providers: the interactor factory reads accountServiceProvider and
     * kidProfileTokensServiceProvider while this initialiser runs.
     */
    val presenter: DeleteKidProfileConfirmationContracts.Presenter =
        DeleteKidProfileConfirmationPresenter(view, provideDeleteKidProfileConfirmationInteractor())

    private fun provideDeleteKidProfileConfirmationInteractor(): DeleteKidProfileConfirmationContracts.Interactor {
        return DeleteKidProfileConfirmationInteractor(
            DeleteKidServiceProvider(accountServiceProvider).provide(),
            kidProfileTokensServiceProvider.provide()
        )
    }
}
