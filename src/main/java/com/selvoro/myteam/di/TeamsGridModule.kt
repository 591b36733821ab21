/*
 * Registers the teams grid ViewModel, whose three constructor arguments Koin resolves by type.
 */
package com.selvoro.myteam.di

import com.selvoro.myteam.teamsgrid.TeamsGridViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val teamsGridModule = module {

    viewModel {
        TeamsGridViewModel(
            get(), get(), get()
        )
    }

}
