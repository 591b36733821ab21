/*
 * Keeps a private Koin application, separate from any global Koin, that init builds from the four
 * modules. Calling get before init throws because the field is lateinit, and each init replaces
 * the previous application.
 */
package com.selvoro.nativesdk.core.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

internal object LGPDBannerSDK {

    private lateinit var lgpdBannerKoin: KoinApplication

    private fun cookieBannerSDKInit(context: Context) = koinApplication {
        androidLogger(Level.ERROR)
        androidContext(context)
        val lgpdBannerModules = listOf(serviceModule, repositoryModule, useCaseModule, viewModelModule)
        // This runs on a newly built application, so none of these modules are loaded yet.
        koin.unloadModules(lgpdBannerModules)

        modules(lgpdBannerModules)
    }

    fun get() = this.lgpdBannerKoin

    fun init(context: Context) {
        this.lgpdBannerKoin = cookieBannerSDKInit(context)
    }
}
