/*
 * Registers the data layer's Koin definitions: repositories, network clients, remote services and
 * named SharedPreferences. Retrofit and ApolloClient are built from parameters the caller passes
 * with parametersOf. Both draw their OkHttpClient from the unparameterised OkHttpClient factory,
 * so each build gets a fresh client with the same interceptor chain. WatchService resolves
 * Retrofit with a fixed base URL, and GeUrisRepository resolves ApolloClient with a fixed server
 * URL and no scalar adapters. Plain names serve as Koin qualifiers, while the _ROUTER names are
 * the preference file names actually opened.
 */
package com.selvoro.data.di

import android.content.Context
import android.content.SharedPreferences
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.network.okHttpClient
import com.selvoro.core.data.di.CacheStoreInterceptor
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.selvoro.data.features.home.SplashRepositoryImpl
import com.selvoro.data.features.homelive.CustomDimensionLocalSource
import com.selvoro.data.features.homelive.CustomDimensionLocalSourceImpl
import com.selvoro.data.features.tenant.GeUrisRepositoryImpl
import com.selvoro.data.features.watch.WatchRepositoryImpl
import com.selvoro.data.features.watch.WatchService
import com.selvoro.data.network.ApolloInterceptor
import com.selvoro.domain.repository.GeUrisRepository
import com.selvoro.domain.repository.SplashRepository
import com.selvoro.domain.repository.WatchRepository
import com.selvoro.navigation.data.SharedPreferencesManager
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val APOLLO_CACHE_SIZE = 1048576L

const val APOLLO_DEFAULT_CACHE = 60L

const val APOLLO_INTERCEPTOR_SHARED_PREF = "apolloInterceptorSharedPref"

const val APOLLO_RESPONSE_CACHE = "APOLLO_RESPONSE_CACHE"

const val CUSTOM_DIMENSION_SHARED_PREF = "customDimensionSharedPref"

const val INSTAGRAM_URL = "https://instagram.com/"

const val INSTALLATION_MANAGER_PREFERENCES = "INSTALLATION_MANAGER_PREFERENCES"

const val INSTALLATION_MANAGER_PREFERENCES_ROUTER = "INSTALLATION_MANAGER_PREFERENCES_ROUTER"

/**
 * Koin qualifier for the home-live preferences; the file actually opened is named by the _ROUTER
 * constant below.
 */
const val HOME_LIVE_SHARED_PREFERENCES = "HOME_LIVE_SHARED_PREFERENCES"

const val HOME_LIVE_SHARED_PREFERENCES_ROUTER = "HOME_LIVE_SHARED_PREFERENCES_ROUTER"

/**
 * Koin qualifier for the local-notification preferences; the file actually opened is named by the
 * _ROUTER constant below.
 */
const val LOCAL_NOTIFICATIONS_SHARED_PREFERENCES = "LOCAL_NOTIFICATIONS_SHARED_PREFERENCES"

const val LOCAL_NOTIFICATIONS_SHARED_PREFERENCES_ROUTER = "LOCAL_NOTIFICATIONS_SHARED_PREFERENCES_ROUTER"

const val TWITTER_URL = "https://publish.twitter.com/"

const val ONBOARDING_PERSONALIZATION_PREFERENCES = "ONBOARDING_PERSONALIZATION_PREFERENCES"

const val ONBOARDING_PERSONALIZATION_PREFERENCES_ROUTER = "ONBOARDING_PERSONALIZATION_PREFERENCES_ROUTER"

const val ONBOARDING_TEAM_SELECTION_PREFERENCES = "ONBOARDING_TEAM_SELECTION_PREFERENCES"

const val ONBOARDING_TEAM_SELECTION_PREFERENCES_ROUTER = "ONBOARDING_TEAM_SELECTION_PREFERENCES_ROUTER"

val dataModule = module {

    /** Watch **/
    factory<WatchRepository> { WatchRepositoryImpl(get(), get()) }

    // The base URL must be passed with parametersOf on every resolution, as the WatchService
    // factory does. Retrofit rejects a base URL whose path does not end in '/'.
    factory<Retrofit> { (baseUrl: String) ->
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    // Optional custom scalar adapters come as the second parameter
    factory<ApolloClient> { (serverUrl: String, customTypeAdapters: Map<CustomScalarType, Adapter<*>>?) ->
        val builder = ApolloClient.Builder()
        // A null map registers no adapters. The adapters must be added before build(), so this
        // loop runs ahead of the chained calls.
        customTypeAdapters?.forEach { entry ->
            builder.addCustomScalarAdapter(entry.key, entry.value)
        }
        // get() resolves the OkHttpClient factory below, so every ApolloClient gets its own client
        // instance.
        builder.serverUrl(serverUrl)
            .okHttpClient(get())
            .enableAutoPersistedQueries(true)
            .build()
    }

    // A factory, so each resolution builds a new client with its own connection pool. Application
    // interceptors run in the order added: ApolloInterceptor, then CacheStoreInterceptor, then
    // logging. Stetho is a network interceptor and sees requests only when they go to the network.
    factory<OkHttpClient> {
        OkHttpClient.Builder()
            .addNetworkInterceptor(StethoInterceptor())
            .addInterceptor(ApolloInterceptor(androidContext(), get()))
            .addInterceptor(CacheStoreInterceptor(get()))
            .addInterceptor(HttpLoggingInterceptor())
            .build()
    }

    /** Tenant **/
    factory<GeUrisRepository> {
        // Passing null as the second parameter means this Apollo client has no custom scalar
        // adapters.
        GeUrisRepositoryImpl(
            context = androidContext(),
            apolloClient = get { parametersOf("https://graphql.example/graphql", null) },
            sharedPreferencesManager = get()
        )
    }

    /** Splash **/
    factory<SplashRepository> { SplashRepositoryImpl(get()) }

    /** Home **/
    factory<SharedPreferences>(named(HOME_LIVE_SHARED_PREFERENCES)) {
        // Callers must ask for named(HOME_LIVE_SHARED_PREFERENCES); an unqualified
        // SharedPreferences request does not match this definition.
        androidContext().getSharedPreferences(
            HOME_LIVE_SHARED_PREFERENCES_ROUTER,
            Context.MODE_PRIVATE
        )
    }
    // Unqualified binding whose preferences file is CUSTOM_DIMENSION_SHARED_PREF. No other
    // definition here opens that file.
    factory<CustomDimensionLocalSource> {
        CustomDimensionLocalSourceImpl(
            androidContext().getSharedPreferences(
                CUSTOM_DIMENSION_SHARED_PREF,
                Context.MODE_PRIVATE
            )
        )
    }

    factory<WatchService> {
        // Resolves the Retrofit factory with its required base URL, then has Retrofit generate the
        // WatchService implementation.
        get<Retrofit> { parametersOf("https://sports-api.example/") }.create(WatchService::class.java)
    }

    /** Local Notifications **/
    single<SharedPreferences>(named(LOCAL_NOTIFICATIONS_SHARED_PREFERENCES)) {
        // Unlike the home-live preferences, this is a single, so the container keeps one instance
        // after first use.
        androidContext().getSharedPreferences(
            LOCAL_NOTIFICATIONS_SHARED_PREFERENCES_ROUTER,
            Context.MODE_PRIVATE
        )
    }

    /** Definitions its callers ask for, as the variant in the former DataModule.kt named them **/
    factory(definition = RemoteConfigFactory)
    factory(definition = RemoteConfigSettingsFactory)
    factory(definition = WatchDtoMapperFactory)
    factory(definition = MosaicTeamsRepositoryFactory)
    factory(definition = ScheduleRepositoryFactory)
    factory(definition = LocalNotificationsRepositoryFactory)
    factory(definition = HomeLiveRepositoryFactory)
    factory(definition = CustomDimensionRepositoryFactory)
    factory(definition = EditorialTabsRepositoryFactory)
    factory(definition = ApiTwitterExtrasFactory)
    factory(definition = ApiInstagramExtrasFactory)
    factory(definition = TwitterExtrasLoaderFactory)
    factory(definition = InstagramExtrasLoaderFactory)
    factory(definition = HighlightHeaderRepositoryFactory)
    factory(definition = PersonalizationLocalDataSourceFactory)
    factory(definition = PersonalizationRepositoryFactory)
    factory(definition = OnboardingTeamSelectionRepositoryFactory)
    // Registered under a qualifier, so callers must resolve it with
    // named(ONBOARDING_TEAM_SELECTION_PREFERENCES).
    factory(named(ONBOARDING_TEAM_SELECTION_PREFERENCES), definition = OnboardingTeamSelectionRouterPreferences)
    factory(definition = InstallationManagerRepositoryFactory)
    // Registered under a qualifier, so callers must resolve it with
    // named(INSTALLATION_MANAGER_PREFERENCES).
    factory(named(INSTALLATION_MANAGER_PREFERENCES), definition = InstallationManagerRouterPreferences)
}
