/*
 * Registers with Koin the match screen's view models, use cases, repositories and helpers; each
 * get() resolves a constructor argument by type from the loaded modules. Entries made with
 * viewModel live in the owner's view model store, while each factory entry builds a new object on
 * every request. Repositories and use cases are bound to their domain interfaces, so anything that
 * asks for the interface gets the implementation listed here. The Retrofit and ApolloClient
 * instances come from definitions outside this module, chosen through the parameters passed with
 * each request.
 */
package com.selvoro.confront.di

import com.apollographql.apollo.ApolloClient
import com.selvoro.confront.data.ClassificationRepositoryImpl
import com.selvoro.confront.data.ConfrontLiveRepositoryImpl
import com.selvoro.confront.data.GeoLocationApiRepositoryImpl
import com.selvoro.confront.data.GeoLocationServiceAPI
import com.selvoro.confront.data.HistoryRepositoryImpl
import com.selvoro.confront.data.mappers.ClassificationMapper
import com.selvoro.confront.data.mappers.HistoryMapper
import com.selvoro.confront.domain.repository.ClassificationRepository
import com.selvoro.confront.domain.repository.ConfrontLiveRepository
import com.selvoro.confront.domain.repository.GeoLocationApiRepository
import com.selvoro.confront.domain.repository.HistoryRepository
import com.selvoro.confront.domain.usecase.ClassificationUseCase
import com.selvoro.confront.domain.usecase.ClassificationUseCaseImpl
import com.selvoro.confront.domain.usecase.ConfrontLiveEventsUseCase
import com.selvoro.confront.domain.usecase.ConfrontLiveEventsUseCaseImpl
import com.selvoro.confront.domain.usecase.HistoryUseCase
import com.selvoro.confront.domain.usecase.HistoryUseCaseImpl
import com.selvoro.confront.navigation.NavigatorWrapperImpl
import com.selvoro.confront.presentation.components.teamshistory.TeamsHistoryViewModel
import com.selvoro.confront.presentation.fragments.ConfrontViewModel
import com.selvoro.confront.presentation.fragments.TrDuringViewModel
import com.selvoro.confront.presentation.fragments.TrPostGameViewModel
import com.selvoro.confront.presentation.fragments.tab.ClassificationViewModel
import com.selvoro.confront.presentation.fragments.tab.TabVideoViewModel
import com.selvoro.confront.presentation.fragments.transmission.TransmissionController
import com.selvoro.confront.presentation.fragments.transmission.presenter.TransmissionPresenterImpl
import com.selvoro.confront.utils.ConfrontTracking
import com.selvoro.data.di.GeqlParametersFactory
import com.selvoro.pushstream.PushStreamBufferClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The video service that tells whether a geofenced transmission may play at a location.
 */
private const val GEOLOCATION_BASE_URL = "https://playback.media.example/"

/**
 * The match screen's view models and what they are built from; the GraphQL client is the
 * one the data module builds for the GEQL server.
 */
val confrontModule = module {
    // Each get() is resolved by parameter type, so every one of those types must have a definition
    // in some loaded module.
    viewModel { ConfrontViewModel(get(), get(), get()) }
    viewModel { ClassificationViewModel(get()) }
    viewModel { TabVideoViewModel() }
    viewModel { TrDuringViewModel(get(), get()) }
    viewModel { TrPostGameViewModel(get()) }
    // The presenter is built here and not taken from the graph, so each TransmissionController
    // gets a presenter of its own.
    viewModel { TransmissionController(get(), TransmissionPresenterImpl()) }
    // The base URL is passed as a parameter, so the Retrofit definition must accept one. Because
    // this is a factory, a new service proxy is created for every injection.
    factory<GeoLocationApiRepository> {
        GeoLocationApiRepositoryImpl(
            get<Retrofit> { parametersOf(GEOLOCATION_BASE_URL) }.create(GeoLocationServiceAPI::class.java)
        )
    }
    // Unlike the viewModel entries above, this is a factory: a new object is built on every
    // request, and nothing keeps it across configuration changes.
    factory { TeamsHistoryViewModel() }
    factory { ConfrontTracking() }
    // Bound under its concrete class, which is the type TrDuringViewModel asks for.
    // androidContext() needs Koin to have been started with an Android context.
    factory { NavigatorWrapperImpl(get(), androidContext()) }
    // All three dependencies are resolved by type, so each needs exactly one matching definition.
    factory<ConfrontLiveEventsUseCase> { ConfrontLiveEventsUseCaseImpl(get(), get(), get()) }
    factory<ClassificationUseCase> { ClassificationUseCaseImpl(get()) }
    factory<HistoryUseCase> { HistoryUseCaseImpl(get()) }
    // A new PushStreamBufferClient is created for each repository instance; it is not shared
    // through the graph.
    factory<ConfrontLiveRepository> {
        // The GraphQL repositories all pass the same GeqlParametersFactory, so they resolve the
        // ApolloClient with the same parameters.
        ConfrontLiveRepositoryImpl(get<ApolloClient>(parameters = GeqlParametersFactory), PushStreamBufferClient(), get(), get())
    }
    factory<ClassificationRepository> {
        ClassificationRepositoryImpl(get<ApolloClient>(parameters = GeqlParametersFactory), ClassificationMapper())
    }
    factory<HistoryRepository> {
        HistoryRepositoryImpl(get<ApolloClient>(parameters = GeqlParametersFactory), HistoryMapper())
    }
}
