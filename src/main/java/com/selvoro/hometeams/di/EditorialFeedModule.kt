/*
 * Registers the home teams editorial feed in Koin. One GraphQL client, kept under the APOLLO_GE
 * qualifier, feeds two remote data sources. Each data source is wrapped by a repository and then a
 * use case, and both use cases are passed into EditorialHomeFeedViewModel. Context,
 * GoogleTagManager, PersonalizationRepository, GeHomeTeamsExperiment, SurveyManager and
 * NewAppThemeUseCase are not declared here, so another loaded module must provide them or
 * resolution fails when they are requested.
 */
package com.selvoro.hometeams.di

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.selvoro.core.GeHomeTeamsExperiment
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.core.domain.usecase.NewAppTheme.NewAppThemeUseCase
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.core.survey.SurveyManager
import com.selvoro.hometeams.data.repository.impl.EditorialFeedRepositoryImpl
import com.selvoro.hometeams.data.repository.impl.TeamInfoRepositoryImpl
import com.selvoro.hometeams.data.repository.remote.EditorialFeedRemoteDataSource
import com.selvoro.hometeams.data.repository.remote.EditorialFeedRemoteDataSourceImpl
import com.selvoro.hometeams.data.repository.remote.TeamInfoRemoteDataSource
import com.selvoro.hometeams.data.repository.remote.TeamInfoRemoteDataSourceImpl
import com.selvoro.hometeams.domain.EditorialFeedRepository
import com.selvoro.hometeams.domain.TeamInfoRepository
import com.selvoro.hometeams.domain.usecase.GetEditorialFeedUseCase
import com.selvoro.hometeams.domain.usecase.GetTeamInfoPillsFeedUseCase
import com.selvoro.hometeams.presentation.EditorialHomeFeedViewModel
import com.selvoro.hometeams.presentation.NewHomeTeamsTracking
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every lookup of this client must pass this qualifier; an unqualified get resolves a different
 * ApolloClient binding or fails.
 */
val APOLLO_GE: StringQualifier = named("apollo_editorial_home")

val editorialFeedModule: Module = module {
    // Declared as single, so the client is built on first request and then shared by both data
    // sources.
    single<ApolloClient>(qualifier = APOLLO_GE) {
        ApolloClient
            .Builder()
            .serverUrl("https://api.example/graphql")
            .build()
    }
    // Factories create a new instance on every injection, but each one reuses the singleton client
    // above.
    factory<TeamInfoRemoteDataSource> {
        TeamInfoRemoteDataSourceImpl(get<ApolloClient>(APOLLO_GE))
    }
    factory<EditorialFeedRemoteDataSource> {
        EditorialFeedRemoteDataSourceImpl(get<ApolloClient>(APOLLO_GE))
    }
    factory<TeamInfoRepository> {
        TeamInfoRepositoryImpl(
            get<TeamInfoRemoteDataSource>(),
            get<Context>()
        )
    }
    factory<EditorialFeedRepository> {
        EditorialFeedRepositoryImpl(
            get<EditorialFeedRemoteDataSource>()
        )
    }
    factory<GetEditorialFeedUseCase> {
        GetEditorialFeedUseCase(
            get<EditorialFeedRepository>()
        )
    }
    factory<GetTeamInfoPillsFeedUseCase> {
        GetTeamInfoPillsFeedUseCase(
            get<TeamInfoRepository>()
        )
    }
    // The view model below does not take this tracker; it is resolved only where something injects
    // it directly.
    factory<NewHomeTeamsTracking> {
        NewHomeTeamsTracking(
            get<GoogleTagManager>(),
            get<PersonalizationRepository>()
        )
    }

    // The viewModel DSL ties the instance to its ViewModelStoreOwner, so it survives configuration
    // changes; arguments must stay in constructor order.
    viewModel {
        EditorialHomeFeedViewModel(
            get<GetEditorialFeedUseCase>(),
            get<GetTeamInfoPillsFeedUseCase>(),
            get<PersonalizationRepository>(),
            get<GeHomeTeamsExperiment>(),
            get<SurveyManager>(),
            get<NewAppThemeUseCase>()
        )
    }
}
