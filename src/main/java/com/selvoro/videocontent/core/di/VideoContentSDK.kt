/*
 * Keeps a separate dependency container for the video content feature, together with the tenant
 * and optional token it was started with. init builds the container and stores both values, so it
 * must run before koin is read. Reading koin earlier throws, because its backing field is
 * lateinit. Calling init again replaces the container and overwrites the tenant and token.
 */
package com.selvoro.videocontent.core.di

import android.content.Context
import com.selvoro.architecture.enum_.Tenant
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication
import videocontent.koin.networkModule
import videocontent.koin.repositoryModule
import videocontent.koin.useCaseModule
import videocontent.koin.viewModelModule

object VideoContentSDK {
    private lateinit var videoContentKoin: KoinApplication
    val koin: KoinApplication
        get() = videoContentKoin

    /**
     * Stays GE until init supplies a tenant.
     */
    var tenant: Tenant = Tenant.GE
        private set

    var token: String?
        = null
        private set

    fun init(context: Context, tenant: Tenant, token: String?) {
        videoContentKoin = createKoin(context)
        this.tenant = tenant
        this.token = token
    }

    /**
     * Builds a standalone KoinApplication rather than starting the global one, so these modules
     * resolve only through koin.
     */
    private fun createKoin(context: Context): KoinApplication = koinApplication {
        androidLogger(Level.ERROR)
        androidContext(context)
        val videoContentModules = listOf(
            useCaseModule,
            repositoryModule,
            networkModule,
            viewModelModule,
        )
        koin.unloadModules(videoContentModules)
        modules(videoContentModules)
    }
}
