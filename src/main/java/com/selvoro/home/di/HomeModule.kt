package com.selvoro.home.di

import android.content.Intent
import com.selvoro.home.HomeViewModel
import com.selvoro.home.SplashActivity
import com.selvoro.home.SplashViewModel
import com.selvoro.home.utils.HomeTracking
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The home screen's and the launcher's view models, the home tracking HomeActivity injects, and the launcher intent
 * that an opened push starts (the push's content rides on it as an extra).
 */
val homeModule = module {
    viewModel { HomeViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { SplashViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { HomeTracking(get()) }
    factory {
        Intent(androidContext(), SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
    }
}
