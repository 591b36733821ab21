/*
 * OkHttp interceptor that adds a client name and an app version string to each GraphQL request,
 * then records response details in shared preferences. The version details are read once, from the
 * package manager, when the interceptor is built. After the request proceeds, it stores the
 * request's max-age, but only while a preference flag is still unset. It then saves the response's
 * Date header as a custom dimension.
 */
package com.selvoro.core.data.network

import android.content.Context
import android.os.Build
import com.selvoro.core.navigation.data.SharedPreferencesManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ApolloInterceptor(context: Context, private val sharedPreferences: SharedPreferencesManager) : Interceptor {
    
    private val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    private val versionName = packageInfo.versionName
    /**
     * longVersionCode exists only from API 28 (P). Older devices use the int versionCode, so the
     * header reads, for example, "2.3.1(231)".
     */
    private val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode
    } else {
        @Suppress("DEPRECATION")
        packageInfo.versionCode.toLong()
    }
    private fun interceptAndSaveCache(request: Request) {
        // The flag is set right after the first save, so later requests' max-age values are
        // ignored. A request with no max-age stores OkHttp's -1.
        if (!sharedPreferences.getCacheInterceptedApollo()) {
            sharedPreferences.saveApolloClientCache(request.cacheControl.maxAgeSeconds.toLong())
            sharedPreferences.setCacheInterceptedApollo()
        }
    }
    
    private val DATA_HEADER_STRING = "DATA_HEADER_STRING"
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = try {
            request.newBuilder()
                .header("apollographql-client-name", APOLLO_GRAPHQL_CLIENT_NAME)
                .header("apollographql-client-version", "$versionName($versionCode)")
                .build()
        } catch (exception: Exception) {
            request
        }

        val response = try {
            val result = chain.proceed(newRequest)
            try {
                interceptAndSaveCache(newRequest)
                result.headers["date"]?.let { data ->
                    sharedPreferences.saveCustomDimension(DATA_HEADER_STRING, data)
                }
                result
            } catch (exception: Exception) {
                chain.proceed(request)
            }
        } catch (exception: Exception) {
            chain.proceed(request)
        }
        return response
    }
}
