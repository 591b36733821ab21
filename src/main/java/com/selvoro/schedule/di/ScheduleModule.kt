/*
 * Koin definitions for the schedule feature: view models receive use cases, use cases delegate to
 * repositories, and both repositories pull an Apollo client by qualifier, which is built on a
 * qualified OkHttp client. Factory definitions create a new instance on every resolution, so each
 * repository gets its own Apollo and OkHttp client. The notification mapper calls
 * androidContext(), so Koin must be started with an Android context before those view models are
 * created.
 */
package com.selvoro.schedule.di

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.selvoro.schedule.championship.ChampionshipDateViewModel
import com.selvoro.schedule.championship.ChampionshipScheduleViewModel
import com.selvoro.schedule.data.mapper.ScheduleMapper
import com.selvoro.schedule.data.mapper.TeamCardMapper
import com.selvoro.schedule.data.repository.ScheduleRepositoryImpl
import com.selvoro.schedule.data.repository.TeamCardRepositoryImpl
import com.selvoro.schedule.data.usecase.ScheduleUseCase
import com.selvoro.schedule.data.usecase.ScheduleUseCaseImpl
import com.selvoro.schedule.data.usecase.TeamCardUseCase
import com.selvoro.schedule.data.usecase.TeamCardUseCaseImpl
import com.selvoro.schedule.data.repository.ScheduleRepository
import com.selvoro.schedule.data.repository.TeamCardRepository
import com.selvoro.schedule.foryou.ForYouScheduleViewModel
import com.selvoro.schedule.mappers.ScheduleMatchLocalNotificationMapper
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import com.selvoro.schedule.ScheduleViewModel

/**
 * Qualifier names that keep these client definitions apart from any unqualified ApolloClient or
 * OkHttpClient in the Koin graph; every lookup must pass the same name.
 */
private const val SCHEDULE_APOLLO = "SCHEDULE_APOLLO"
private const val SCHEDULE_OKHTTP = "SCHEDULE_OKHTTP"

/**
 * Schedule SDK Module
 */
val scheduleModule = module {
    // The schedule tab of the main screen: ScheduleFragment with its for-you and championship lists.
    viewModel { ScheduleViewModel(get(), get(), get()) }
    viewModel { ChampionshipDateViewModel(get()) }
    // The date string arrives as an injection parameter, so callers must supply it through
    // parametersOf when requesting this view model.
    viewModel { (date: String) ->
        ChampionshipScheduleViewModel(date, get(), get(), ScheduleMatchLocalNotificationMapper(androidContext()), get())
    }
    // The same pattern applies here, with an Int team id as the required parameter.
    viewModel { (teamId: Int) ->
        ForYouScheduleViewModel(teamId, get(), get(), ScheduleMatchLocalNotificationMapper(androidContext()), get())
    }
    factory<ScheduleUseCase> { ScheduleUseCaseImpl(get()) }
    factory<TeamCardUseCase> { TeamCardUseCaseImpl(get()) }
    factory<ScheduleRepository> {
        ScheduleRepositoryImpl(
            apolloClient = get(qualifier = named(SCHEDULE_APOLLO)),
            scheduleMapper = ScheduleMapper()
        )
    }
    factory<TeamCardRepository> {
        TeamCardRepositoryImpl(
            apolloClient = get(qualifier = named(SCHEDULE_APOLLO)),
            teamCardMapper = TeamCardMapper()
        )
    }
    // An OkHttp client with default settings, resolved in this module only by the Apollo
    // definition below.
    factory(qualifier = named(SCHEDULE_OKHTTP)) {
        OkHttpClient().newBuilder().build()
    }
    // Automatic persisted queries are turned on, so the client can send a query hash instead of
    // the full query text when the server accepts it.
    factory(qualifier = named(SCHEDULE_APOLLO)) {
        ApolloClient.Builder()
            .serverUrl("https://graphql.example/graphql")
            .okHttpClient(get(qualifier = named(SCHEDULE_OKHTTP)))
            .enableAutoPersistedQueries(true)
            .build()
    }
}
