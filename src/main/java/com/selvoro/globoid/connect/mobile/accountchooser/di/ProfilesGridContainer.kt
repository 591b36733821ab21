/*
 * Wires the profiles grid: its interactor gets an auth kid service from the account service
 * provider and a kid token service from a provider over the state manager from getInstance, and
 * the presenter is built once with the view when the container is constructed.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.di

import android.content.Context
import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.core.statemanager.SharedPreferencesStateManager
import com.selvoro.globoid.connect.core.statemanager.StateManager
import com.selvoro.globoid.connect.kids.authkidservice.AuthKidServiceProvider
import com.selvoro.globoid.connect.kids.storage.KidProfileTokensServiceProvider
import com.selvoro.globoid.connect.mobile.accountchooser.profileselection.grid.ProfileSelectionGridContracts
import com.selvoro.globoid.connect.mobile.accountchooser.profileselection.grid.ProfileSelectionGridInteractor
import com.selvoro.globoid.connect.mobile.accountchooser.profileselection.grid.ProfileSelectionGridPresenter

class ProfilesGridContainer(
    val view: ProfileSelectionGridContracts.View,
    val context: Context) {

    private val accountServiceProvider = AccountServiceProvider(context)
    private val stateManager: StateManager = SharedPreferencesStateManager.getInstance()
    /**
     * Named kidProfileTokensServiceProvide here; it must be initialised before presenter below,
     * which calls provideProfilesGridInteractor during construction.
     */
    private val kidProfileTokensServiceProvide = KidProfileTokensServiceProvider(stateManager)

    val presenter: ProfileSelectionGridContracts.Presenter =
        ProfileSelectionGridPresenter(view, provideProfilesGridInteractor())

    /**
     * Invokes provide on both providers each time it runs; here it runs once, from the presenter
     * initialiser.
     */
    private fun provideProfilesGridInteractor(): ProfileSelectionGridContracts.Interactor {
        return ProfileSelectionGridInteractor(
            AuthKidServiceProvider(accountServiceProvider).provide(),
            kidProfileTokensServiceProvide.provide()
        )
    }
}
