/*
 * Builds a Koin container for the search feature that is separate from any global one, and
 * declares what it holds: networking, storage, mappers and repositories, then use cases, then view
 * models, with each layer resolving the previous one through get(). The host must call init first.
 * The tenant string is stored in tenantURI and read later, when the Retrofit singletons are first
 * created, to choose base URLs. Every resolution goes through get(), so any lookup before init
 * fails.
 */
package com.selvoro.search.di

import android.content.Context
import androidx.annotation.Keep
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication
import android.util.Log
import androidx.room.Room
import com.selvoro.architecture.PreferencesStore
import com.selvoro.search.data.SearchRepositoryImpl
import com.selvoro.search.data.SpeciesRepositoryImpl
import com.selvoro.search.data.local.SearchDatabase
import com.selvoro.search.data.mapper.RecentSearchMapper
import com.selvoro.search.data.mapper.SearchSuggestionsMapper
import com.selvoro.search.data.mapper.SpeciesMapper
import com.selvoro.search.data.remote.client.SearchApi
import com.selvoro.search.data.remote.client.SpeciesApi
import com.selvoro.search.domain.repository.ISearchRepository
import com.selvoro.search.domain.repository.SpeciesRepository
import com.selvoro.search.domain.usecase.DeleteRecentSearchUseCaseImpl
import com.selvoro.search.domain.usecase.GetQueryUseCaseImpl
import com.selvoro.search.domain.usecase.GetRecentSearchUseCaseImpl
import com.selvoro.search.domain.usecase.IDeleteRecentSearchUseCase
import com.selvoro.search.domain.usecase.IGetQueryUseCase
import com.selvoro.search.domain.usecase.IGetRecentSearchUseCase
import com.selvoro.search.domain.usecase.ISaveQueryUsecase
import com.selvoro.search.domain.usecase.ISaveRecentSearchUseCase
import com.selvoro.search.domain.usecase.ISearchUseCase
import com.selvoro.search.domain.usecase.SaveQueryUseCaseImpl
import com.selvoro.search.domain.usecase.SaveRecentSearchUseCaseImpl
import com.selvoro.search.domain.usecase.SearchUseImpl
import com.selvoro.search.domain.usecase.SpeciesUseCase
import com.selvoro.search.domain.usecase.SpeciesUseCaseImpl
import com.selvoro.search.presentation.viewmodel.SearchViewModel
import com.selvoro.search.presentation.viewmodel.SpeciesViewModel
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Keep
object SearchSDK {
    /**
     * Only init assigns this; calling get() before init throws
     * UninitializedPropertyAccessException because the field is lateinit.
     */
    private lateinit var searchKoin: KoinApplication
    /**
     * The Retrofit providers search this for the substrings "qa" and "dev"; null is treated as an
     * empty string and picks the default hosts.
     */
    var tenantURI: String? = null

    /**
     * koinApplication creates a standalone container, so these definitions are not visible through
     * startKoin and can only be reached through get().
     */
    private fun searchSDKInit(context: Context) = koinApplication {
        androidLogger(Level.ERROR)
        androidContext(context)
        val modulesSet = listOf(
            repositoryModule,
            useCaseModule,
            viewModelModule
        )
        koin.unloadModules(modulesSet)
        modules(modulesSet)
    }

    fun get(): KoinApplication {
        return searchKoin
    }

    /**
     * The tenant is stored before the container is built. Calling init again replaces the
     * container, so later lookups build fresh singletons that use the new tenant.
     */
    fun init(context: Context, tenant: String) {
        tenantURI = tenant
        searchKoin = searchSDKInit(context)
    }
}

val repositoryModule = module {
    single<OkHttpClient> { provideOkhttp() }
    // The named qualifiers keep the two Retrofit singletons apart: SearchApi is built on
    // "suggestions" and SpeciesApi on "search", and both share one OkHttpClient.
    single<Retrofit>(named("suggestions")) { provideSuggestionsRetrofit(get()) }
    single<Retrofit>(named("search")) { provideSearchRetrofit(get()) }
    single<SearchApi> { provideSuggestionApi(get(named("suggestions"))) }
    single<SpeciesApi> { provideSpeciesApi(get(named("search"))) }
    single { provideDatabase(androidContext()) }

    single { PreferencesStore(androidContext(), "GLOBO.COM.SEARCH") }

    single { SearchSuggestionsMapper() }
    single { SpeciesMapper() }
    single { RecentSearchMapper() }

    single<SpeciesRepository> { SpeciesRepositoryImpl(get(), get()) }
    // The DAO comes from the SearchDatabase singleton, so the repository always works against one
    // Room database.
    single<ISearchRepository> {
        SearchRepositoryImpl(
            searchApi = get(),
            mapper = get(),
            recentSearchMapper = get(),
            recentSearchDao = get<SearchDatabase>().recentSearchDao,
            sharedPreferencesManager = get()
        )
    }
}

private fun provideSuggestionsRetrofit(okHttpClient: OkHttpClient): Retrofit {
    val gson = GsonBuilder()
        .create()
    // The checks run in order, so a tenant containing both "qa" and "dev" gets the qa host. "dev"
    // and every other tenant, including null, resolve to the same host.
    val baseUrl = when {
            SearchSDK.tenantURI.orEmpty().contains("qa") -> {
                "https://suggestions.qa.example/"
            }

            SearchSDK.tenantURI.orEmpty().contains("dev") -> {
                "https://suggestions.example/"
            }

            else -> {
                "https://suggestions.example/"
            }
        }
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()
}

private fun provideSearchRetrofit(okHttpClient: OkHttpClient): Retrofit {
    val gson = GsonBuilder()
        .create()

    val baseUrl = when {
        // This test is the reverse of the suggestions one: only a tenant with neither "qa" nor
        // "dev" gets the main host, so "app-dev" or "qa1" both go to the qa host.
        SearchSDK.tenantURI.orEmpty().let { !it.contains("qa") && !it.contains("dev") } -> {
            "https://search.example/"
        }

        else -> {
            "https://search.qa.example/"
        }
    }

    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .client(okHttpClient)
        .build()
}

/**
 * Each use case is a singleton that wraps one dependency, resolved by its constructor type.
 */
val useCaseModule = module {
    single<ISearchUseCase> { SearchUseImpl(get()) }
    single<SpeciesUseCase> { SpeciesUseCaseImpl(get()) }
    single<ISaveRecentSearchUseCase> { SaveRecentSearchUseCaseImpl(get()) }
    single<IGetRecentSearchUseCase> { GetRecentSearchUseCaseImpl(get()) }
    single<IDeleteRecentSearchUseCase> { DeleteRecentSearchUseCaseImpl(get()) }
    single<ISaveQueryUsecase> { SaveQueryUseCaseImpl(get()) }
    single<IGetQueryUseCase> { GetQueryUseCaseImpl(get()) }
}

val viewModelModule = module {
    // A viewModel definition gives each ViewModelStoreOwner its own instance instead of one shared
    // singleton.
    viewModel<SearchViewModel> {
        SearchViewModel(
            useCase = get(),
            saveRecentSearchUseCase = get(),
            getRecentSearchUseCase = get(),
            saveQueryUseCase = get<ISaveQueryUsecase>(),
            getQueryUseCase = get<IGetQueryUseCase>(),
            deleteRecentSearchUseCase = get()
        )
    }
    viewModel<SpeciesViewModel> {
        SpeciesViewModel(
            speciesUseCase = get<SpeciesUseCase>(),
            getQueryUseCaseImpl = get<IGetQueryUseCase>(),
        )
    }
}

/**
 * The application context keeps the singleton database from holding an Activity. With
 * fallbackToDestructiveMigration, Room drops and recreates the tables when a schema version change
 * has no migration, and the stored rows are lost.
 */
private fun provideDatabase(context: Context): SearchDatabase {
    return Room.databaseBuilder(
        context.applicationContext,
        SearchDatabase::class.java,
        "search_database"
    )
        .fallbackToDestructiveMigration()
        .build()
}

private fun provideSuggestionApi(retrofit: Retrofit) =
    retrofit.create(SearchApi::class.java)

private fun provideSpeciesApi(retrofit: Retrofit) =
    retrofit.create(SpeciesApi::class.java)

/**
 * The logging interceptor runs first, at HEADERS level, and then the header interceptor. As
 * application interceptors, both see the request before OkHttp adds its own transport headers. The
 * write timeout stays at the OkHttp default.
 */
private fun provideOkhttp(): OkHttpClient {
    val logging = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.HEADERS
    }

    // Logs every header of the outgoing request before passing it on
    val headerInterceptor = Interceptor { chain ->
        val originalRequest = chain.request()
        val headers = originalRequest.headers

        Log.d("SearchAPI-Headers", "=== HEADERS SENDO ENVIADOS ===")
        headers.forEach { (name, value) ->
            Log.d("SearchAPI-Headers", "$name: $value")
        }
        Log.d("SearchAPI-Headers", "==============================")

        chain.proceed(originalRequest)
    }

    return OkHttpClient.Builder()
        .addInterceptor(logging)
        .addInterceptor(headerInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}
