/*
 * Registers the personalization screens' dependencies with Koin: a media player, the view models
 * for the welcome, flow, team, championship, sport, permission, preference and theme screens, and
 * the theme use case. Each `get()` is resolved by type when Koin builds the owning object.
 * Anything not declared here, such as the widget and survey managers, must come from another
 * loaded module, or creation fails at that point.
 */
package com.selvoro.personalization.di

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.theme.NewThemeProvider
import com.selvoro.personalization.ui.apptheme.NewAppThemeViewModel
import com.selvoro.personalization.ui.championship.ChampionshipSelectionViewModel
import com.selvoro.personalization.ui.flow.PersonalizationFlowViewModel
import com.selvoro.personalization.ui.grid.SportSelectionViewModel
import com.selvoro.personalization.ui.grid.TeamSelectionViewModel
import com.selvoro.personalization.ui.permission.PermissionViewModel
import com.selvoro.personalization.ui.preference.PreferenceViewModel
import com.selvoro.personalization.ui.welcomescreen.WelcomeScreenViewModel
import com.selvoro.personalization.utils.PreferencesTracking
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val personalizationModule = module {
    // As a factory, every `Player` request builds a new ExoPlayer. The cast registers it under
    // `Player`, so requests for that type find it.
    factory { ExoPlayer.Builder(androidApplication()).build() as Player }

    viewModel {
        WelcomeScreenViewModel(
            player = get(),
            newAppThemeUseCase = get()
        )
    }
    viewModel {
        PersonalizationFlowViewModel(
            personalizationUseCase = get(),
            itsAlreadyInstalledUseCase = get(),
            googleTagManager = get(),
            preferencesTracking = get(),
            widgetManager = get(),
            surveyManager = get(),
            newAppThemeUseCase = get(),
        )
    }
    viewModel {
        TeamSelectionViewModel(
            fetchTeamGroupsUseCase = get()
        )
    }
    viewModel {
        ChampionshipSelectionViewModel(
            championshipUseCase = get()
        )
    }
    viewModel {
        SportSelectionViewModel(
            sportUseCase = get()
        )
    }

    viewModel {
        PermissionViewModel(newAppThemeUseCase = get())
    }

    viewModel {
        PreferenceViewModel(
            personalizationUseCase = get(),
            widgetManager = get(),
            surveyManager = get(),
            newAppThemeUseCase = get()
        )
    }

    viewModel {
        NewAppThemeViewModel(newAppThemeUseCase = get())
    }

    // As a factory, every view model that injects this gets its own instance.
    factory {
        NewAppThemeUseCase(
            userPreferences = get()
        )
    }
    factory { PreferencesTracking(get()) }

    // A singleton. Its first resolution creates one NewAppThemeUseCase and reuses it, so this
    // provider is a different object from the ones the view models receive.
    single<NewThemeProvider> { get<NewAppThemeUseCase>() }
}
