/*
 * Wires the main app's screens into Koin: view models for the main screen, splash and home blocks,
 * the tracking helpers they are given, and a few shared services. Most entries resolve every
 * constructor argument by type with get(), so each of those types must be declared in some loaded
 * module or creation fails at runtime. The lifetime chosen per entry matters: factory builds a new
 * object on every request, viewModel ties one to its owner, and single keeps one instance for the
 * whole container.
 */
package com.selvoro.appsplatform.main.di

import android.content.Context
import android.content.Intent
import com.selvoro.appsplatform.MainNavigationImpl
import com.selvoro.appsplatform.main.MainViewModel
import com.selvoro.appsplatform.main.PollManager
import com.selvoro.appsplatform.main.SplashActivity
import com.selvoro.appsplatform.main.SplashViewModel
import com.selvoro.appsplatform.main.TooltipManager
import com.selvoro.appsplatform.main.giveyourrating.GiveYourRatingTracking
import com.selvoro.appsplatform.main.lollipop.LollipopTracking
import com.selvoro.appsplatform.main.newhome.gatomestreblock.tracking.GatoMestreBlockTracking
import com.selvoro.appsplatform.main.newhome.gatomestreblock.ui.GatoMestreViewModel
import com.selvoro.appsplatform.main.newhome.heartteamblock.presentation.viewmodel.HeartTeamBlockViewModel
import com.selvoro.appsplatform.main.newhome.heartteamblock.tracking.HeartTeamBlockTracking
import com.selvoro.appsplatform.main.newhome.otherteamblock.OtherTeamBlockTracking
import com.selvoro.appsplatform.main.newhome.otherteamblock.viewmodel.OtherTeamBlockViewModel
import com.selvoro.appsplatform.main.newhome.specialblock.tracking.SpecialBlockTracking
import com.selvoro.appsplatform.main.newhome.specialblock.ui.SpecialBlockViewModel
import com.selvoro.appsplatform.main.newhome.transfermarketblock.ui.TransferMarketViewModel
import com.selvoro.appsplatform.main.newhome.transfermarketblock.ui.tracking.TransferMarketBlockTracking
import com.selvoro.appsplatform.main.newhome.trendingblock.tracking.TrendingBlockTracking
import com.selvoro.appsplatform.main.newhome.trendingblock.ui.TrendingViewModel
import com.selvoro.appsplatform.main.transfermarket.TransferMarketTracking
import com.selvoro.appsplatform.main.utils.AirshipTagsDailyChecker
import com.selvoro.appsplatform.main.utils.HomeTracking
import com.selvoro.core.GeHomeTeamsExperiment
import com.selvoro.core.MainNavigation
import com.selvoro.core.domain.usecase.NotificationsStatusUseCase
import com.selvoro.core.domain.usecase.NotificationsStatusUseCaseImpl
import com.selvoro.core.survey.SurveyManager
import com.selvoro.core.survey.SurveyManagerImpl
import ui.RowScopeContent
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Used only as the Koin qualifier for the tooltip SharedPreferences; the file actually opened is
 * named by the constant below.
 */
const val TOOLTIP_SHARED_PREFERENCES = "TOOLTIP_SHARED_PREFERENCES"
const val TOOLTIP_SHARED_PREFERENCES_ROUTER = "TOOLTIP_SHARED_PREFERENCES_ROUTER"

/**
 * Declarations here are lazy: nothing is built until something asks for the type, so a missing
 * dependency only shows up when that type is first resolved.
 */
val appModule = module {

    // Callers must pass the callback and the row content, in that order, through parametersOf; the
    // two parameters are destructured positionally, and resolving MainNavigation without them
    // fails.
    factory<MainNavigation> { (callback: (String) -> Unit, myTeamBlock: RowScopeContent) ->
        MainNavigationImpl(
            callback,
            myTeamBlock,
            get<GeHomeTeamsExperiment>()
        )
    }

    // Gets the same TooltipManager and SurveyManager instances as the rest of the app, because
    // both are declared single below.
    viewModel {
        MainViewModel(
            getMyTeamUseCase = get(),
            saveMyTeamUseCase = get(),
            personalizationUseCase = get(),
            navigator = get(),
            tabFeedManager = get(),
            geUrisUseCase = get(),
            inAppReviewUseCase = get(),
            surveyManager = get(),
            homeTracking = get(),
            hasZalnozaBeenShownYetUseCase = get(),
            markZalnozaAsSeenUseCase = get(),
            settingsUseCase = get(),
            geHomeTeamsExperiment = get(),
            teamsPreferencesUseCase = get(),
            tooltipManager = get(),
            newAppThemeUseCase = get(),
        )
    }

    // SurveyManager is resolved here too, so the splash and main view models share one survey
    // state.
    viewModel {
        SplashViewModel(
            isSlugTeamTagGroupSetUseCase = get(),
            isExpulsionTagGroupSetUseCase = get(),
            personalizationUseCase = get(),
            fixSlugTeamsUseCase = get(),
            personalizationRepository = get(),
            navigator = get(),
            widgetManager = get(),
            surveyManager = get(),
            isItAlreadyInstalledUseCase = get()
        )
    }

    viewModel {
        HeartTeamBlockViewModel(
            heartTeamBlockUseCase = get(),
            heartTeamBlockTracking = get(),
            navigator = get(),
            inAppReviewUseCase = get()
        )
    }

    // Any unqualified request for an Intent in this container gets this launcher intent. NEW_TASK
    // is needed because it is built from the application context, and CLEAR_TASK drops existing
    // activities, so starting it restarts the app at the splash screen.
    factory<Intent> {
        Intent(androidContext(), SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
    }

    // Tracking helpers are factories, so each view model receives its own instance rather than a
    // shared one.
    factory {
        HomeTracking(
            googleTagManager = get(),
            geHomeLayoutV1Experiment = get()
        )
    }

    factory {
        HeartTeamBlockTracking(
            googleTagManager = get(),
            geHomeLayoutV1Experiment = get()
        )
    }

    factory {
        TrendingBlockTracking(
            googleTagManager = get(),
            geHomeLayoutV1Experiment = get()
        )
    }

    // Registered with factory instead of viewModel, so each injection builds a fresh instance that
    // is not retained by a ViewModelStoreOwner.
    factory {
        TrendingViewModel(
            getNewsFromTrendingUseCase = get(),
            trendingBlockTracking = get(),
            navigator = get(),
            inAppReviewUseCase = get(),
        )
    }

    factory {
        SpecialBlockTracking(
            googleTagManager = get(),
            geHomeLayoutV1Experiment = get()
        )
    }

    // Like the trending entry, a plain factory, so every resolution yields a new view model.
    factory {
        SpecialBlockViewModel(
            getNewsFromOlympicsUseCase = get(),
            specialBlockTracking = get(),
            navigator = get(),
            inAppReviewUseCase = get()
        )
    }

    factory {
        OtherTeamBlockViewModel(
            customNewsBlockUseCase = get(),
            inAppReviewUseCase = get(),
            navigator = get(),
            otherTeamBlockTracking = get(),
            heartTeamPostMatchTracking = get()
        )
    }

    factory {
        OtherTeamBlockTracking(
            googleTagManager = get(),
            geHomeLayoutV1Experiment = get()
        )
    }

    factory {
        TransferMarketBlockTracking(
            googleTagManager = get(),
            geHomeLayoutV1Experiment = get()
        )
    }

    // Unlike the block trackers above, this one takes only the tag manager and no layout
    // experiment.
    factory {
        TransferMarketTracking(
            googleTagManager = get(),
        )
    }

    factory {
        LollipopTracking(
            googleTagManager = get(),
        )
    }

    factory {
        GatoMestreBlockTracking(
            googleTagManager = get(),
            geHomeLayoutV1Experiment = get()
        )
    }

    // Takes no dependencies, so every request simply constructs a new PollManager.
    factory {
        PollManager()
    }

    viewModel {
        TransferMarketViewModel(
            firebaseRemoteConfig = get(),
            navigator = get(),
            transferMarketBlockTracking = get()
        )
    }

    viewModel {
        GatoMestreViewModel(
            newsFromGatoMestreUseCase = get(),
            navigator = get(),
            gatoMestreBlockTracking = get(),
            inAppReviewUseCase = get()
        )
    }

    // A factory returns a new reference on each call, but Android hands back the same
    // SharedPreferences object per file name, so all tooltip reads and writes hit one store.
    factory(named(TOOLTIP_SHARED_PREFERENCES)) {
        androidContext().getSharedPreferences(TOOLTIP_SHARED_PREFERENCES_ROUTER, Context.MODE_PRIVATE)
    }

    // One instance for the container, so tooltip state is shared between every consumer, including
    // MainViewModel.
    single {
        TooltipManager(
            sharedPreferences = get(named(TOOLTIP_SHARED_PREFERENCES)),
            isItAlreadyInstalledUseCase = get()
        )
    }

    // Bound to the interface, so consumers must request SurveyManager rather than the
    // implementation type; the single instance lives as long as the Koin container.
    single<SurveyManager> {
        SurveyManagerImpl(
            application = androidContext(),
            surveysApiKey = "YOUR_SURVEYS_API_KEY",
            surveysAppId = "YOUR_SURVEYS_APP_ID",
            surveysMinimumVersionCode = "17.3.1",
            personalizationUseCase = get(),
            firebaseRemoteConfig = get()
        )
    }

    // Exposed only as the interface; a new use case is built on each request, and its repository
    // must be declared elsewhere.
    factory<NotificationsStatusUseCase> {
        NotificationsStatusUseCaseImpl(
            repository = get(),
        )
    }

    factory {
        AirshipTagsDailyChecker(
            personalizationUseCase = get()
        )
    }

    // Unlike the other trackers, it reads the personalization repository alongside the tag
    // manager.
    factory {
        GiveYourRatingTracking(
            googleTagManager = get(),
            personalizationRepository = get()
        )
    }
}
