/*
 * Builds the Koin module for the shortz feature. Preferences, ads and tracking are shared
 * singletons, the use case is built fresh on each request, and the view model receives them plus
 * the ShortzConfig playlist URL.
 */
package com.selvoro.videoshortz.di

import com.selvoro.videoshortz.GeZalnozaViewModel
import com.selvoro.videoshortz.advertise.AdManager
import config.ShortzConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import preferences.PreferencesRepository
import tracking.Tracking
import usecase.ShortVideosUseCase

private val videoZalnozaModule = module {
    single {
        PreferencesRepository(get())
    }
    single {
        AdManager()
    }
    factory {
        ShortVideosUseCase(get())
    }
    single {
        Tracking(googleTagManager = get())
    }
    viewModel {
        GeZalnozaViewModel(
            ShortzConfig.urlPlaylist(),
            renteNexUseCase = get(),
            preferencesRepository = get(),
            adManager = get(),
            tracking = get()
        )
    }
}

/**
 * Exposes the private module so callers can load it into Koin.
 */
fun getVideoZalnozaModule() = videoZalnozaModule
