/*
 * Declares the app's Koin dependency graph: shared singletons, per-request factories, and view
 * models whose constructor arguments are filled by type through get(). Nothing is built when the
 * module loads. Each definition runs only when something first resolves it, so the order of
 * declarations does not matter. Navigator, GoogleTagManager and the tracking classes are shared
 * between the home and widget view models by type lookup. Any get() whose type has no definition
 * in the started container fails only when that definition is resolved.
 */
package com.selvoro.core.di

import androidx.lifecycle.MutableLiveData
import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.GeHomeTeamsExperiment
import com.selvoro.baseviews.TabFeedManager
import com.selvoro.core.compose.ui.components.home.GeNowColoredCardAbTesting
import com.selvoro.core.compose.ui.components.home.GeNowViewModel
import com.selvoro.core.compose.ui.components.home.heartteam.postmatch.HeartTeamPostMatchTracking
import com.selvoro.core.compose.ui.components.home.heartteam.postmatch.HeartTeamPostMatchViewModel
import com.selvoro.core.compose.ui.components.home.heartteam.postmatch.PostMatchViewModel
import com.selvoro.core.compose.ui.components.home.heartteam.prematch.HeartTeamPreMatchViewModel
import com.selvoro.core.compose.ui.components.modal.DarkModeModalViewModel
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.domain.usecase.editorialtabs.EditorialTabsUseCase
import com.selvoro.core.domain.usecase.heartTeamPostMatch.HeartTeamPostMatchUseCase
import com.selvoro.core.domain.usecase.heartTeamPreMatch.HeartTeamPreMatchUseCase
import com.selvoro.core.domain.usecase.homelive.LiveEventsUseCase
import com.selvoro.core.domain.usecase.urban.UrbanRepository
import com.selvoro.core.globoabmanager.GloboAbManager
import com.selvoro.core.globoabmanager.GloboAbRepository
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.survey.SurveyManager
import com.selvoro.core.survey.SurveyManagerImpl
import com.selvoro.core.urban.UrbanPreferences
import com.selvoro.core.urban.data.UrbanRepositoryImpl
import com.selvoro.core.urban.data.UrbanSharedPreferences
import com.selvoro.core.utils.HomeTeamsTracking
import com.selvoro.core.utils.UserPreferences
import com.selvoro.core.widgets.TeamDataStore
import com.selvoro.core.widgets.WidgetManager
import com.selvoro.core.widgets.components.rectangle.RectangleWidgetViewModel
import com.selvoro.core.widgets.components.square.SquareWidgetViewModel
import com.selvoro.core.widgets.tracking.RectangleWidgetTracking
import com.selvoro.core.widgets.tracking.SquareWidgetTracking
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.config.HorizonEnvironment
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Passed as the tenant when the Horizon client settings are built below.
 */
const val TENANT = "ge"

/**
 * Qualifier name; consumers must resolve with named(CONNECTIVITY_LIVE_DATA) to receive this same
 * LiveData instead of an unqualified Boolean LiveData.
 */
const val CONNECTIVITY_LIVE_DATA = "CONNECTIVITY_LIVE_DATA"

val baseModule = module {
    // One shared MutableLiveData that starts with no value, so observers see nothing until a
    // producer posts. override = true lets this replace an earlier definition with the same
    // qualifier and type instead of failing at startup.
    single(named(CONNECTIVITY_LIVE_DATA), override = true) { MutableLiveData<Boolean>() }

    // Configures the Horizon client for this tenant in production
    factory(override = true) {
        // As a factory, every resolution calls useSettings again with the application context and
        // the PROD environment rather than reusing one result.
        HorizonClient.useSettings(
            context = androidContext(),
            tenant = TENANT,
            horizonEnvironment = HorizonEnvironment.PROD
        )
    }

    // A single Navigator built on the application context, so every view model below that asks for
    // one shares it.
    single {
        Navigator(
            context = androidContext()
        )
    }
    single { UserPreferences(context = androidContext()) }

    // Bound to the UrbanPreferences interface, so lookups must ask for the interface type;
    // UrbanRepositoryImpl receives this shared instance through get().
    single<UrbanPreferences> { UrbanSharedPreferences(androidContext()) }

    factory<UrbanRepository> { UrbanRepositoryImpl(get()) }

    // A fresh TabFeedManager on each request. override = true replaces any earlier definition of
    // this type.
    factory(override = true) { TabFeedManager(editorialTabsUseCase = get()) }

    // Single instance, so the A/B test state it holds is shared by every GeNowViewModel.
    single { GeNowColoredCardAbTesting() }

    // Koin keeps one view model per owner; the five arguments are resolved by type when that owner
    // first asks.
    viewModel {
        GeNowViewModel(
            googleTagManager = get(),
            navigator = get(),
            liveEventsUseCase = get(),
            coloredCardAbTesting = get(),
            geHomeLayoutV1Experiment = get()
        )
    }

    viewModel {
        HeartTeamPreMatchViewModel(
            heartTeamPreMatchUseCase = get(),
            newAppThemeUseCase = get()
        )
    }

    viewModel {
        HeartTeamPostMatchViewModel(
            heartTeamPostMatchUseCase = get(),
            heartTeamPostMatchTracking = get(),
            navigator = get()
        )
    }

    viewModel {
        PostMatchViewModel(
            heartTeamPostMatchTracking = get(),
            navigator = get()
        )
    }

    // A factory, so each post-match view model gets its own tracking object built on the shared
    // GoogleTagManager.
    factory {
        HeartTeamPostMatchTracking(
            googleTagManager = get(),
            geHomeLayoutV1Experiment = get()
        )
    }

    // tracking resolves to SquareWidgetTracking by the parameter's type; RectangleWidgetViewModel
    // gets RectangleWidgetTracking the same way.
    viewModel {
        SquareWidgetViewModel(
            navigator = get(),
            tracking = get()
        )
    }

    factory {
        SquareWidgetTracking(
            googleTagManager = get()
        )
    }

    factory {
        RectangleWidgetTracking(
            googleTagManager = get()
        )
    }

    viewModel {
        RectangleWidgetViewModel(
            navigator = get(),
            tracking = get()
        )
    }

    viewModel {
        DarkModeModalViewModel(sharedPreferencesManager = get())
    }

    // Depends on TeamDataStore declared on the next line; lazy resolution makes that order safe.
    single { WidgetManager(context = androidContext(), teamDataStore = get()) }
    single { TeamDataStore(context = androidContext()) }
    single { GloboAbManager(context = androidContext()) }
    single { GloboAbRepository(sharedPreferencesManager = get()) }

    factory {
        HomeTeamsTracking(
            googleTagManager = get(),
            personalizationRepository = get(),
        )
    }

    // A new experiment object per request, built from whatever featureByIdManager the container
    // provides.
    factory {
        GeHomeTeamsExperiment(featureByIdManager = get())
    }

    // Single instance, so every screen that asks for surveys shares one SurveyManager.
    single<SurveyManager> {
        // Bound to the SurveyManager interface; personalization and remoteConfig are looked up by
        // their parameter types on first resolution.
        SurveyManagerImpl(
            context = androidContext(),
            brandId = "YOUR_SURVEYS_API_KEY",
            projectId = "YOUR_SURVEYS_APP_ID",
            androidVersionName = "17.3.1",
            personalization = get(),
            remoteConfig = get()
        )
    }
}
