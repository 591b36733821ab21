/*
 * Holds the SDK's own Koin application and the settings the host supplies at startup. init copies
 * the custom posts, base URL and trends flag into fields, builds the Koin application with the
 * repository, network, use-case and view-model modules, then reads the device's ANDROID_ID and
 * passes it to verifyAndroidID. get returns that application, so init must run before get or any
 * FeedKoinComponent lookup, or the lateinit field throws.
 */
package com.dortavik.feedcore.core.di

import android.content.Context
import android.provider.Settings
import com.dortavik.feedcore.domain.model.CustomPost
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

object FeedSDK {

    private lateinit var feedKoin: KoinApplication

    var customPostsList: List<CustomPost>? = null

    /**
     * allow custom base url.
     */
    var customBaseUrl: String? = null

    /**
     * disable request of post trends module
     */
    var disablePostTrends: Boolean = false

    /**
     * koinApplication creates a standalone Koin instance rather than starting the global one, so
     * it is reachable only through get.
     */
    private fun feedSDKInit(context: Context) = koinApplication {
        androidLogger(Level.ERROR)
        androidContext(context)

        val modulesUpdate = listOf(repositoryModule, networkModule, useCaseModule, viewModelModule)
        koin.unloadModules(modulesUpdate)
        modules(modulesUpdate)
    }

    fun init(context: Context, customPosts: List<CustomPost>? = null, customBaseUrl: String? = null,
        disablePostTrends: Boolean = false) {

        this.customBaseUrl = customBaseUrl

        this.customPostsList = customPosts

        this.disablePostTrends = disablePostTrends

        feedKoin = feedSDKInit(context)

        val androidID: String? = Settings.Secure.getString(
            context.applicationContext.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // A missing ANDROID_ID is passed on as an empty string rather than null.
        verifyAndroidID(androidID ?: "")
    }

    fun get() = feedKoin
}
