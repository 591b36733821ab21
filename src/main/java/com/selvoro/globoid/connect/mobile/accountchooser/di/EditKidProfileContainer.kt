/*
 * Wires the edit kid profile screen by passing an update kid service, built from an account
 * service provider over the context, into the interactor handed to the presenter.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.di

import android.content.Context
import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.kids.updatekidservice.UpdateKidServiceProvider
import com.selvoro.globoid.connect.mobile.accountchooser.editkidprofile.EditKidProfileContracts
import com.selvoro.globoid.connect.mobile.accountchooser.editkidprofile.EditKidProfileInteractor
import com.selvoro.globoid.connect.mobile.accountchooser.editkidprofile.EditKidProfilePresenter

class EditKidProfileContainer(val view: EditKidProfileContracts.View, val context: Context) {

    private val accountServiceProvider = AccountServiceProvider(context)

    /**
     * Declared after accountServiceProvider because the interactor factory reads it during
     * initialisation.
     */
    val presenter: EditKidProfileContracts.Presenter = EditKidProfilePresenter(view, provideEditKidProfileInteractor())

    private fun provideEditKidProfileInteractor(): EditKidProfileContracts.Interactor {
        return EditKidProfileInteractor(UpdateKidServiceProvider(accountServiceProvider).provide())
    }
}
