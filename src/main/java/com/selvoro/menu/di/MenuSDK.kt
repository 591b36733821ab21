/*
 * Holds the menu SDK's own Koin application and the tenant code its modules read. init stores the
 * tenant first and then builds the container, so the tenant is set before any binding that needs
 * it is resolved. get fails until init has run.
 */
package com.selvoro.menu.di

import android.content.Context
import androidx.annotation.Keep
import com.selvoro.architecture.enum_.Tenant
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

@Keep
object MenuSDK {

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var menuKoin: KoinApplication
    var tenant: String? = null

    private fun menuSDKInit(
        context: Context
    ) = koinApplication {
        androidLogger(Level.ERROR)
        androidContext(context)

        val menuModules = listOf(
            repositoryModule,
            useCaseModule,
            viewModelModule
        )

        this.koin.unloadModules(menuModules)

        this.modules(
            menuModules
        )
    }

    fun get(): KoinApplication = menuKoin

    fun init(
        context: Context,
        tenant: Tenant
    ) {
        this.tenant = tenant.code

        menuKoin = menuSDKInit(
            context
        )
    }
}
