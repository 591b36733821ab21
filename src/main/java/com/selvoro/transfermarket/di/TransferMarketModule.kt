/*
 * Registers the transfer market feature's Koin bindings: view models receive use cases, use cases
 * receive repositories, and each of the three repositories receives the named Apollo client plus a
 * new mapper. The Apollo client is built on a named OkHttp client and sends every query to one
 * GraphQL endpoint with automatic persisted queries. Every binding is a factory or viewModel, so
 * each repository resolution builds a fresh Apollo and OkHttp client.
 */
package com.selvoro.transfermarket.di

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.selvoro.transfermarket.data.MosaicTeamsMapper
import com.selvoro.transfermarket.data.MosaicTeamsRepositoryImpl
import com.selvoro.transfermarket.data.TransferMarketMapper
import com.selvoro.transfermarket.data.TransferMarketRepositoryImpl
import com.selvoro.transfermarket.data.TransferMarketTouchpointMapper
import com.selvoro.transfermarket.data.TransferMarketTouchpointRepositoryImpl
import com.selvoro.transfermarket.domain.GetTransferMarketTouchpointUseCase
import com.selvoro.transfermarket.domain.GetTransferMarketTouchpointUseCaseImpl
import com.selvoro.transfermarket.domain.MosaicTeamsRepository
import com.selvoro.transfermarket.domain.MosaicTeamsUseCase
import com.selvoro.transfermarket.domain.MosaicTeamsUseCaseImpl
import com.selvoro.transfermarket.domain.TransferMarketRepository
import com.selvoro.transfermarket.domain.TransferMarketTouchpointRepository
import com.selvoro.transfermarket.domain.TransferMarketUseCase
import com.selvoro.transfermarket.domain.TransferMarketUsecaseImpl
import com.selvoro.transfermarket.presentation.viewmodel.TeamSelectionViewModel
import com.selvoro.transfermarket.presentation.viewmodel.TransferMarketCarouselViewModel
import com.selvoro.transfermarket.presentation.viewmodel.TransferMarketViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifiers keep these clients apart from any unqualified ApolloClient or OkHttpClient bindings
 * elsewhere in the Koin graph.
 */
private const val TRANSFER_MARKET_APOLLO = "TRANSFER_MARKET_APOLLO"
private const val TRANSFER_MARKET_OKHTTP = "TRANSFER_MARKET_OKHTTP"

val dataModule: Module = module {
    factory<TransferMarketRepository> {
        TransferMarketRepositoryImpl(get(named(TRANSFER_MARKET_APOLLO)), TransferMarketMapper())
    }
    factory<GetTransferMarketTouchpointUseCase> { GetTransferMarketTouchpointUseCaseImpl(get()) }
    factory<TransferMarketTouchpointRepository> {
        TransferMarketTouchpointRepositoryImpl(
            get(named(TRANSFER_MARKET_APOLLO)), TransferMarketTouchpointMapper()
        )
    }

    factory<TransferMarketUseCase> { TransferMarketUsecaseImpl(get()) }

    viewModel {
        TransferMarketViewModel(get())
    }

    viewModel {
        TransferMarketCarouselViewModel (get())
    }
    factory<MosaicTeamsRepository> { MosaicTeamsRepositoryImpl(get(named(TRANSFER_MARKET_APOLLO)), MosaicTeamsMapper()) }
    factory<MosaicTeamsUseCase> { MosaicTeamsUseCaseImpl(get()) }
    viewModel { TeamSelectionViewModel(get()) }

    // Built from a default client, so no interceptors or custom timeouts are configured here.
    factory(named(TRANSFER_MARKET_OKHTTP)) { OkHttpClient().newBuilder().build() }

    // As a factory, each repository instance receives its own client instead of sharing a single
    // one.
    factory(named(TRANSFER_MARKET_APOLLO)) {
        // With automatic persisted queries, Apollo first sends a query hash and sends the full
        // query text only when the server does not recognize that hash.
        ApolloClient.Builder()
            .serverUrl("https://graphql.example/graphql")
            .okHttpClient(get(named(TRANSFER_MARKET_OKHTTP)))
            .enableAutoPersistedQueries(true)
            .build()
    }
}
