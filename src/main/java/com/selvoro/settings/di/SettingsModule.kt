/*
 * Registers the Koin definitions for the settings feature: two view models, the settings use case,
 * its repository and a tracking helper. Calls go from a view model through SettingsUseCase, which
 * combines SettingsRepository with UrbanRepository, down to remote config values. Factory bindings
 * create a new instance on every lookup, so the two view models never share a use case object.
 */
package com.selvoro.settings.di

import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionUseCase
import com.selvoro.core.domain.usecase.mosaicteams.SaveMyTeamUseCase
import com.selvoro.core.domain.usecase.personalization.PersonalizationUseCase
import com.selvoro.domain.usecase.urban.UrbanRepository
import com.selvoro.core.survey.SurveyManager
import com.selvoro.settings.domain.repository.SettingsRepository
import com.selvoro.settings.domain.repository.SettingsRepositoryImpl
import com.selvoro.settings.domain.usecase.SettingsUseCase
import com.selvoro.settings.domain.usecase.SettingsUseCaseImpl
import com.selvoro.settings.presentation.NotificationsViewModel
import com.selvoro.settings.presentation.SettingsViewModel
import com.selvoro.settings.utils.SettingsTracking
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingsModule = module {
    viewModel {
        SettingsViewModel(
            cdUseCase = get<CustomDimensionUseCase>(),
            settingsUseCase = get<SettingsUseCase>(),
            saveMyTeamUseCase = get<SaveMyTeamUseCase>(),
            personalizationUseCase = get<PersonalizationUseCase>(),
            surveyManager = get<SurveyManager>(),
            newAppThemeUseCase = get<NewAppThemeUseCase>()
        )
    }
    viewModel {
        NotificationsViewModel(
            settingsUseCase = get<SettingsUseCase>()
        )
    }
    factory<SettingsUseCase> {
        SettingsUseCaseImpl(
            settingsRepository = get<SettingsRepository>(),
            urbanRepository = get<UrbanRepository>()
        )
    }
    factory<SettingsRepository> {
        // The untyped get() resolves by this constructor's parameter type, so the loaded Koin
        // modules must define FirebaseRemoteConfig, or creating the repository throws.
        SettingsRepositoryImpl(
            get()
        )
    }
    factory { SettingsTracking() }
}
