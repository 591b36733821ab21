package com.selvoro.home.di

import com.selvoro.home.HomeViewModel
import com.selvoro.home.SplashViewModel
import com.selvoro.home.utils.HomeTracking
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The home screen's and the launcher's view models, and the home tracking HomeActivity injects.
 */
val homeModule = module {
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SplashViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { HomeTracking(get()) }
}
