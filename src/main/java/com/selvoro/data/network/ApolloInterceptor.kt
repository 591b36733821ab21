/*
 * Tags every outgoing request with client name and app version headers, then stores the response's
 * date header in shared preferences. Package info is read once, when the interceptor is built.
 */
package com.selvoro.data.network

import android.content.Context
import android.os.Build
import com.selvoro.navigation.data.SharedPreferencesManager
import okhttp3.Interceptor
import okhttp3.Response

class ApolloInterceptor(
    context: Context,
    private val sharedPreferences: SharedPreferencesManager
) : Interceptor {

    private val packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
    private val versionName = packageInfo.versionName
    /**
     * longVersionCode exists from Android P; earlier versions only have the int code.
     */
    private val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        packageInfo.longVersionCode
    } else {
        packageInfo.versionCode.toLong()
    }
    private val DATA_HEADER_STRING = "DATA_HEADER_STRING"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .header("apollographql-client-name", APOLLO_GRAPHQL_CLIENT_NAME)
            .header("apollographql-client-version", "$versionName($versionCode)")
            .build()

        val response = chain.proceed(request)

        response.headers["date"]?.also {
            sharedPreferences.saveCustomDimension(DATA_HEADER_STRING, it)
        }

        return response
    }
}
