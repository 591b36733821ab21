/*
 * Defines the menu SDK's repository, use-case and view-model Koin modules, plus the providers they
 * call. Singletons are created on first lookup. They chain from the clients and the tenant through
 * the API and repository to the use case the view model receives. The Apollo tenant comes from
 * MenuSDK.tenant, so MenuSDK.init must run before anything that depends on it is resolved.
 */
package com.selvoro.menu.di

import com.apollographql.apollo.ApolloClient
import com.apollographql.menu.type.Tenant
import com.selvoro.menu.data.MenuApi
import com.selvoro.menu.data.MenuApiImpl
import com.selvoro.menu.data.MenuRepositoryImpl
import com.selvoro.menu.domain.mapper.MenuItemMapper
import com.selvoro.menu.domain.repository.MenuRepository
import com.selvoro.menu.domain.usecase.GetMenuUseCase
import com.selvoro.menu.domain.usecase.GetMenuUseCaseImpl
import com.selvoro.menu.presentation.viewmodel.MenuViewModel
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

private const val GRAPHQL_URL = "https://native.menu.example/graphql"

val repositoryModule = module {
    single<OkHttpClient> { provideOkhttp() }
    single<Tenant> { provideTenantToApollo() }
    single<ApolloClient> { provideApolloClient() }
    single<MenuApi> {
        // Both arguments are resolved by type from the singletons declared above.
        MenuApiImpl(get(), get())
    }
    single<MenuItemMapper> { MenuItemMapper() }
    single<MenuRepository> {
        MenuRepositoryImpl(get(), get())
    }
}

val useCaseModule = module {
    single<GetMenuUseCase> {
        GetMenuUseCaseImpl(get())
    }
}

val viewModelModule = module {
    viewModel {
        MenuViewModel(
            useCase = get()
        )
    }
}

private fun provideApolloClient(): ApolloClient {
    return ApolloClient.Builder()
        .serverUrl(GRAPHQL_URL)
        .build()
}

fun provideOkhttp(): OkHttpClient {
    return OkHttpClient.Builder()
        .addInterceptor(object : Interceptor {
            // Rebuilds every request with its original method and body, then passes it down the
            // chain.
            override fun intercept(chain: Interceptor.Chain): Response {
                val original: Request = chain.request()
                val request: Request.Builder =
                    original.newBuilder().method(original.method, original.body)

                return chain.proceed(request.build())
            }
        })
        .addInterceptor(HttpLoggingInterceptor())
        .build()
}

/**
 * Maps the stored tenant code to the Apollo enum by raw value. For example, a code equal to
 * Tenant.gshow.rawValue yields Tenant.gshow. A null or unmatched code throws
 * IllegalArgumentException when the singleton is first resolved.
 */
private fun provideTenantToApollo(): Tenant {
    return when (MenuSDK.tenant) {
        Tenant.g1.rawValue -> Tenant.g1
        Tenant.ge.rawValue -> Tenant.ge
        Tenant.gshow.rawValue -> Tenant.gshow
        else -> throw IllegalArgumentException("A valid tenant must be provided")
    }
}
