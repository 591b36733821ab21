/*
 * Koin bindings: the view model resolves both dependencies from the graph, and each injection gets
 * a new WebContentTracking.
 */
package com.selvoro.webcontent.di

import com.selvoro.webcontent.WebContentViewModel
import com.selvoro.webcontent.utils.WebContentTracking
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val webContentModule = module {
    viewModel { WebContentViewModel(get(), get()) }

    factory { WebContentTracking() }
}
