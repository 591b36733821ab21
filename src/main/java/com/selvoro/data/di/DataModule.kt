package com.selvoro.data.di

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import com.selvoro.data.features.homelive.CustomDimensionLocalSource
import com.selvoro.data.features.personalization.PersonalizationLocalDataSource
import com.selvoro.data.features.watch.WatchService
import com.selvoro.data.features.watch.mappers.WatchDtoMapper
import com.selvoro.domain.repository.CustomDimensionRepository
import com.selvoro.domain.repository.EditorialTabsRepository
import com.selvoro.domain.repository.GeUrisRepository
import com.selvoro.domain.repository.HighlightHeaderRepository
import com.selvoro.domain.repository.HomeLiveRepository
import com.selvoro.domain.repository.InstallationManagerRepository
import com.selvoro.domain.repository.LocalNotificationsRepository
import com.selvoro.domain.repository.MosaicTeamsRepository
import com.selvoro.domain.repository.OnboardingTeamSelectionRepository
import com.selvoro.domain.repository.PersonalizationRepository
import com.selvoro.domain.repository.ScheduleRepository
import com.selvoro.domain.repository.SplashRepository
import com.selvoro.domain.repository.WatchRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dortavik.multicontent.core.util.InstagramExtrasLoader
import com.dortavik.multicontent.core.util.TwitterExtrasLoader
import com.dortavik.multicontent.data.remote.ApiInstagramExtras
import com.dortavik.multicontent.data.remote.ApiTwitterExtras
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Most bindings are factories, so every injection creates a new repository, and no state is shared
 * between consumers.
 */
val dataModule = module {
        // ## dependencies
        factory { WatchRepository(get(), get(), get(), ioDispatcher = get(named(name = CoroutinesDispatchersProvider.IO_DISPATCHER_QUALIFIER))) }

        factory { GeUrisRepository(get(), ioDispatcher = get(named(CoroutinesDispatchersProvider.IO_DISPATCHER_QUALIFIER))) }

        factory { HomeLiveRepository(get(), get(), HomeLiveTransformerProvider, ioDispatcher = get(named(CoroutinesDispatchersProvider.IO_DISPATCHER_QUALIFIER))) }

        // getInstance returns the default app's shared instance, so this factory still hands out
        // the same object.
        factory { FirebaseRemoteConfig.getInstance() }
        factory { FirebaseRemoteConfigSettings.Builder().build() }

        factory {
            MosaicTeamsRepository(
                    get(qualifier = named(ApolloMosaicRepository.APOLLO_MOSAIC_REPOSITORY_QUALIFIER)),
                    get(),
                    TeamTransformerProvider,
                    ioDispatcher = get(named(CoroutinesDispatchersProvider.IO_DISPATCHER_QUALIFIER))
            )
        }

        factory {
            ScheduleRepository(
                    firestoreSource = get(qualifier = named(SCHEDULE_REMOTE_FIREBASE_SOURCE)),
                    localSource = get(qualifier = named(SCHEDULE_LOCAL_SOURCE)),
                    cacheExpirationSource = get(),
                    dateProvider = get()
            )
        }

        factory { WatchDtoMapper(get(), get()) }

        factory { LocalNotificationsRepository(get(qualifier = named("LOCAL_NOTIFICATIONS_SHARED_PREFERENCES"))) }

        factory { SplashRepository(get()) }

        factory { CustomDimensionLocalSource(get()) }

        factory { WatchService(get(), get()) }

        // shared preferences from home_live
        factory(qualifier = named(name = "HOME_LIVE_SHARED_PREFERENCES")) {
            // The same "PREFERENCE" file backs several qualifiers below. Android returns one
            // shared instance per file name, so keys written under any of these qualifiers must
            // not collide.
            androidApplication().getSharedPreferences(
                    "PREFERENCE",
                    Context.MODE_PRIVATE
            )
        }

        // shared preferences from Local Notifications
        single(qualifier = named("LOCAL_NOTIFICATIONS_SHARED_PREFERENCES")) {
            // Kept as a single, so every consumer of this qualifier reuses one preferences object.
            androidApplication().getSharedPreferences(
                    SCHEDULE_CACHE_FILE_NAME, Context.MODE_PRIVATE
            )
        }


        @Suppress("MagicNumber")
        factory {
            // Retrofit asks converter factories in the order they were added and uses the first
            // one that accepts the type.
            Retrofit.Builder()
                    .baseUrl(get<HttpUrl>())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(get())
                    .build()
        }

        factory {
            // This uses the same base HttpUrl as Retrofit. Because it is a factory, each injection
            // builds a new ApolloClient with a fresh OkHttpClient.
            ApolloClient.builder()
                    .serverUrl(get<HttpUrl>())
                    .okHttpClient(get())
                    .httpCache(get())
                    .build()
        }

        factory {
            OkHttpClient.Builder()
                    .addInterceptor(get<HttpLoggingInterceptor>())
                    .addInterceptor(get<HeadersInterceptor>())
                    .cache(Cache(androidApplication().cacheDir, /* 20MiB */ 20 * 1024 * 1024))
                    .build()
        }

        // This Apollo disk store also sits in cacheDir with its own 20 MiB limit, so the two
        // caches together can take up to about 40 MiB there.
        factory { ApolloHttpCache(DiskLruHttpCacheStore(androidApplication().cacheDir, /* 20MiB */ 20 * 1024 * 1024)) }

        // The network is tried first. A cached response is only a fallback, and only while it is
        // under 5 hours old.
        factory { HttpCachePolicy.NETWORK_FIRST.expireAfter(5, TimeUnit.HOURS) }

        factory { CustomDimensionRepository(get(), get(), ioDispatcher = get(named(CoroutinesDispatchersProvider.IO_DISPATCHER_QUALIFIER))) }

        factory {
            EditorialTabsRepository(
                remoteSource = get(qualifier = named(MosaicEditorialTabsRemoteSource.QUALIFIER)),
                urlProvider = get(),
                ioDispatcher = get(qualifier = named(CoroutinesDispatchersProvider.IO_DISPATCHER_QUALIFIER))
            )
        }

        factory { ApiTwitterExtras() }

        factory { ApiInstagramExtras() }

        factory { TwitterExtrasLoader(get()) }

        factory { InstagramExtrasLoader(get()) }

        factory { HighlightHeaderRepository(get(), get()) }

        factory { PersonalizationLocalDataSource(get()) }

        factory {
            PersonalizationRepository(
                createDataSource = get(),
                updateDataSource = get(),
                retrieveDataSource = get(),
                deleteDataSource = get(),
                clientIdDataSource = get(),
                ioDispatcher = get(named(CoroutinesDispatchersProvider.IO_DISPATCHER_QUALIFIER))
            )
        }

        factory(qualifier = named("ONBOARDING_PERSONALIZATION_PREFERENCES")) {
            // Same "PREFERENCE" file as HOME_LIVE_SHARED_PREFERENCES, so onboarding keys share one
            // namespace with it.
            androidApplication().getSharedPreferences("PREFERENCE",
                Context.MODE_PRIVATE)
        }

        factory {
            OnboardingTeamSelectionRepository(
                source = get(),
                dispatcher = get(named(CoroutinesDispatchersProvider.IO_DISPATCHER_QUALIFIER))
            )
        }

        factory(qualifier = named("ONBOARDING_TEAM_SELECTION_PREFERENCES")) {
            androidApplication().getSharedPreferences("PREFERENCE",
                Context.MODE_PRIVATE)
        }

        factory {
            InstallationManagerRepository(
                remoteDataSource = get(qualifier = named(InstallationManagerRemoteDataSource.INSTALLATION_MANAGER_REMOTE_DATA_SOURCE)),
                localDataSource = get(qualifier = named(InstallationManagerLocalDataSource.INSTALLATION_MANAGER_LOCAL_DATA_SOURCE)),
                dateProvider = get()
            )
        }

        factory(qualifier = named("INSTALLATION_MANAGER_PREFERENCES")) {
            androidApplication().getSharedPreferences("PREFERENCE",
                Context.MODE_PRIVATE)
        }
}
