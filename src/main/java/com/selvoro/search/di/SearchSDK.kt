package com.selvoro.search.di

import android.content.Context
import androidx.annotation.Keep
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

@Keep
object SearchSDK {
    private lateinit var searchKoin: KoinApplication
    var tenantURI: String? = null

    /**
     * koinApplication builds a standalone Koin instance that is kept apart from any globally
     * started Koin.
     */
    private fun searchSDKInit(context: Context) = koinApplication {
        androidLogger(Level.ERROR)
        androidContext(context)
        val modulesSet = listOf(
            repositoryModule,
            useCaseModule,
            viewModelModule
        )
        koin.unloadModules(modulesSet)
        modules(modulesSet)
    }

    /**
     * Throws UninitializedPropertyAccessException if called before init.
     */
    fun get(): KoinApplication {
        return searchKoin
    }

    /**
     * Each call replaces tenantURI and builds a fresh Koin application.
     */
    fun init(context: Context, tenant: String) {
        tenantURI = tenant
        searchKoin = searchSDKInit(context)
    }
}
