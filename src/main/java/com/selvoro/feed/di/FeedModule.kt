/*
 * Registers the feed screen's dependencies with Koin: two view models built with named constructor
 * arguments, a third built positionally, and a tracking helper. Each dependency is resolved with
 * get, so a binding for every requested type must be loaded with this module, or creation fails
 * when the view model is first requested.
 */
package com.selvoro.feed.di

import com.selvoro.domain.usecase.PreFeedUseCase
import com.selvoro.domain.usecase.customDimensions.CustomDimensionUseCase
import com.selvoro.domain.usecase.editorialtabs.EditorialTabsUseCase
import com.selvoro.domain.usecase.highlightheader.HighlightHeaderUseCase
import com.selvoro.domain.usecase.homelive.LiveEventsUseCase
import com.selvoro.domain.usecase.mosaicteams.GetMyTeamUseCase
import com.selvoro.domain.usecase.mosaicteams.SaveMyTeamUseCase
import com.selvoro.feed.FeedGeViewModel
import com.selvoro.feed.PreFeedViewModel
import com.selvoro.appsplatform.main.core.SafeFeedViewModel
import com.selvoro.feed.utils.PreFeedTracking
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.navigation.Navigator
import com.selvoro.navigation.data.SharedPreferencesManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val feedModule = module {
    // viewModel ties each instance to its owner's ViewModelStore, so a configuration change reuses
    // the same PreFeedViewModel instead of rebuilding it.
    viewModel {
        PreFeedViewModel(
            liveEventsUseCase = get<LiveEventsUseCase>(),
            highlightHeaderUseCase = get<HighlightHeaderUseCase>(),
            customDimensionUseCase =  get<CustomDimensionUseCase>(),
            myTeamUseCase = get<GetMyTeamUseCase>(),
            navigator = get<Navigator>(),
            googleTagManager = get<GoogleTagManager>(),
            preFeedUseCase = get<PreFeedUseCase>(),
            sharedPreferencesManager = get<SharedPreferencesManager>()
        )
    }

    // Whether this view model and PreFeedViewModel receive the same GetMyTeamUseCase instance
    // depends on that use case's own binding, not on this block.
    viewModel {
        FeedGeViewModel(
            editorialTabsUseCase = get<EditorialTabsUseCase>(),
            getMyTeamUseCase = get<GetMyTeamUseCase>(),
            saveMyTeamUseCase = get<SaveMyTeamUseCase>()
        )
    }

    // Both untyped get calls take their types from the matching constructor parameters, so a
    // binding must exist for each parameter type.
    viewModel { SafeFeedViewModel(get(), get()) }

    // factory creates a new PreFeedTracking on every injection rather than sharing one.
    factory { PreFeedTracking(googleTagManager = get<GoogleTagManager>()) }
}
