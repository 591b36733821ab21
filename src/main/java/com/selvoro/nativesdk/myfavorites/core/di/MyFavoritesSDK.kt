/*
 * Builds a standalone Koin application, separate from any global Koin context, that holds the
 * Android context and four modules. The getter hands it out and throws if initialize has not run
 * yet.
 */
package com.selvoro.nativesdk.myfavorites.core.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

internal object MyFavoritesSDK {
    /**
     * Calling initialize again replaces this with a newly built application.
     */
    private lateinit var myFavoritesKoin: KoinApplication

    fun getMyFavoritesKoin() = myFavoritesKoin

    fun initialize(context: Context) {
        myFavoritesKoin = initKoin(context)
    }

    private fun initKoin(context: Context) = koinApplication {
        androidLogger(Level.ERROR)
        androidContext(context)
        listOf(
            firstModule(),
            secondModule(),
            thirdModule(),
            fourthModule()
        ).apply {
            koin.unloadModules(this)
            modules(this)
        }
    }
}
