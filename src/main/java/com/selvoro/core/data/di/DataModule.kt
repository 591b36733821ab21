/*
 * Wires the data layer into Koin by binding each domain repository interface to an implementation
 * built from GraphQL clients, Retrofit services, SharedPreferences files or DataStore holders. A
 * repository binding asks for an ApolloClient with a server URL and an optional scalar-adapter
 * map, or for a Retrofit with a base URL. Retrofit in turn resolves the OkHttpClient recipe with
 * its DNS handler and interceptors. Nearly every binding is a factory, so each resolution builds
 * fresh objects; only the two DataStore holders are singletons. Several SharedPreferences files
 * are exposed under a qualifier name that differs from the file name they open.
 */
package com.selvoro.core.data.di

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarType
import com.selvoro.core.R
import com.selvoro.core.data.features.customDimensions.CustomDimensionRepositoryImpl
import com.selvoro.core.data.features.editorialtabs.EditorialTabsRepositoryImpl
import com.selvoro.core.data.features.editorialtabs.mappers.EditorialTabsMapper
import com.selvoro.core.data.features.highlightheader.mappers.TeamHighlightsMapper
import com.selvoro.core.data.features.homelive.CustomDimensionLocalSource
import com.selvoro.core.data.features.homelive.CustomDimensionLocalSourceImpl
import com.selvoro.core.data.features.homelive.HomeLiveRepositoryImpl
import com.selvoro.core.data.features.homelive.mappers.LiveRailEventMapper
import com.selvoro.core.data.features.inappreview.InAppReviewRepositoryImpl
import com.selvoro.core.data.features.installationmanager.InstallationManagerRepositoryImpl
import com.selvoro.core.data.features.localnotifications.LocalNotificationsRepositoryImpl
import com.selvoro.core.data.features.mosaicteams.MosaicTeamsRepositoryImpl
import com.selvoro.core.data.features.mosaicteams.mapper.MosaicTeamsMapper
import com.selvoro.core.data.features.multicontent.MulticontentRepositoryImpl
import com.selvoro.core.data.features.multicontent.MulticontentService
import com.selvoro.core.data.features.multicontent.mapper.MulticontentMapper
import com.selvoro.core.data.features.newhome.repository.HighlightHeaderRepositoryImpl
import com.selvoro.core.data.features.onboardingteamselection.OnboardingTeamSelectionRepositoryImpl
import com.selvoro.core.data.features.personalization.PersonalizationDataStore
import com.selvoro.core.data.features.personalization.PersonalizationRepositoryImpl
import com.selvoro.core.data.features.personalization.TeamsPreferenceDataStore
import com.selvoro.core.data.features.personalization.TeamsPreferenceRepository
import com.selvoro.core.data.features.personalization.TeamsPreferenceRepositoryImpl
import com.selvoro.core.data.features.personalization.mappers.ChampionshipMapper
import com.selvoro.core.data.features.personalization.mappers.GetGroupTeamsMapper
import com.selvoro.core.data.features.personalization.mappers.NewGetPersonalizationMapper
import com.selvoro.core.data.features.personalization.mappers.SportMapper
import com.selvoro.core.data.features.remoteconfig.RemoteConfigRepositoryImpl
import com.selvoro.core.data.features.zalnoza.ZalnozaRepositoryImpl
import com.selvoro.core.data.features.tenant.GeUrisRepositoryImpl
import com.selvoro.core.data.features.widgets.mapper.GetHeartTeamMapper
import com.selvoro.core.data.features.widgets.mapper.HeartTeamRepositoryImpl
import com.selvoro.core.data.network.ApolloCustomTypeAdapter
import com.selvoro.core.data.network.ApolloInterceptor
import com.selvoro.core.data.network.DnsHandler
import com.selvoro.core.domain.repository.CustomDimensionRepository
import com.selvoro.core.domain.repository.EditorialTabsRepository
import com.selvoro.core.domain.repository.GeUrisRepository
import com.selvoro.core.domain.repository.HeartTeamRepository
import com.selvoro.core.domain.repository.HighlightHeaderRepository
import com.selvoro.core.domain.repository.HomeLiveRepository
import com.selvoro.core.domain.repository.InAppReviewRepository
import com.selvoro.core.domain.repository.InstallationManagerRepository
import com.selvoro.core.domain.repository.LocalNotificationsRepository
import com.selvoro.core.domain.repository.MosaicTeamsRepository
import com.selvoro.core.domain.repository.MulticontentRepository
import com.selvoro.core.domain.repository.OnboardingTeamSelectionRepository
import com.selvoro.core.domain.repository.PersonalizationRepository
import com.selvoro.core.domain.repository.RemoteConfigRepository
import com.selvoro.core.domain.repository.ZalnozaRepository
import com.selvoro.core.domain.usecase.InAppReviewUseCase
import com.selvoro.core.domain.usecase.InAppReviewUseCaseImpl
import com.selvoro.core.navigation.data.SharedPreferencesManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.dortavik.multicontent.core.util.InstagramExtrasLoader
import com.dortavik.multicontent.core.util.TwitterExtrasLoader
import com.dortavik.multicontent.data.remote.ApiInstagramExtras
import com.dortavik.multicontent.data.remote.ApiTwitterExtras

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * These are base URLs for the two social-extras Retrofit services. Retrofit rejects a base URL
 * that does not end in "/", and both of these do.
 */
const val INSTAGRAM_URL = "https://instagram.com/"
const val TWITTER_URL = "https://publish.twitter.com/"

/**
 * This is the endpoint for every ApolloClient lookup in this module except the URIs repository,
 * which uses the native endpoint.
 */
private const val GRAPHQL_GE_URL = "https://sports-graph.example/graphql"
private const val GRAPHQL_GE_DEV_URL = "https://dev.sports-graph.example/graphql"
private const val GRAPHQL_NATIVE_URL = "https://native-graph.example/graphql"

/**
 * This is passed as the Remote Config minimum fetch interval. With zero, a fetch is never answered
 * from a cached result just because that result is recent.
 */
const val FIREBASE_CACHE_IN_SECONDS = 0L

/**
 * Each *_PREFERENCES constant is a Koin qualifier, and its *_ROUTER partner is the
 * SharedPreferences file actually opened. Renaming a ROUTER value makes the app read a new, empty
 * file.
 */
const val HOME_LIVE_SHARED_PREFERENCES = "HOME_LIVE_SHARED_PREFERENCES"
const val HOME_LIVE_SHARED_PREFERENCES_ROUTER = "HOME_LIVE_SHARED_PREFERENCES_ROUTER"
const val CUSTOM_DIMENSION_SHARED_PREF = "customDimensionSharedPref"
const val ONBOARDING_PERSONALIZATION_PREFERENCES = "ONBOARDING_PERSONALIZATION_PREFERENCES"
const val ONBOARDING_PERSONALIZATION_PREFERENCES_ROUTER =
    "ONBOARDING_PERSONALIZATION_PREFERENCES_ROUTER"
const val ONBOARDING_TEAM_SELECTION_PREFERENCES = "ONBOARDING_TEAM_SELECTION_PREFERENCES"
const val ONBOARDING_TEAM_SELECTION_PREFERENCES_ROUTER =
    "ONBOARDING_TEAM_SELECTION_PREFERENCES_ROUTER"
const val INSTALLATION_MANAGER_PREFERENCES = "INSTALLATION_MANAGER_PREFERENCES"
const val INSTALLATION_MANAGER_PREFERENCES_ROUTER =
    "INSTALLATION_MANAGER_PREFERENCES_ROUTER"

val dataModule: Module = module {
    // The URIs repository uses the native GraphQL endpoint. The null second parameter means its
    // client gets no custom scalar adapters.
    factory<GeUrisRepository> {
        GeUrisRepositoryImpl(
            androidContext(),
            get<ApolloClient> { parametersOf(GRAPHQL_NATIVE_URL, null) },
            get<SharedPreferencesManager>()
        )
    }

    factory<HomeLiveRepository> {
        HomeLiveRepositoryImpl(
            apolloClient = get { parametersOf(GRAPHQL_GE_URL, null) },
            liveRailEventMapper = LiveRailEventMapper(),
            firebaseAnalytics = get()
        )
    }

    // Firebase.remoteConfig is the default app's shared instance, so each resolution reapplies the
    // same settings and XML defaults to one object. Both setters return tasks that are not awaited
    // here, so they complete in the background.
    factory<FirebaseRemoteConfig>(override = true) {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(
                remoteConfigSettings {
                    minimumFetchIntervalInSeconds = FIREBASE_CACHE_IN_SECONDS
                }
            )
            setDefaultsAsync(R.xml.remote_config_defaults)
        }
    }
    factory<RemoteConfigRepository> { RemoteConfigRepositoryImpl(get()) }

    factory<MosaicTeamsRepository> {
        MosaicTeamsRepositoryImpl(
            apolloClient = get { parametersOf(GRAPHQL_GE_URL, null) },
            mosaicTeamsMapper = MosaicTeamsMapper()
        )
    }

    // MODE_PRIVATE limits the file to this app. Android caches SharedPreferences by name, so every
    // local source built here shares one in-memory instance.
    factory<CustomDimensionLocalSource> {
        val preference = androidContext().getSharedPreferences(
            CUSTOM_DIMENSION_SHARED_PREF,
            Context.MODE_PRIVATE
        )
        CustomDimensionLocalSourceImpl(sharedPreferences = preference)
    }

    // Consumers resolve this with get(named(HOME_LIVE_SHARED_PREFERENCES)), but the file it opens
    // is HOME_LIVE_SHARED_PREFERENCES_ROUTER. override = true lets this binding replace another
    // one with the same qualifier instead of failing as a duplicate.
    factory(
        named(HOME_LIVE_SHARED_PREFERENCES), override = true
    ) {
        androidContext().getSharedPreferences(
            HOME_LIVE_SHARED_PREFERENCES_ROUTER,
            Context.MODE_PRIVATE
        )
    }

    // This is a parameterized Retrofit recipe, and callers must pass the base URL through
    // parametersOf. A plain get<Retrofit>() fails when the lambda destructures the missing
    // parameter. Gson converts bodies, and the coroutine adapter lets service methods return
    // Deferred results.
    factory(override = true) { (url: String) ->
        Retrofit.Builder()
            .baseUrl(url)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    // This is a parameterized ApolloClient recipe that takes a server URL and a nullable map of
    // scalar adapters. Both parameters are required, so lookups pass null when they need no custom
    // scalars. A new client is built on each resolution, and it is not given the OkHttpClient
    // below, so the DNS handler and interceptors apply only to Retrofit traffic. Automatic
    // persisted queries make the client send a query hash first and the full text only when the
    // server does not recognise it.
    factory(override = true) { (url: String, customTypeAdapter: Map<CustomScalarType, Adapter<*>>?) ->
        ApolloClient.Builder().apply {
            // A null map skips this block. With the editorial map, the single "editorial" scalar
            // gets its adapter before the URL is set.
            customTypeAdapter?.forEach { (customScalarType, adapter) ->
                addCustomScalarAdapter(
                    customScalarType = customScalarType,
                    customScalarAdapter = adapter as Adapter<*>
                )
            }
        }.serverUrl(url)
            .enableAutoPersistedQueries(true)
            .build()
    }

    // This client is rebuilt for every Retrofit resolution. Interceptors run in the order they are
    // added, so ApolloInterceptor changes each request before the logging interceptor sees it. No
    // level is set on HttpLoggingInterceptor, so it keeps its default level of NONE.
    factory(override = true) {
        // DNS lookups go through DnsHandler, which is resolved from the factory below, so each
        // client carries its own handler.
        OkHttpClient.Builder().dns(get<DnsHandler>()).addInterceptor(
            ApolloInterceptor(
                androidContext(),
                get()
            )
        )
            .addInterceptor(HttpLoggingInterceptor())
            .build()
    }

    // A new handler with the app context and FirebaseAnalytics is made for each OkHttpClient that
    // asks for one.
    factory {
        DnsHandler(
            context = androidContext(),
            firebaseAnalytics = get()
        )
    }

    factory<CustomDimensionRepository> {
        CustomDimensionRepositoryImpl(
            customDimensionLocalSource = get()
        )
    }

    // This is the only client given a scalar adapter. The map registers ApolloCustomTypeAdapter
    // for the scalar named "editorial", so fields of that type go through it.
    factory<EditorialTabsRepository> {
        EditorialTabsRepositoryImpl(
            apolloClient = get {
                parametersOf(
                    GRAPHQL_GE_URL,
                    mapOf(CustomScalarType("editorial", "editorial") to ApolloCustomTypeAdapter())
                )
            },
            editorialTabsMapper = EditorialTabsMapper()
        )
    }

    // Resolving TwitterExtrasLoader runs this chain: loader, then this service, then Retrofit on
    // TWITTER_URL, then a new OkHttpClient, then a new DnsHandler.
    factory<ApiTwitterExtras>(override = true) {
        get<Retrofit> { parametersOf(TWITTER_URL) }.create(ApiTwitterExtras::class.java)
    }

    // This follows the same chain as the Twitter service, based on INSTAGRAM_URL.
    factory<ApiInstagramExtras>(override = true) {
        get<Retrofit> { parametersOf(INSTAGRAM_URL) }.create(ApiInstagramExtras::class.java)
    }

    factory(override = true) {
        TwitterExtrasLoader(apiTwitterExtras = get())
    }

    factory(override = true) {
        InstagramExtrasLoader(apiInstagramExtras = get())
    }

    factory<HighlightHeaderRepository> {
        HighlightHeaderRepositoryImpl(
            apolloClient = get { parametersOf(GRAPHQL_GE_URL, null) },
            teamHighlightsMapper = TeamHighlightsMapper()
        )
    }

    // This repository mixes a GE GraphQL client, four mappers created fresh per resolution, and
    // the app context.
    factory<PersonalizationRepository> {
        PersonalizationRepositoryImpl(
            apolloClient = get { parametersOf(GRAPHQL_GE_URL, null) },
            sharedPreferencesManager = get(),
            getGroupTeamsMapper = GetGroupTeamsMapper(),
            newGetPersonalizationMapper = NewGetPersonalizationMapper(),
            championshipMapper = ChampionshipMapper(),
            sportMapper = SportMapper(),
            firebaseRemoteConfig = get(),
            context = androidContext()
        )
    }

    factory<InAppReviewRepository> {
        InAppReviewRepositoryImpl(
            firebaseRemoteConfig = get(),
            sharedPreferencesManager = get()
        )
    }

    factory<InAppReviewUseCase> {
        InAppReviewUseCaseImpl(
            repository = get()
        )
    }

    // The qualifier resolves to the ONBOARDING_PERSONALIZATION_PREFERENCES_ROUTER file. Unlike the
    // other qualified preference bindings, this one does not set override.
    factory(
        named(ONBOARDING_PERSONALIZATION_PREFERENCES)
    ) {
        androidContext().getSharedPreferences(
            ONBOARDING_PERSONALIZATION_PREFERENCES_ROUTER,
            Context.MODE_PRIVATE
        )
    }

    // The qualified preferences it needs are declared just below. Koin resolves at get time, so
    // order inside the module block does not matter.
    factory<OnboardingTeamSelectionRepository> {
        OnboardingTeamSelectionRepositoryImpl(
            sharedPreferences = get(named(ONBOARDING_TEAM_SELECTION_PREFERENCES))
        )
    }

    factory(
        named(ONBOARDING_TEAM_SELECTION_PREFERENCES), override = true
    ) {
        androidContext().getSharedPreferences(
            ONBOARDING_TEAM_SELECTION_PREFERENCES_ROUTER,
            Context.MODE_PRIVATE
        )
    }

    // The boot and alarm receivers' notifications, kept by the app's repository.
    factory<LocalNotificationsRepository> {
        LocalNotificationsRepositoryImpl(repository = get())
    }

    // This follows the same qualifier-to-file pattern: INSTALLATION_MANAGER_PREFERENCES opens the
    // INSTALLATION_MANAGER_PREFERENCES_ROUTER file declared below.
    factory<InstallationManagerRepository> {
        InstallationManagerRepositoryImpl(
            sharedPreferences = get(named(INSTALLATION_MANAGER_PREFERENCES))
        )
    }

    // override = true lets this replace an earlier binding with the same qualifier.
    factory(
        named(INSTALLATION_MANAGER_PREFERENCES), override = true
    ) {
        androidContext().getSharedPreferences(
            INSTALLATION_MANAGER_PREFERENCES_ROUTER,
            Context.MODE_PRIVATE
        )
    }

    // The heart-team client uses the GE endpoint with no scalar adapters.
    factory<HeartTeamRepository> {
        HeartTeamRepositoryImpl(
            apolloClient = get { parametersOf(GRAPHQL_GE_URL, null) },
            mapper = GetHeartTeamMapper()
        )
    }

    // DataStore
    single {
        PersonalizationDataStore(context = androidContext())
    }
    // single makes Koin build each holder once per container and give the same instance to every
    // consumer, such as the teams-preference repository below. A factory here would create a new
    // holder on each resolution.
    single {
        TeamsPreferenceDataStore(androidContext())
    }

    // Repository
    factory<TeamsPreferenceRepository> {
        TeamsPreferenceRepositoryImpl(
            dataStore = get()
        )
    }

    // This repository needs only the app context, with no network client or preferences file bound
    // here.
    factory<ZalnozaRepository> {
        ZalnozaRepositoryImpl(
            context = androidContext()
        )
    }

    //MultiContent
    factory<MulticontentService> {
        // The base URL is passed inline here rather than through a constant. It ends in "/", as
        // Retrofit requires, so relative paths in the service annotations resolve under /portal/.
        get<Retrofit> { parametersOf("https://sports-portal.example/portal/") }.create(
            MulticontentService::class.java
        )
    }

    factory<MulticontentRepository> {
        // A new mapper is created for each repository instance, alongside a service that brings
        // its own Retrofit and OkHttpClient.
        MulticontentRepositoryImpl(
            service = get(),
            mapper = MulticontentMapper()
        )
    }
}
