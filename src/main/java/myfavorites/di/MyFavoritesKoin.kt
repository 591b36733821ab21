/*
 * Holds one isolated Koin application for the favorites feature, built from the four favorites
 * modules with the Android context and error-level logging.
 */
package myfavorites.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

object MyFavoritesKoin {
    private lateinit var myFavoritesKoin: KoinApplication

    /**
     * Throws until start has run, since the backing property is lateinit.
     */
    val koin: KoinApplication
        get() = myFavoritesKoin

    fun start(context: Context) {
        myFavoritesKoin = createKoin(context)
    }

    private fun createKoin(context: Context) = koinApplication { configureKoin(context, this) }

    private fun configureKoin(context: Context, koinApplication: KoinApplication) = with(koinApplication) {
        androidLogger(Level.ERROR)
        androidContext(context)
        val appModules = listOf(
            MyFavoritesModules.networkModule,
            MyFavoritesModules.dataSourceModule,
            MyFavoritesModules.repositoryModule,
            MyFavoritesModules.viewModelModule
        )
        // Drops any definitions of these modules already in this application before loading them.
        this.koin.unloadModules(appModules)
        this.modules(appModules)
    }
}
