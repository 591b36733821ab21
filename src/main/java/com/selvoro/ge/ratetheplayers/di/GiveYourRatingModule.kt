/*
 * Builds the rating feature's Koin graph along two independent paths: a GraphQL path (OkHttp
 * client → Apollo client → repository with mapper → use case) and a REST path (Retrofit with Gson
 * → vote API interface → vote repository → use case). Both use cases meet in the view model.
 */
package com.selvoro.ge.ratetheplayers.di

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.network.okHttpClient
import com.selvoro.core.data.network.ApolloCustomTypeAdapter
import com.selvoro.ge.ratetheplayers.data.GiveYourRatingMapper
import com.selvoro.ge.ratetheplayers.data.GiveYourRatingRepositoryImpl
import com.selvoro.ge.ratetheplayers.data.GiveYourRatingVoteRepositoryImpl
import com.selvoro.ge.ratetheplayers.domain.GiveYourRatingRepository
import com.selvoro.ge.ratetheplayers.domain.GiveYourRatingUseCaseImpl
import com.selvoro.ge.ratetheplayers.domain.GiveYourRatingVoteInterface
import com.selvoro.ge.ratetheplayers.domain.GiveYourRatingVoteRepository
import com.selvoro.ge.ratetheplayers.domain.GiveYourRatingVoteUseCaseImpl
import com.selvoro.ge.ratetheplayers.presentation.GiveYourRatingUseCase
import com.selvoro.ge.ratetheplayers.presentation.GiveYourRatingVoteUseCase
import com.selvoro.ge.ratetheplayers.presentation.ui.viewmodel.GiveYourRatingViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A get() only finds a binding registered under the identical string value.
 */
private const val GIVE_YOUR_RATING_APOLLO = "GIVE_YOUR_RATING_APOLLO"
private const val GIVE_YOUR_RATING_OKHTTP = "GIVE_YOUR_RATING_OKHTPP"

private const val GCN_VOTE_BASE_URL_PROD = "https://votes.example/"
private const val GCN_VOTE_BASE_URL_QA = "https://api-qa.example/"

val dataModule = module {

    // Factory scope gives each Apollo client built below its own new OkHttpClient with default
    // settings.
    factory(named(GIVE_YOUR_RATING_OKHTTP)) {
        OkHttpClient()
            .newBuilder()
            .build()
    }

    // Single scope means one Retrofit instance is shared by every lookup. Gson converts JSON
    // bodies to and from the API interface's types.
    single(named("GiveYourRatingRetrofit")) {
        Retrofit.Builder()
            .baseUrl(GCN_VOTE_BASE_URL_PROD)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // Retrofit generates the interface implementation at runtime. Being single, it is created
    // once.
    single<GiveYourRatingVoteInterface>(named("GiveYourRatingApi")) {
        get<Retrofit>(named("GiveYourRatingRetrofit")).create(GiveYourRatingVoteInterface::class.java)
    }

    // Both this binding and the Apollo binding are factories, so each repository gets a freshly
    // built ApolloClient and a new mapper.
    factory<GiveYourRatingRepository> {
        val client = get<ApolloClient>(named(GIVE_YOUR_RATING_APOLLO))
        val mapper = GiveYourRatingMapper()

        GiveYourRatingRepositoryImpl(client, mapper)
    }

    factory<GiveYourRatingVoteRepository> {
        val gyrvi = get<GiveYourRatingVoteInterface>(named("GiveYourRatingApi"))
        GiveYourRatingVoteRepositoryImpl(gyrvi)
    }

    // This is declared after its user. That works because Koin resolves lazily when get() runs.
    factory(named(GIVE_YOUR_RATING_APOLLO)) {
        ApolloClient.Builder()
            .serverUrl("https://graphql.example/graphql")
            .addCustomScalarAdapter(
                CustomScalarType("ratings", "ratings"),
                ApolloCustomTypeAdapter()
            )
            .okHttpClient(get(named(GIVE_YOUR_RATING_OKHTTP)))
            .enableAutoPersistedQueries(true)
            .build()
    }

    // get() is unqualified and matches the constructor parameter's declared type, so exactly one
    // binding of that type must exist.
    factory<GiveYourRatingUseCase> {
        GiveYourRatingUseCaseImpl(get())
    }

    factory<GiveYourRatingVoteUseCase> {
        GiveYourRatingVoteUseCaseImpl(get())
    }

    // Both arguments resolve by parameter type and come from the use-case factories as new
    // instances.
    viewModel {
        GiveYourRatingViewModel(
            giveYourRatingUseCasePlayerData = get(),
            giveYourRatingUseCaseVote = get()
        )
    }
}
