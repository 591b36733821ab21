/*
 * Declares Koin bindings for the analytics helpers, all as factories, so each injection builds a
 * new object. GoogleUserManager takes its MemoryProvider from this module. The tag manager gets
 * the Android context, the Firebase instance, a client from HorizonClient.get and a user lookup
 * passed as a lambda.
 */
package com.selvoro.core.googletagmanager.di

import com.selvoro.core.domain.usecase.customDimensions.CustomDimensionUseCase
import com.selvoro.core.globoid.manager.GloboIdManager
import com.selvoro.core.googletagmanager.AppVersionProvider
import com.selvoro.core.googletagmanager.GoogleAnalyticsIdProvider
import com.selvoro.googletagmanager.GoogleTagManager
import com.selvoro.core.googletagmanager.GoogleUserManager
import com.selvoro.core.googletagmanager.MemoryProvider
import com.selvoro.horizonclient.HorizonClient
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import com.google.android.gms.analytics.GoogleAnalytics

const val TENANT = "ge"

val googleTagManagerModule: Module =
    module {

        // Koin resolves get lazily at injection time, so this can depend on the GoogleAnalytics
        // factory declared further down.
        factory<GoogleAnalyticsIdProvider> {
            GoogleAnalyticsIdProvider(
                googleAnalytics = get<GoogleAnalytics>()
            )
        }

        factory<GoogleTagManager> {
            // GloboIdManager is queried only when the tag manager calls the lambda, not when this
            // factory builds the object.
            GoogleTagManager(
                context = androidContext(),
                analytics = get<FirebaseAnalytics>(),
                horizonClient = HorizonClient.get(
                    context = androidContext(),
                ),
                customDimensionUseCase = get<CustomDimensionUseCase>(),
                globoIDProvider = { GloboIdManager.getGloboIdUser(androidContext()) }
            )
        }

        factory<GoogleUserManager> {
            GoogleUserManager(
                analytics = get<FirebaseAnalytics>(),
                memoryProvider = get<MemoryProvider>(),
            )
        }

        factory<MemoryProvider> {
            MemoryProvider(
                context = androidContext()
            )
        }

        // getInstance hands back Firebase's process-wide instance, so the factory scope never
        // creates a second analytics client.
        factory<FirebaseAnalytics> {
            FirebaseAnalytics.getInstance(androidContext())
        }

        // GoogleAnalytics.getInstance likewise returns one shared instance, whatever the factory
        // scope.
        factory<GoogleAnalytics> {
            GoogleAnalytics.getInstance(androidContext())
        }

        factory<AppVersionProvider> {
            AppVersionProvider(
                context = androidContext(),
            )
        }
    }
