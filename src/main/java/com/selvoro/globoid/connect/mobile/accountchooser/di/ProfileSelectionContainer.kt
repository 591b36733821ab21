/*
 * Wires the profile selection screen: its interactor combines a list kids service, built from an
 * account service provider over the context, with a kid token service backed by the state manager
 * from getInstance, and the presenter receives it with the view.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.di

import android.content.Context
import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.core.statemanager.SharedPreferencesStateManager
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.kids.listkidsservice.ListKidsServiceProvider
import com.selvoro.globoid.connect.kids.storage.KidProfileTokensServiceProvider
import com.selvoro.globoid.connect.mobile.accountchooser.profileselection.ProfileSelectionContracts
import com.selvoro.globoid.connect.mobile.accountchooser.profileselection.ProfileSelectionInteractor
import com.selvoro.globoid.connect.mobile.accountchooser.profileselection.ProfileSelectionPresenter

class ProfileSelectionContainer(val view: ProfileSelectionContracts.View, val context: Context) {

    private val accountServiceProvider = AccountServiceProvider(context)
    private val stateManager: StateManager = SharedPreferencesStateManager.getInstance()
    private val kidProfileTokensServiceProvider = KidProfileTokensServiceProvider(stateManager)

    /**
     * Created eagerly while the container is constructed, after all providers above, so each
     * container instance yields exactly one presenter and one interactor.
     */
    val presenter: ProfileSelectionContracts.Presenter =
        ProfileSelectionPresenter(view, provideProfileSelectionInteractor())

    private fun provideProfileSelectionInteractor(): ProfileSelectionContracts.Interactor {
        return ProfileSelectionInteractor(
            ListKidsServiceProvider(accountServiceProvider).provide(),
            kidProfileTokensServiceProvider.provide()
        )
    }
}
