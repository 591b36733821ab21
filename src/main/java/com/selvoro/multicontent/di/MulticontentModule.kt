/*
 * Registers the Koin definitions for the multicontent screen. The view model is assembled from a
 * navigator wrapper, remote config, shared preferences, the survey manager and the theme use case.
 * The wrapper is bound under a named qualifier, so the view model must look it up by that same
 * name. The wrapper and the tracking class are factories, so each request gets a new instance.
 */
package com.selvoro.multicontent.di

import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.selvoro.core.navigation.utils.NavigatorWrapper
import com.selvoro.core.survey.SurveyManager
import com.selvoro.multicontent.MulticontentViewModel
import com.selvoro.multicontent.navigation.NavigatorWrapperImpl
import com.selvoro.multicontent.utils.MultiContentTracking
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Used both where the wrapper is bound and where it is fetched. Changing only one side makes the
 * lookup fail when the view model is created.
 */
const val NAVIGATION_WRAPPER_MULTICONTENT = "NAVIGATION_WRAPPER_MULTICONTENT"

val multicontentModule: Module = module {
    viewModel {
        // Without the qualifier this would resolve the unqualified NavigatorWrapper binding, not
        // the one declared below.
        val navigationWrapper: NavigatorWrapper = get(qualifier = named(NAVIGATION_WRAPPER_MULTICONTENT))
        val remoteConfig: FirebaseRemoteConfig = get()
        val sharedPreferencesManager: SharedPreferencesManager = get()
        val surveyManager: SurveyManager = get()
        val themeUseCase: NewAppThemeUseCase = get()

        MulticontentViewModel(
            navigator = navigationWrapper,
            firebaseRemoteConfig = remoteConfig,
            sharedPreferencesManager = sharedPreferencesManager,
            surveyManager = surveyManager,
            newAppThemeUseCase = themeUseCase
        )
    }

    factory<NavigatorWrapper>(qualifier = named(NAVIGATION_WRAPPER_MULTICONTENT)) {
        // androidContext() only works if Koin was started with an Android context.
        NavigatorWrapperImpl(
            navigator = get(),
            context = androidContext()
        )
    }

    factory {
        MultiContentTracking(googleTagManager = get())
    }
}
