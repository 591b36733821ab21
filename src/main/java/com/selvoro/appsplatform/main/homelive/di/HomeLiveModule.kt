/*
 * Koin module that registers the home live mappers and the carousel holder factory for injection.
 */
package com.selvoro.appsplatform.main.homelive.di

import com.selvoro.appsplatform.main.homelive.CarouselFeedHolderFactory
import com.selvoro.appsplatform.main.homelive.analytics.EventContentMapper
import com.selvoro.appsplatform.main.homelive.mappers.LiveEventMapper
import com.selvoro.core.data.features.homelive.mappers.LiveRailEventMapper
import org.koin.dsl.module

val homeLiveModule = module {
    // A factory yields a new instance on each request, while the mappers below are single shared
    // instances.
    factory { CarouselFeedHolderFactory() }
    single { LiveEventMapper() }
    single { LiveRailEventMapper() }
    single { EventContentMapper() }
}
