/*
 * Koin module that registers the player's dependencies. VideoManager is one shared instance.
 * PlayerTracking is built fresh on each request from the Android context and a GoogleTagManager.
 * PlayerViewModel needs a PlayerParams passed in when it is resolved, and VideoContentViewModel
 * gets NewAppThemeUseCase.
 */
package com.selvoro.player.di

import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.player.PlayerParams
import com.selvoro.player.PlayerViewModel
import com.selvoro.player.VideoContentViewModel
import com.selvoro.player.VideoManager
import com.selvoro.player.VideoManagerImpl
import com.selvoro.player.utils.PlayerTracking
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val videoModule = module {
    // single keeps one VideoManagerImpl for the whole Koin container, so every consumer shares its
    // state.
    single<VideoManager> { VideoManagerImpl() }

    factory {
        PlayerTracking(
            context = androidContext(),
            googleTagManager = get<GoogleTagManager>()
        )
    }

    // Callers must supply PlayerParams as an injection parameter, for example through
    // parametersOf.
    viewModel { (params: PlayerParams) ->
        PlayerViewModel(params)
    }

    viewModel {
        VideoContentViewModel(
            newAppThemeUseCase = get<NewAppThemeUseCase>()
        )
    }
}
