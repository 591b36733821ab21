/*
 * Hand-wires the create kid profile screen: an account service provider built from the context
 * feeds the create kid service provider, whose service goes into the interactor handed to the
 * presenter.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.di

import android.content.Context
import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.kids.createkidservice.CreateKidServiceProvider
import com.selvoro.globoid.connect.mobile.accountchooser.createkidprofile.CreateKidProfileContracts
import com.selvoro.globoid.connect.mobile.accountchooser.createkidprofile.CreateKidProfileInteractor
import com.selvoro.globoid.connect.mobile.accountchooser.createkidprofile.CreateKidProfilePresenter

class CreateKidProfileContainer(val view: CreateKidProfileContracts.View, val context: Context) {

    private val accountServiceProvider = AccountServiceProvider(context)

    /**
     * Property initialisers run top to bottom, so accountServiceProvider above must already be set
     * when this calls the interactor factory.
     */
    val presenter: CreateKidProfileContracts.Presenter = CreateKidProfilePresenter(view, provideCreateKidProfileInteractor())

    private fun provideCreateKidProfileInteractor(): CreateKidProfileContracts.Interactor {
        return CreateKidProfileInteractor(CreateKidServiceProvider(accountServiceProvider).provide())
    }
}
