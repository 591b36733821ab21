/*
 * Registers with Koin the feed screen's two view models and the GraphQL-backed repositories,
 * mappers and use cases for the home news blocks. Each repository receives an ApolloClient
 * resolved for one endpoint, plus a mapper. Use cases are then built on top of those repositories.
 * Factories build a new object on every resolution, so no repository, mapper or use case instance
 * is shared between consumers.
 */
package com.selvoro.appsplatform.main.core.di

import com.apollographql.apollo.ApolloClient
import com.selvoro.appsplatform.main.core.PreFeedViewModel
import com.selvoro.appsplatform.main.core.SafeFeedViewModel
import com.selvoro.appsplatform.main.newhome.gatomestreblock.domain.GetNewsFromGatoMestreUseCase
import com.selvoro.appsplatform.main.newhome.gatomestreblock.domain.GetNewsFromGatoMestreUseCaseImpl
import com.selvoro.appsplatform.main.newhome.heartteamblock.data.repository.CustomNewsBlockRepositoryImpl
import com.selvoro.appsplatform.main.newhome.heartteamblock.data.repository.HeartTeamBlockRepositoryImpl
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.CustomNewsBlockRepository
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.CustomNewsBlockUseCase
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.CustomNewsBlockUseCaseImpl
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.HeartTeamBlockRepository
import com.selvoro.appsplatform.main.newhome.heartteamblock.domain.HeartTeamBlockUseCase
import com.selvoro.appsplatform.main.newhome.specialblock.domain.GetNewsFromOlympicsUseCase
import com.selvoro.appsplatform.main.newhome.specialblock.domain.GetNewsFromOlympicsUseCaseImpl
import com.selvoro.appsplatform.main.newhome.trendingblock.domain.GetNewsFromTrendingUseCase
import com.selvoro.appsplatform.main.newhome.trendingblock.domain.GetNewsFromTrendingUseCaseImpl
import com.selvoro.core.GeHomeLayoutV1Experiment
import com.selvoro.core.GeHomeTeamsExperiment
import com.selvoro.core.data.features.newhome.model.CustomNewsMapper
import com.selvoro.core.data.features.newhome.model.HighlightItemMapper
import com.selvoro.core.domain.repository.HighlightHeaderRepository
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.core.domain.usecase.homeblocks.HomeBlocksUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.selvoro.core.navigation.navigator.Navigator
import com.selvoro.core.survey.SurveyManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Both repositories pass this endpoint when resolving ApolloClient, so they query the same server.
 */
private const val GRAPHQL_GE_URL = "https://api.example/graphql"

val feedModule: Module = module {
    // Koin's viewModel definition ties the instance to the ViewModelStore of the requesting
    // screen. Arguments are matched by position, so this order must follow PreFeedViewModel's
    // constructor.
    viewModel {
        PreFeedViewModel(
            get<Navigator>(),
            get<GoogleTagManager>(),
            get<SharedPreferencesManager>(),
            get<HomeBlocksUseCase>(),
            get<GeHomeLayoutV1Experiment>(),
            get<NewAppThemeUseCase>()
        )
    }

    viewModel { SafeFeedViewModel(get<SurveyManager>(), get<GeHomeTeamsExperiment>()) }

    // The ApolloClient definition receives two injection parameters, the endpoint and null. What
    // it builds from them is decided by that definition, not here.
    factory<HeartTeamBlockRepository> {
        HeartTeamBlockRepositoryImpl(
            get<ApolloClient> { parametersOf(GRAPHQL_GE_URL, null) },
            get<HighlightItemMapper>()
        )
    }
    // Same client resolution as the heart-team repository; only the mapper differs.
    factory<CustomNewsBlockRepository> {
        CustomNewsBlockRepositoryImpl(
            get<ApolloClient> { parametersOf(GRAPHQL_GE_URL, null) },
            get<CustomNewsMapper>()
        )
    }

    // Because everything below is a factory, each resolution of this use case also builds a new
    // repository and requests a new ApolloClient.
    factory<CustomNewsBlockUseCase> {
        CustomNewsBlockUseCaseImpl(
            get<CustomNewsBlockRepository>(),
            get<PersonalizationRepository>(),
            get<HighlightHeaderRepository>()
        )
    }

    // Each resolving repository gets its own mapper instance.
    factory<HighlightItemMapper> {
        HighlightItemMapper()
    }
    factory<CustomNewsMapper> {
        CustomNewsMapper()
    }

    // Bound under its concrete type, so callers request HeartTeamBlockUseCase directly.
    factory<HeartTeamBlockUseCase> {
        HeartTeamBlockUseCase(
            get<HeartTeamBlockRepository>(),
            get<PersonalizationRepository>()
        )
    }

    // The three news use cases depend only on CustomNewsBlockRepository. Each receives its own
    // separately built instance of it.
    factory<GetNewsFromGatoMestreUseCase> {
        GetNewsFromGatoMestreUseCaseImpl(
            get<CustomNewsBlockRepository>()
        )
    }
    factory<GetNewsFromTrendingUseCase> {
        GetNewsFromTrendingUseCaseImpl(
            get<CustomNewsBlockRepository>()
        )
    }
    factory<GetNewsFromOlympicsUseCase> {
        GetNewsFromOlympicsUseCaseImpl(
            get<CustomNewsBlockRepository>()
        )
    }
}
