/*
 * Declares the Koin modules for the favorites feature: network setup, the repository data source,
 * the use case and the view model. Requests flow from FavoritesUseCase to the FavoritesRepository
 * implementation, which pulls ApolloClient instances from a named factory. Each client shares one
 * OkHttpClient that adds the auth header and logs traffic.
 */
package myfavorites.di

import app.graphql.schema2.DateTimeType
import app.graphql.schema2.DateType
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.selvoro.nativesdk.myfavorites.data.remote.DateAdapter
import com.selvoro.nativesdk.myfavorites.data.remote.MyFavoritesRepositoryImpl
import favorites.FavoritesUseCase
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import repository.FavoritesRepository
import myfavorites.MyFavoritesViewModel

object MyFavoritesModules {

    /**
     * Qualifier that ties the repository's client factory parameter to the factory registered in
     * registerNetwork.
     */
    private const val API_FACTORY_NAME = "APOLLO_CLIENT_FACTORY_GCP"

    val viewModelModule = module {
        registerViewModel(this)
    }

    val repositoryModule = module {
        registerRepository(this)
    }

    val dataSourceModule = module {
        registerDataSource(this)
    }

    val networkModule = module {
        registerNetwork(this)
    }

    private fun registerViewModel(module: Module) {
        module.viewModel { MyFavoritesViewModel(get()) }
    }

    private fun registerDataSource(module: Module) {
        module.single<FavoritesRepository> {
            MyFavoritesRepositoryImpl(
                getApolloClientGCP = get(named(API_FACTORY_NAME)),
            )
        }
    }

    private fun registerNetwork(module: Module) {

        fun providesApolloClient(scope: Scope): ApolloClient {
            return ApolloClient.Builder()
                .serverUrl("https://graphql.api.example/graphql")
                .okHttpClient(scope.get())
                .addCustomScalarAdapter(DateType.type, DateAdapter())
                .addCustomScalarAdapter(DateTimeType.type, DateAdapter())
                .enableAutoPersistedQueries(true)
                .build()
        }

        val apolloFactoryName = named(API_FACTORY_NAME)

        // Registers a factory that builds a new ApolloClient on each call
        module.single(apolloFactoryName) {
            // The singleton is this lambda, not a client, so each invocation calls
            // providesApolloClient against the definition's scope and reuses the singleton
            // OkHttpClient.
            fun create(): ApolloClient { return providesApolloClient(this) }

            {
                create()
            }
        }

        module.single {
            // Passing the scope lets AuthInterceptor resolve the repository only when a request
            // runs, after this client is built. Auth is added before logging, so logged requests
            // carry the header, which the logging interceptor redacts.
            OkHttpClient.Builder()
                .addInterceptor(AuthInterceptor(this))
                .addInterceptor(get<HttpLoggingInterceptor>())
                .connectTimeout(1, TimeUnit.MINUTES)
                .writeTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .callTimeout(1, TimeUnit.MINUTES)
                .build()
        }

        module.single {
            HttpLoggingInterceptor().apply {
                // BODY logs headers and full request and response bodies.
                level = HttpLoggingInterceptor.Level.BODY
                redactHeader("Authorization")
            }
        }
    }

    private fun registerRepository(module: Module) {
        module.single {
            // The repository here is the FavoritesRepository single from dataSourceModule.
            FavoritesUseCase(repository = get())
        }
    }

}
