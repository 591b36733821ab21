/*
 * Registers the home-live Koin bindings: the holder factory is built anew on each request, both
 * mappers are shared singletons, and the view model receives six resolved dependencies plus a
 * localized label.
 */
package com.selvoro.homelive.di

import com.selvoro.homelive.CarouselFeedHolderFactory
import com.selvoro.homelive.HomeLiveViewModel
import com.selvoro.homelive.R
import com.selvoro.homelive.analytics.EventContentMapper
import com.selvoro.homelive.mappers.LiveEventMapper

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val homeLiveModule = module {
    factory { CarouselFeedHolderFactory() }
    single { LiveEventMapper() }
    single { EventContentMapper() }
    // The label string is read from the Android context each time the view model is created.
    viewModel {
        HomeLiveViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            androidContext().getString(R.string.see_complete_schedule)
        )
    }
}
