/*
 * Koin module that binds SearchTracking as a factory, so each resolution builds a new instance
 * around the resolved GoogleTagManager.
 */
package com.selvoro.search.di

import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.search.utils.SearchTracking
import org.koin.core.module.Module
import org.koin.dsl.module

val searchModule: Module = module {
    factory { SearchTracking(get<GoogleTagManager>()) }
}
