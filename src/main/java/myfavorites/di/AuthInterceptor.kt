/*
 * Adds a bearer Authorization header built from the FavoritesRepository language value to every
 * request, looking the repository up in the Koin scope per call.
 */
package myfavorites.di

import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.scope.Scope
import repository.FavoritesRepository

class AuthInterceptor(private val scope: Scope): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val authRequest = chain.request().newBuilder()
            .addHeader(
                "Authorization",
                "Bearer ${scope.get<FavoritesRepository>().language}"
            )
            .build()
        return chain.proceed(authRequest)
    }
}
