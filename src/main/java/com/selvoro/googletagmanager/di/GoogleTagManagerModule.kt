/*
 * Koin module that builds the tag manager and its helpers. Every binding is a factory, so each
 * injection creates a new object rather than reusing one.
 */
package com.selvoro.googletagmanager.di

import com.selvoro.domain.usecase.customDimensions.CustomDimensionUseCase
import com.selvoro.core.globoid.GloboIdManager
import com.selvoro.googletagmanager.AppVersionProvider
import com.selvoro.googletagmanager.GoogleAnalyticsIdProvider
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.googletagmanager.GoogleUserManager
import com.selvoro.googletagmanager.MemoryProvider
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.config.HorizonEnvironment
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

const val TENANT = "ge"

val googleTagManagerModule = module {

    factory {
        GoogleAnalyticsIdProvider(
                get<GoogleAnalytics>()
        )
    }

    factory {
        // HorizonClient is set to the "ge" tenant in production before HorizonClient.get runs, and
        // this repeats on every GoogleTagManager creation.
        HorizonClient.useSettings(androidApplication(), TENANT, HorizonEnvironment.PROD)
        GoogleTagManager(
                androidContext(),
                get<FirebaseAnalytics>(),
                HorizonClient.get(androidContext()),
                get<CustomDimensionUseCase>(),
                {
                    // This sits inside a lambda, so the user lookup runs whenever GoogleTagManager
                    // invokes it, not when the factory builds the object.
                    GloboIdManager.getGloboIdUser(androidContext())
                }
        )
    }

    factory {
        // Both untyped get() calls are resolved by constructor parameter type, to the
        // FirebaseAnalytics and MemoryProvider factories in this module.
        GoogleUserManager(
                get(),
                get()
        )
    }

    factory {
        MemoryProvider(
                androidContext()
        )
    }

    factory { FirebaseAnalytics.getInstance(androidContext()) }

    factory { GoogleAnalytics.getInstance(androidContext()) }

    factory { AppVersionProvider(androidContext()) }

}
