/*
 * Singleton holding the SDK configuration and its private Koin application. init builds the Koin
 * app from the three modules, then stores the tenant, a base URL derived from the environment, and
 * the content URL. Providers read these values from this object, so they must be set before
 * anything from the modules is resolved.
 */
package com.dortavik.multicontent.v2.di

import android.content.Context
import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.MultiContentListener
import com.dortavik.multicontent.v2.data.enums.MulticontentEnvironment
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

object MultiContentSDK {
    private var listener: MultiContentListener? = null
    var baseUrl: String? = null
    var contentUrl: String? = null
    /**
     * Reading koinApplication before init throws UninitializedPropertyAccessException.
     */
    private lateinit var multiContentKoin: KoinApplication
    val koinApplication: KoinApplication
        get() {
            return multiContentKoin
        }

    lateinit var tenant: Tenant

    private fun multiContentSDKInit(context: Context): KoinApplication {
        return koinApplication {
            androidLogger(Level.ERROR)
            androidContext(context)
            val modules = listOf(
                networkModule,
                repositoryModule,
                viewModelModule
            )
            koin.unloadModules(modules)
            // declare used modules
            modules(modules)
        }

    }

    fun init(context: Context, tenant: Tenant, url: String, environment: MulticontentEnvironment) {
        // Koin is created before baseUrl and contentUrl are set; this works because the
        // definitions read them only when first resolved.
        multiContentKoin = multiContentSDKInit(context)
        this.tenant = tenant
        baseUrl = provideBaseUrlByTenant(environment)
        contentUrl = url
    }
}
