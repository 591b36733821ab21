/*
 * Builds the schedule feature's Koin graph: the view model takes the two use cases, each use case
 * takes its repository, and both repositories request the Apollo client qualified as
 * SCHEDULE_APOLLO, which in turn pulls the OkHttp client qualified as SCHEDULE_OKHTTP. Apart from
 * the view model, every binding is a factory, so Koin builds a new instance on each resolution.
 */
package com.selvoro.sportcomponents.schedule.di

import com.apollographql.apollo.ApolloClient
import com.selvoro.sportcomponents.schedule.data.repository.ScheduleRepository
import com.selvoro.sportcomponents.schedule.data.repository.ScheduleRepositoryImpl
import com.selvoro.sportcomponents.schedule.data.repository.TeamCardRepository
import com.selvoro.sportcomponents.schedule.data.repository.TeamCardRepositoryImpl
import com.selvoro.sportcomponents.schedule.data.usecase.ScheduleUseCase
import com.selvoro.sportcomponents.schedule.data.usecase.ScheduleUseCaseImpl
import com.selvoro.sportcomponents.schedule.data.usecase.TeamCardUseCase
import com.selvoro.sportcomponents.schedule.data.usecase.TeamCardUseCaseImpl
import com.selvoro.sportcomponents.schedule.ui.ScheduleViewModel
import mapper.ScheduleMapper
import mapper.TeamCardMapper
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

private val dataModule = module {
    viewModel {
        ScheduleViewModel(
            scheduleUseCase = get(),
            teamCardUseCase = get()
        )
    }

    factory<ScheduleUseCase> {
        ScheduleUseCaseImpl(get())
    }

    factory<TeamCardUseCase> {
        TeamCardUseCaseImpl(get())
    }

    factory<ScheduleRepository> {
        // The mapper is constructed here rather than resolved from Koin, so replacing it means
        // editing this line.
        ScheduleRepositoryImpl(
            get(named("SCHEDULE_APOLLO")),
            ScheduleMapper()
        )
    }

    factory<TeamCardRepository> {
        TeamCardRepositoryImpl(get(named("SCHEDULE_APOLLO")), TeamCardMapper())
    }

    // These qualifier strings must match the named() lookups exactly, or Koin fails only when the
    // dependency is resolved.
    factory(named("SCHEDULE_OKHTTP")) {
        OkHttpClient()
            .newBuilder()
            .build()
    }

    factory(named("SCHEDULE_APOLLO")) {
        ApolloClient.builder()
            .serverUrl("https://api.example/graphql")
            .okHttpClient(get(named("SCHEDULE_OKHTTP")))
            .g(true)
            .build()
    }
}

/**
 * Exposes the private module so it can be loaded elsewhere.
 */
fun getDataModule() = dataModule
