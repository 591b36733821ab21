/*
 * Lets each OkHttp request run, then saves the response's Cache-Control max-age through
 * SharedPreferencesManager and returns the response unchanged.
 */
package com.selvoro.core.data.di

import androidx.compose.runtime.internal.StabilityInferred
import com.selvoro.core.navigation.data.SharedPreferencesManager
import okhttp3.Interceptor
import okhttp3.Response

@StabilityInferred(parameters = 0)
class CacheStoreInterceptor(
    private val sharedPreferencesManager: SharedPreferencesManager
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val apolloResponse = chain.proceed(request = chain.request())
        // Store the response's Cache-Control max-age so the Apollo client cache can use it
        val maxAge = apolloResponse.cacheControl.maxAgeSeconds
        // Each response overwrites the saved value; when the header has no max-age, OkHttp reports
        // -1, so -1 is stored.
        sharedPreferencesManager.saveApolloClientCache(maxAge.toLong())
        return apolloResponse
    }
}
