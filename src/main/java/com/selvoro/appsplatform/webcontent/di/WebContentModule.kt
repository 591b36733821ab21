/*
 * Koin module that supplies the web content view model and the tracking helper.
 */
package com.selvoro.appsplatform.webcontent.di

import com.selvoro.appsplatform.webcontent.WebContentViewModel
import com.selvoro.appsplatform.webcontent.utils.WebContentTracking
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val webContentModule = module {
    viewModel { WebContentViewModel(get(), get(), get()) }
    // A factory builds a new tracking helper each time one is injected.
    factory { WebContentTracking() }
}
