/*
 * Koin module that registers the app's shared dependencies. Singletons (connectivity LiveData,
 * navigator, preferences) live for the whole app, while factories build a fresh repository, feed
 * manager or Horizon setup call on every resolution.
 */
package com.selvoro.baseviews.di

import androidx.lifecycle.MutableLiveData
import com.selvoro.baseviews.R
import com.selvoro.baseviews.TabFeedManager
import com.selvoro.baseviews.urban.UrbanPreferences
import com.selvoro.baseviews.urban.data.UrbanRepositoryImpl
import com.selvoro.baseviews.urban.data.UrbanSharedPreferences
import com.selvoro.domain.usecase.urban.UrbanRepository
import com.selvoro.horizonclient.HorizonClient
import com.selvoro.horizonclient.config.HorizonEnvironment
import com.selvoro.navigation.Navigator
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val CONNECTIVITY_LIVE_DATA = "CONNECTIVITY_LIVE_DATA"

const val TENANT = "ge"

val baseModule = module {
    // Consumers must request this with named(CONNECTIVITY_LIVE_DATA); it holds no value until
    // something posts one.
    single(named(CONNECTIVITY_LIVE_DATA)) {
        MutableLiveData<Boolean>()
    }

    single {
        // The tenant comes from the string resource, not the TENANT constant.
        Navigator(androidContext(), androidContext().getString(R.string.tenant))
    }

    single<UrbanPreferences> {
        UrbanSharedPreferences(androidContext())
    }

    // Each injection gets a new repository, but all of them share the single UrbanPreferences.
    factory<UrbanRepository> {
        UrbanRepositoryImpl(get<UrbanPreferences>())
    }

    factory {
        TabFeedManager(get())
    }

    // Applies the Horizon client settings for this tenant; the definition itself yields Unit
    factory {
        val environment = HorizonEnvironment.PROD
        // As a factory, this reapplies the settings each time it is resolved.
        HorizonClient.useSettings(
            androidApplication(),
            TENANT,
            environment
        )
    }
}
